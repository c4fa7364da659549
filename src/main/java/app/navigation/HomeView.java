package app.navigation;

import com.welravia.mainapp.core.view.bottomnavigationbar.BottomNavigationMenuItem;

import moxy.MvpView;

/**
 * View of HomePresenter (HomeActivity): the bottom bar, the "+" button, update prompts and the
 * screens opened from the bottom bar.
 */
public interface HomeView extends MvpView {
    void setupBottomNavigationMenu(BottomNavigationMenuItem item, boolean contactsVisible, boolean profileVisible);

    void showQuickActionButton(boolean visible);

    void showStaffMessage(String message);

    void openForcedUpdate();

    void showUpdateAvailable(String availableAppVersion, String updateDescription);

    void openDashboard(boolean announcementsExpanded, boolean eventsExpanded, boolean modulesExpanded);

    void openProfileScreen(String moduleName, boolean fadeIn);

    void openRepairRequests(String moduleName, boolean fadeIn);

    void openContactScreen(String moduleName, boolean fadeIn);

    void openFrontDeskInstructions(String moduleName, boolean fadeIn);

    void showAmenityReservations(boolean fadeIn);

    void openLifestyle(boolean fadeIn);

    void openSettings();

    /** The home screen has no spinner, sign-in or instructions toggle: these calls show nothing. */
    default void setSpinnerVisible(boolean visible) {
    }

    default void showSignIn() {
    }

    default void setInstructionsVisible(boolean visible) {
    }
}
