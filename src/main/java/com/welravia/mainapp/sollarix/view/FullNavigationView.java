package com.welravia.mainapp.sollarix.view;

/**
 * Repeats the guest and scene navigation methods of GuestAccessNavigationView and
 * SceneNavigationView without extending them. It adds routine, thermostat and refresh calls.
 */
public interface FullNavigationView
        extends moxy.MvpView, contract.AmenityModuleContract {
    /** Opens new guest entry screen. */
    void openNewGuestScreen();

    /** Opens existing guest screen. */
    void openReshareGuestAccessScreen(long id);

    /** Opens new routine screen. */
    void openNewRoutine();

    /** Opens existing routine screen. */
    void openRoutineDetails(long id);

    /** Refresh content on current screen. */
    void refreshScreen();

    /** Opens existing thermostat details screen. */
    void openThermostat(long thermostatId);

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
