package app.bulletinboard.view;

import app.contract.AmenityModuleContract;
import app.presenter.registry.AmenityModuleTabView;

/**
 * View contract for opening the new-comment screen for one posting.
 */
public interface NewCommentView extends AmenityModuleTabView, AmenityModuleContract {

    void openNewComment(String postingId);
}
