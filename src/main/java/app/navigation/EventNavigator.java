/*
 * Declares the dashboard's navigation calls as one contract that both the dashboard presenter's
 * view and its host implement. Because it extends both MvpView and FragmentCallbacks, a single
 * type serves as the Moxy view and as the host callback.
 */
package app.navigation;

import com.welravia.mainapp.buildings.model.Building;
import com.welravia.mainapp.modules.model.Module;

/**
 * The navigation calls of the dashboard: its presenter's view and its host (HomeActivity) both take them.
 */
public interface EventNavigator extends moxy.MvpView, contract.FragmentCallbacks {
    void openBuildingsList();

    /**
     * The three expanded callbacks report section state; HomeView.openDashboard takes the same
     * three flags back when it opens the dashboard.
     */
    void onAnnouncementsExpanded(boolean expanded);

    void onModulesExpanded(boolean expanded);

    void onUpcomingEventsExpanded(boolean expanded);

    void openDeliveries(String moduleName);

    void openRepairRequests(String moduleName);

    void openFrontDeskInstructions(String moduleName);

    void openContactScreen(String moduleName, boolean fadeIn);

    void openProfileScreen(String moduleName, boolean fadeIn);

    void openMaps(Building building);

    void openAmenitiesModule(String moduleName);

    void openAnnouncementDetails(String announcementId);

    void openCalendarEvents();

    void openBulletinBoard(String moduleName);

    void openCalendarEventDetails(String eventId, String occurrenceId);

    void openSollarixModule();

    /**
     * The lifestyle module is passed as a whole Module, the same as for web and custom modules
     * below, not as a name.
     */
    void openLifestyleModule(Module lifestyleModule);

    void openWebOrCustomModule(Module module);
}
