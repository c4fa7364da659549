package app.bulletinboard.view;

import app.presenter.registry.AmenityModuleTabView;
import contract.AmenityModuleContract;

/**
 * CommentsFormView extends this, so CommentsViewBroadcaster implements backToComments too.
 */
public interface CommentsView2 extends AmenityModuleTabView, AmenityModuleContract {
    void backToComments();
}
