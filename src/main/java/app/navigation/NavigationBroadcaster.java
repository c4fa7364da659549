package app.navigation;

import broadcast.BroadcastEvent;
import broadcast.ListenerBroadcaster;
import com.welravia.mainapp.buildings.model.Building;
import com.welravia.mainapp.bulletinboard.model.AnnouncementOld;
import com.welravia.mainapp.calendar.model.CalendarEventItem;
import com.welravia.mainapp.contentcreator.model.AnnouncementModel;
import com.welravia.mainapp.core.model.SyncStatus;
import com.welravia.mainapp.modules.model.Module;
import com.welravia.mainapp.unitlookup.model.Occupant;
import eventtype.CommandEvent;
import eventtype.SingleEvent;
import eventtype.StateEvent;

import java.util.List;
import java.util.Map;

/**
 * Sends every NavigationView call on to all registered listeners. Each call builds an event object
 * holding its arguments, begins it on activityTracker, calls each listener in iteration order,
 * then ends it. With a null or empty listener list the event is begun but never ended. The same
 * happens when a listener throws, because end is not in a finally block.
 */
public class NavigationBroadcaster extends ListenerBroadcaster<NavigationView> implements NavigationView {
    /**
     * Carries no arguments. Tagged SingleEvent, like the other open calls; the screen-state calls
     * use StateEvent instead.
     */
    public class OpenBuildingsListEvent extends BroadcastEvent<NavigationView> {

        // CONSTRUCTORS

        OpenBuildingsListEvent() {
            super("openBuildingsList", SingleEvent.class);
        }

        /**
         * Replays the stored call on the given view, so the event object alone is enough to repeat
         * it.
         */
        @Override
        public void dispatch(NavigationView view) {
            view.openBuildingsList();
        }
    }

    /**
     * begin comes before the listener check, so the tracker records the call even when no listener
     * receives it.
     */
    @Override
    public void openBuildingsList() {
        NavigationBroadcaster.OpenBuildingsListEvent event = new NavigationBroadcaster.OpenBuildingsListEvent();
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(NavigationView listener : this.listeners) {
                listener.openBuildingsList();
            }
            // Reached only when there was at least one listener and all of them returned normally.
            activityTracker.end(event);
        }
    }

    /**
     * Holds only the visibility flag. Both true and false use this same StateEvent type.
     */
    public class ShowNoDataErrorMessageEvent extends BroadcastEvent<NavigationView> {

        // INSTANCE MEMBERS

        public final boolean visible;


        // CONSTRUCTORS

        ShowNoDataErrorMessageEvent(boolean visible) {
            super("showNoDataErrorMessage", StateEvent.class);
            this.visible = visible;
        }

        @Override
        public void dispatch(NavigationView view) {
            view.showNoDataErrorMessage(this.visible);
        }
    }

    /**
     * Hiding the message is this same call with false, not a separate method.
     */
    @Override
    public void showNoDataErrorMessage(boolean visible) {
        NavigationBroadcaster.ShowNoDataErrorMessageEvent event = new NavigationBroadcaster.ShowNoDataErrorMessageEvent(visible);
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(NavigationView listener : this.listeners) {
                listener.showNoDataErrorMessage(visible);
            }
            activityTracker.end(event);
        }
    }

    /**
     * Same shape as ShowNoDataErrorMessageEvent: one flag, tagged StateEvent.
     */
    public class ShowProgressIndicatorEvent extends BroadcastEvent<NavigationView> {

        // INSTANCE MEMBERS

        public final boolean visible;


        // CONSTRUCTORS

        ShowProgressIndicatorEvent(boolean visible) {
            super("showProgressIndicator", StateEvent.class);
            this.visible = visible;
        }

        @Override
        public void dispatch(NavigationView view) {
            view.showProgressIndicator(this.visible);
        }
    }

    /**
     * Nothing here pairs a show with a hide. Repeated calls with true reach listeners every time.
     */
    @Override
    public void showProgressIndicator(boolean visible) {
        NavigationBroadcaster.ShowProgressIndicatorEvent event = new NavigationBroadcaster.ShowProgressIndicatorEvent(visible);
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(NavigationView listener : this.listeners) {
                listener.showProgressIndicator(visible);
            }
            activityTracker.end(event);
        }
    }

    /**
     * Stores all five arguments as given, including texts nulled through
     * NavigationView.DefaultImpls.
     */
    public class ConfigureSyncingInfoViewEvent extends BroadcastEvent<NavigationView> {

        // INSTANCE MEMBERS

        public final SyncStatus status;
        public final String syncingInfoText;
        public final String lastUpdateSyncLabelText;
        public final String lastUpdateSyncDateText;
        public final String syncIconDrawable;


        // CONSTRUCTORS

        ConfigureSyncingInfoViewEvent(SyncStatus status,
                                      String syncingInfoText,
                                      String lastUpdateSyncLabelText,
                                      String lastUpdateSyncDateText,
                                      String syncIconDrawable) {
            super("configureSyncingInfoView", StateEvent.class);
            this.status = status;
            this.syncingInfoText = syncingInfoText;
            this.lastUpdateSyncLabelText = lastUpdateSyncLabelText;
            this.lastUpdateSyncDateText = lastUpdateSyncDateText;
            this.syncIconDrawable = syncIconDrawable;
        }

        @Override
        public void dispatch(NavigationView view) {
            // The four text arguments are all String and sit next to each other, so a swapped pair
            // still compiles. Keep the order of the interface.
            view.configureSyncingInfoView(this.status, this.syncingInfoText, this.lastUpdateSyncLabelText, this.lastUpdateSyncDateText, this.syncIconDrawable);
        }
    }

    /**
     * Null texts are forwarded as they are; no default texts are filled in here.
     */
    @Override
    public void configureSyncingInfoView(SyncStatus status,
                                         String syncingInfoText,
                                         String lastUpdateSyncLabelText,
                                         String lastUpdateSyncDateText,
                                         String syncIconDrawable) {
        NavigationBroadcaster.ConfigureSyncingInfoViewEvent event = new ConfigureSyncingInfoViewEvent(status, syncingInfoText, lastUpdateSyncLabelText, lastUpdateSyncDateText, syncIconDrawable);
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(NavigationView listener : this.listeners) {
                listener.configureSyncingInfoView(status, syncingInfoText, lastUpdateSyncLabelText, lastUpdateSyncDateText, syncIconDrawable);
            }
            activityTracker.end(event);
        }
    }

    /**
     * Tagged SingleEvent, unlike the StateEvent calls above, even though it carries three texts
     * for a dialog.
     */
    public class ShowSwitchUnitsConfirmationDialogEvent extends BroadcastEvent<NavigationView> {

        // INSTANCE MEMBERS

        public final java.lang.String title;
        public final java.lang.String message;
        public final java.lang.String cancelButtonText;


        // CONSTRUCTORS

        ShowSwitchUnitsConfirmationDialogEvent(String title, String message, String cancelButtonText) {
            super("showSwitchUnitsConfirmationDialog", SingleEvent.class);
            this.title = title;
            this.message = message;
            this.cancelButtonText = cancelButtonText;
        }

        @Override
        public void dispatch(NavigationView view) {
            view.showSwitchUnitsConfirmationDialog(this.title, this.message, this.cancelButtonText);
        }
    }

    @Override
    public void showSwitchUnitsConfirmationDialog(String title, String message, String cancelButtonText) {
        NavigationBroadcaster.ShowSwitchUnitsConfirmationDialogEvent event = new NavigationBroadcaster.ShowSwitchUnitsConfirmationDialogEvent(title, message, cancelButtonText);
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(NavigationView listener : this.listeners) {
                listener.showSwitchUnitsConfirmationDialog(title, message, cancelButtonText);
            }
            activityTracker.end(event);
        }
    }

    /**
     * The only CommandEvent in this class; it carries no arguments.
     */
    public class ShowPushNotificationsDialogEvent extends BroadcastEvent<NavigationView> {

        // CONSTRUCTORS

        ShowPushNotificationsDialogEvent() {
            super("showPushNotificationsDialog", CommandEvent.class);
        }

        @Override
        public void dispatch(NavigationView view) {
            view.showPushNotificationsDialog();
        }
    }

    /**
     * Each call creates a new event object, so two calls in a row produce two separate begin
     * records.
     */
    @Override
    public void showPushNotificationsDialog() {
        NavigationBroadcaster.ShowPushNotificationsDialogEvent event = new NavigationBroadcaster.ShowPushNotificationsDialogEvent();
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(NavigationView listener : this.listeners) {
                listener.showPushNotificationsDialog();
            }
            activityTracker.end(event);
        }
    }

    /**
     * The class name drops the "on" prefix, but the event name keeps it, matching the method it
     * replays.
     */
    public class AnnouncementsExpandedEvent extends BroadcastEvent<NavigationView> {

        // INSTANCE MEMBERS

        public final boolean expanded;


        // CONSTRUCTORS

        AnnouncementsExpandedEvent(boolean expanded) {
            super("onAnnouncementsExpanded", SingleEvent.class);
            this.expanded = expanded;
        }

        @Override
        public void dispatch(NavigationView view) {
            view.onAnnouncementsExpanded(this.expanded);
        }
    }

    /**
     * Collapsing is this same call with expanded set to false.
     */
    @Override
    public void onAnnouncementsExpanded(boolean expanded) {
        NavigationBroadcaster.AnnouncementsExpandedEvent event = new NavigationBroadcaster.AnnouncementsExpandedEvent(expanded);
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(NavigationView listener : this.listeners) {
                listener.onAnnouncementsExpanded(expanded);
            }
            activityTracker.end(event);
        }
    }

    /**
     * Same shape as AnnouncementsExpandedEvent, used for the modules section.
     */
    public class ModulesExpandedEvent extends BroadcastEvent<NavigationView> {

        // INSTANCE MEMBERS

        public final boolean expanded;


        // CONSTRUCTORS

        ModulesExpandedEvent(boolean expanded) {
            super("onModulesExpanded", SingleEvent.class);
            this.expanded = expanded;
        }

        @Override
        public void dispatch(NavigationView view) {
            view.onModulesExpanded(this.expanded);
        }
    }

    @Override
    public void onModulesExpanded(boolean expanded) {
        NavigationBroadcaster.ModulesExpandedEvent event = new NavigationBroadcaster.ModulesExpandedEvent(expanded);
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(NavigationView listener : this.listeners) {
                listener.onModulesExpanded(expanded);
            }
            activityTracker.end(event);
        }
    }

    /**
     * Same shape again, used for the upcoming-events section.
     */
    public class UpcomingEventsExpandedEvent extends BroadcastEvent<NavigationView> {

        // INSTANCE MEMBERS

        public final boolean expanded;


        // CONSTRUCTORS

        UpcomingEventsExpandedEvent(boolean expanded) {
            super("onUpcomingEventsExpanded", SingleEvent.class);
            this.expanded = expanded;
        }

        @Override
        public void dispatch(NavigationView view) {
            view.onUpcomingEventsExpanded(this.expanded);
        }
    }

    @Override
    public void onUpcomingEventsExpanded(boolean expanded) {
        NavigationBroadcaster.UpcomingEventsExpandedEvent event = new NavigationBroadcaster.UpcomingEventsExpandedEvent(expanded);
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(NavigationView listener : this.listeners) {
                listener.onUpcomingEventsExpanded(expanded);
            }
            activityTracker.end(event);
        }
    }

    /**
     * A null filter is stored and forwarded without a check.
     */
    public class OpenDeliveriesEvent extends BroadcastEvent<NavigationView> {

        // INSTANCE MEMBERS

        public final String filter;


        // CONSTRUCTORS

        OpenDeliveriesEvent(String filter) {
            super("openDeliveries", SingleEvent.class);
            this.filter = filter;
        }

        @Override
        public void dispatch(NavigationView view) {
            view.openDeliveries(filter);
        }
    }

    @Override
    public void openDeliveries(String filter) {
        NavigationBroadcaster.OpenDeliveriesEvent event = new NavigationBroadcaster.OpenDeliveriesEvent(filter);
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(NavigationView listener : this.listeners) {
                listener.openDeliveries(filter);
            }
            activityTracker.end(event);
        }
    }

    /**
     * Same pattern as OpenDeliveriesEvent; filter is passed through without being read here.
     */
    public class OpenRepairRequestsEvent extends BroadcastEvent<NavigationView> {

        // INSTANCE MEMBERS

        public final String filter;


        // CONSTRUCTORS

        OpenRepairRequestsEvent(String filter) {
            super("openRepairRequests", SingleEvent.class);
            this.filter = filter;
        }

        @Override
        public void dispatch(NavigationView view) {
            view.openRepairRequests(filter);
        }
    }

    @Override
    public void openRepairRequests(String filter) {
        NavigationBroadcaster.OpenRepairRequestsEvent event = new NavigationBroadcaster.OpenRepairRequestsEvent(filter);
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(NavigationView listener : this.listeners) {
                listener.openRepairRequests(filter);
            }
            activityTracker.end(event);
        }
    }

    /**
     * Same pattern as OpenDeliveriesEvent; filter is not read or checked.
     */
    public class OpenFrontDeskInstructionsEvent extends BroadcastEvent<NavigationView> {

        // INSTANCE MEMBERS

        public final String filter;


        // CONSTRUCTORS

        OpenFrontDeskInstructionsEvent(String filter) {
            super("openFrontDeskInstructions", SingleEvent.class);
            this.filter = filter;
        }

        @Override
        public void dispatch(NavigationView view) {
            view.openFrontDeskInstructions(filter);
        }
    }

    @Override
    public void openFrontDeskInstructions(String filter) {
        NavigationBroadcaster.OpenFrontDeskInstructionsEvent event = new NavigationBroadcaster.OpenFrontDeskInstructionsEvent(filter);
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(NavigationView listener : this.listeners) {
                listener.openFrontDeskInstructions(filter);
            }
            activityTracker.end(event);
        }
    }

    /**
     * withTitle travels alongside contactName, and both reach every listener unchanged.
     */
    public class OpenContactScreenEvent extends BroadcastEvent<NavigationView> {

        // INSTANCE MEMBERS

        public final String contactName;
        public final boolean withTitle;


        // CONSTRUCTORS

        OpenContactScreenEvent(String contactName, boolean withTitle) {
            super("openContactScreen", SingleEvent.class);
            this.contactName = contactName;
            this.withTitle = withTitle;
        }

        @Override
        public void dispatch(NavigationView view) {
            view.openContactScreen(contactName, withTitle);
        }
    }

    @Override
    public void openContactScreen(String contactName, boolean withTitle) {
        NavigationBroadcaster.OpenContactScreenEvent event = new NavigationBroadcaster.OpenContactScreenEvent(contactName, withTitle);
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(NavigationView listener : this.listeners) {
                listener.openContactScreen(contactName, withTitle);
            }
            activityTracker.end(event);
        }
    }

    /**
     * Mirrors OpenContactScreenEvent, with profileName in place of contactName.
     */
    public class OpenProfileScreenEvent extends BroadcastEvent<NavigationView> {

        // INSTANCE MEMBERS

        public final String profileName;
        public final boolean withTitle;


        // CONSTRUCTORS

        OpenProfileScreenEvent(String profileName, boolean withTitle) {
            super("openProfileScreen", SingleEvent.class);
            this.profileName = profileName;
            this.withTitle = withTitle;
        }

        @Override
        public void dispatch(NavigationView view) {
            view.openProfileScreen(profileName, withTitle);
        }
    }

    @Override
    public void openProfileScreen(String profileName, boolean withTitle) {
        NavigationBroadcaster.OpenProfileScreenEvent event = new NavigationBroadcaster.OpenProfileScreenEvent(profileName, withTitle);
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(NavigationView listener : this.listeners) {
                listener.openProfileScreen(profileName, withTitle);
            }
            activityTracker.end(event);
        }
    }

    /**
     * The Building reference is stored by assignment, so changes made to that object before
     * dispatch are what a view sees.
     */
    public class OpenMapsEvent extends BroadcastEvent<NavigationView> {

        // INSTANCE MEMBERS

        public final Building building;


        // CONSTRUCTORS

        OpenMapsEvent(Building building) {
            super("openMaps", SingleEvent.class);
            this.building = building;
        }

        @Override
        public void dispatch(NavigationView view) {
            view.openMaps(building);
        }
    }

    /**
     * mBuilding is the value stored as building in the event.
     */
    @Override
    public void openMaps(Building mBuilding) {
        NavigationBroadcaster.OpenMapsEvent event = new NavigationBroadcaster.OpenMapsEvent(mBuilding);
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(NavigationView listener : this.listeners) {
                listener.openMaps(mBuilding);
            }
            activityTracker.end(event);
        }
    }

    public class OpenAmenitiesModuleEvent extends BroadcastEvent<NavigationView> {

        // INSTANCE MEMBERS

        public final String amenity;


        // CONSTRUCTORS

        OpenAmenitiesModuleEvent(String amenity) {
            super("openAmenitiesModule", SingleEvent.class);
            this.amenity = amenity;
        }

        @Override
        public void dispatch(NavigationView view) {
            view.openAmenitiesModule(this.amenity);
        }
    }

    @Override
    public void openAmenitiesModule(String amenity) {
        NavigationBroadcaster.OpenAmenitiesModuleEvent event = new OpenAmenitiesModuleEvent(amenity);
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(NavigationView listener : this.listeners) {
                listener.openAmenitiesModule(amenity);
            }
            activityTracker.end(event);
        }
    }

    /**
     * announcementId is a String, forwarded without parsing or validation.
     */
    public class OpenAnnouncementDetailsEvent extends BroadcastEvent<NavigationView> {

        // INSTANCE MEMBERS

        public final String announcementId;

        // CONSTRUCTORS

        OpenAnnouncementDetailsEvent(String announcementId) {
            super("openAnnouncementDetails", SingleEvent.class);
            this.announcementId = announcementId;
        }

        @Override
        public void dispatch(NavigationView view) {
            view.openAnnouncementDetails(this.announcementId);
        }
    }

    @Override
    public void openAnnouncementDetails(String announcementId) {
        OpenAnnouncementDetailsEvent event = new OpenAnnouncementDetailsEvent(announcementId);
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(NavigationView listener : this.listeners) {
                listener.openAnnouncementDetails(announcementId);
            }
            activityTracker.end(event);
        }
    }

    public class OpenCalendarEventsEvent extends BroadcastEvent<NavigationView> {

        // CONSTRUCTORS

        OpenCalendarEventsEvent() {
            super("openCalendarEvents", SingleEvent.class);
        }

        @Override
        public void dispatch(NavigationView view) {
            view.openCalendarEvents();
        }
    }

    @Override
    public void openCalendarEvents() {
        NavigationBroadcaster.OpenCalendarEventsEvent event = new NavigationBroadcaster.OpenCalendarEventsEvent();
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(NavigationView listener : this.listeners) {
                listener.openCalendarEvents();
            }
            activityTracker.end(event);
        }
    }

    public class OpenBulletinBoardEvent extends BroadcastEvent<NavigationView> {

        // INSTANCE MEMBERS

        public final String filter;


        // CONSTRUCTORS

        OpenBulletinBoardEvent(String filter) {
            super("openBulletinBoard", SingleEvent.class);
            this.filter = filter;
        }

        @Override
        public void dispatch(NavigationView view) {
            view.openBulletinBoard(filter);
        }
    }

    @Override
    public void openBulletinBoard(String filter) {
        NavigationBroadcaster.OpenBulletinBoardEvent event = new OpenBulletinBoardEvent(filter);
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(NavigationView listener : this.listeners) {
                listener.openBulletinBoard(filter);
            }
            activityTracker.end(event);
        }
    }

    /**
     * date is kept as a String. Its format is left to the listener; nothing here parses it.
     */
    public class OpenCalendarEventDetailsEvent extends BroadcastEvent<NavigationView> {

        // INSTANCE MEMBERS

        public final String eventId;
        public final String date;


        // CONSTRUCTORS

        OpenCalendarEventDetailsEvent(String eventId, String date) {
            super("openCalendarEventDetails", SingleEvent.class);
            this.eventId = eventId;
            this.date = date;
        }

        @Override
        public void dispatch(NavigationView view) {
            view.openCalendarEventDetails(eventId, date);
        }
    }

    @Override
    public void openCalendarEventDetails(String eventId, String date) {
        NavigationBroadcaster.OpenCalendarEventDetailsEvent event = new NavigationBroadcaster.OpenCalendarEventDetailsEvent(eventId, date);
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(NavigationView listener : this.listeners) {
                listener.openCalendarEventDetails(eventId, date);
            }
            activityTracker.end(event);
        }
    }

    public class OpenSollarixModuleEvent extends BroadcastEvent<NavigationView> {

        // CONSTRUCTORS

        OpenSollarixModuleEvent() {
            super("openSollarixModule", SingleEvent.class);
        }

        @Override
        public void dispatch(NavigationView view) {
            view.openSollarixModule();
        }
    }

    @Override
    public void openSollarixModule() {
        NavigationBroadcaster.OpenSollarixModuleEvent event = new NavigationBroadcaster.OpenSollarixModuleEvent();
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(NavigationView listener : this.listeners) {
                listener.openSollarixModule();
            }
            activityTracker.end(event);
        }
    }

    /**
     * Holds the whole Module rather than an id, so listeners get the exact object the caller
     * passed.
     */
    public class OpenLifestyleModuleEvent extends BroadcastEvent<NavigationView> {

        // INSTANCE MEMBERS

        public final com.welravia.mainapp.modules.model.Module lifestyleModule;


        // CONSTRUCTORS

        OpenLifestyleModuleEvent(Module lifestyleModule) {
            super("openLifestyleModule", SingleEvent.class);
            this.lifestyleModule = lifestyleModule;
        }

        @Override
        public void dispatch(NavigationView view) {
            view.openLifestyleModule(lifestyleModule);
        }
    }

    @Override
    public void openLifestyleModule(Module lifestyleModule) {
        NavigationBroadcaster.OpenLifestyleModuleEvent event = new OpenLifestyleModuleEvent(lifestyleModule);
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(NavigationView listener : this.listeners) {
                listener.openLifestyleModule(lifestyleModule);
            }
            activityTracker.end(event);
        }
    }

    /**
     * Like OpenLifestyleModuleEvent, this holds the Module reference as passed.
     */
    public class OpenWebOrCustomModuleEvent extends BroadcastEvent<NavigationView> {

        // INSTANCE MEMBERS

        public final com.welravia.mainapp.modules.model.Module module;


        // CONSTRUCTORS

        OpenWebOrCustomModuleEvent(Module module) {
            super("openWebOrCustomModule", SingleEvent.class);
            this.module = module;
        }

        @Override
        public void dispatch(NavigationView view) {
            view.openWebOrCustomModule(module);
        }
    }

    @Override
    public void openWebOrCustomModule(Module module) {
        NavigationBroadcaster.OpenWebOrCustomModuleEvent event = new OpenWebOrCustomModuleEvent(module);
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(NavigationView listener : this.listeners) {
                listener.openWebOrCustomModule(module);
            }
            activityTracker.end(event);
        }
    }

    /**
     * Holds the full screen snapshot. The lists and the map are kept as references, so a caller
     * that changes them after this call also changes what dispatch later hands to a view.
     */
    public class ShowDataEvent extends BroadcastEvent<NavigationView> {

        // INSTANCE MEMBERS

        public final boolean canSwitchUnits;
        public final Building building;
        public final Occupant occupant;
        public final List<Module> modules;
        public final List<AnnouncementOld> announcements;
        public final List<AnnouncementModel> newAnnouncements;
        /**
         * The wildcard value type lets callers pass, for example, a Map<Long,
         * ArrayList<CalendarEventItem>> without converting it.
         */
        public final Map<Long, ? extends List<CalendarEventItem>> calendarEventsByDay;
        public final boolean shouldShowPushNotificationsMemo;
        public final boolean announcementsPermitted;
        public final boolean calendarEventsPermitted;
        public final boolean pushNotificationsEnabled;
        public final boolean repairRequestsPermitted;


        // CONSTRUCTORS

        ShowDataEvent(boolean canSwitchUnits, Building building, Occupant occupant, List<Module> modules, List<AnnouncementOld > announcements, List<AnnouncementModel> newAnnouncements, Map<Long, ? extends List<CalendarEventItem>> calendarEventsByDay, boolean shouldShowPushNotificationsMemo, boolean announcementsPermitted, boolean calendarEventsPermitted, boolean pushNotificationsEnabled, boolean repairRequestsPermitted) {
            super("showData", StateEvent.class);
            this.canSwitchUnits = canSwitchUnits;
            this.building = building;
            this.occupant = occupant;
            this.modules = modules;
            this.announcements = announcements;
            this.newAnnouncements = newAnnouncements;
            this.calendarEventsByDay = calendarEventsByDay;
            this.shouldShowPushNotificationsMemo = shouldShowPushNotificationsMemo;
            this.announcementsPermitted = announcementsPermitted;
            this.calendarEventsPermitted = calendarEventsPermitted;
            this.pushNotificationsEnabled = pushNotificationsEnabled;
            this.repairRequestsPermitted = repairRequestsPermitted;
        }

        @Override
        public void dispatch(NavigationView view) {
            // Keep the order of the interface. The five adjacent booleans after the map mean a
            // swap among them still compiles.
            view.showData(canSwitchUnits, building, occupant, modules, announcements, newAnnouncements, calendarEventsByDay, shouldShowPushNotificationsMemo, announcementsPermitted, calendarEventsPermitted, pushNotificationsEnabled, repairRequestsPermitted);
        }
    }

    @Override
    public void showData(boolean canSwitchUnits,
                         Building building,
                         Occupant occupant,
                         List<Module> modules,
                         List<AnnouncementOld> announcements,
                         List<AnnouncementModel> newAnnouncements,
                         Map<Long, ? extends List<CalendarEventItem>> calendarEventsByDay,
                         boolean shouldShowPushNotificationsMemo,
                         boolean announcementsPermitted,
                         boolean calendarEventsPermitted,
                         boolean pushNotificationsEnabled,
                         boolean repairRequestsPermitted) {
        // The event and the listener call must get the same twelve values in the same order.
        // Change both together.
        NavigationBroadcaster.ShowDataEvent event = new NavigationBroadcaster.ShowDataEvent(canSwitchUnits, building, occupant, modules, announcements, newAnnouncements, calendarEventsByDay, shouldShowPushNotificationsMemo, announcementsPermitted, calendarEventsPermitted, pushNotificationsEnabled, repairRequestsPermitted);
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(NavigationView listener : this.listeners) {
                listener.showData(canSwitchUnits, building, occupant, modules, announcements, newAnnouncements, calendarEventsByDay, shouldShowPushNotificationsMemo, announcementsPermitted, calendarEventsPermitted, pushNotificationsEnabled, repairRequestsPermitted);
            }
            activityTracker.end(event);
        }
    }

    /**
     * The interface calls this value error; here it is message. Tagged SingleEvent, unlike
     * showNoDataErrorMessage.
     */
    public class ShowErrorEvent extends BroadcastEvent<NavigationView> {

        // INSTANCE MEMBERS

        public final String message;


        // CONSTRUCTORS

        ShowErrorEvent(String message) {
            super("showError", SingleEvent.class);
            this.message = message;
        }

        @Override
        public void dispatch(NavigationView view) {
            view.showError(message);
        }
    }

    /**
     * The text is forwarded as given; a null message reaches listeners unchanged.
     */
    @Override
    public void showError(String message) {
        NavigationBroadcaster.ShowErrorEvent event = new NavigationBroadcaster.ShowErrorEvent(message);
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(NavigationView listener : this.listeners) {
                listener.showError(message);
            }
            activityTracker.end(event);
        }
    }
}
