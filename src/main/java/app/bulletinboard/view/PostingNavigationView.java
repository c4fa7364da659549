package app.bulletinboard.view;

import app.contract.AmenityModuleContract;
import app.presenter.registry.AmenityModuleTabView;

/**
 * View contract for opening one posting's details, keyed by its posting ID.
 */
public interface PostingNavigationView extends AmenityModuleTabView, AmenityModuleContract {

    /**
     * The broadcaster forwards the same postingId string to every attached view.
     */
    void openPostingDetails(String postingId);
}
