package app.bulletinboard.view;

import app.contract.AmenityModuleContract;
import app.presenter.registry.AmenityModuleTabView;

/**
 * View contract for leaving a posting screen and returning to the list.
 */
public interface BackToListView extends AmenityModuleTabView, AmenityModuleContract {

    void backToList();
}
