package app.navigation;

import com.welravia.mainapp.buildings.model.Building;
import com.welravia.mainapp.modules.model.Module;

/**
 * The navigation calls of the dashboard: its presenter's view and its host (HomeActivity) both take them.
 */
public interface EventNavigator extends moxy.MvpView, contract.FragmentCallbacks {
    void openBuildingsList();

    void onAnnouncementsExpanded(boolean expanded);

    void onModulesExpanded(boolean expanded);

    void onUpcomingEventsExpanded(boolean expanded);

    void openDeliveries(String filter);

    void openRepairRequests(String filter);

    void openFrontDeskInstructions(String filter);

    void openContactScreen(String contactName, boolean withTitle);

    void openProfileScreen(String profileName, boolean withTitle);

    void openMaps(Building building);

    void openAmenitiesModule(String amenity);

    void openAnnouncementDetails(String announcementId);

    void openCalendarEvents();

    void openBulletinBoard(String filter);

    void openCalendarEventDetails(String eventId, String occurrenceId);

    void openSollarixModule();

    void openLifestyleModule(Module lifestyleModule);

    void openWebOrCustomModule(Module module);
}
