package com.welravia.mainapp.sollarix.view;

/**
 * View for displaying and selecting accessories for scene.
 */
public interface SceneAccessoriesView
        extends moxy.MvpView, contract.AmenityModuleContract {
    /**
     * Opens new accessories screen.
     * @param alreadySelected ids of selected accessories
     */
    void openNewAccessoriesScreen(long[] alreadySelected);

    /**
     * Navigates user back to scenes list screen.
     */
    void backToScenesList();
}
