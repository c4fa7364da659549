package com.welravia.mainapp.sollarix.view;

/**
 * Navigation between scene screens.
 */
public interface SceneNavigationView
        extends moxy.MvpView, contract.AmenityModuleContract {

    /**
     * Opens detail page on a scene with ID.
     *
     * @param id of scene we want to view
     */
    void openSceneDetailsScreen(long id);

    /**
     * Opens new scene page for creating a new scene.
     */
    void openNewSceneScreen();
}
