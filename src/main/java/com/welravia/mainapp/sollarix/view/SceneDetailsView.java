/*
 * Adds the scene-details screen commands to the inherited accessory and back-to-list navigation;
 * SceneDetailsBroadcaster implements every method, replaying each through a queued event.
 */
package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.SollarixScene;

/**
 * View for displaying a Scene's details.
 */
public interface SceneDetailsView extends SceneAccessoriesView {

    void showProgressIndicator(String text);

    void hideProgressIndicator();

    void showTitle(String title);

    void showProgress(boolean show);

    void showSceneDetails(SollarixScene scene);

    void showSaveButton(boolean show);

    void showError(String message);
}
