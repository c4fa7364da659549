/*
 * Keeps the Moxy view state for NavigationView: each call becomes a command, is recorded in the
 * inherited viewCommands queue and is passed to the views in the inherited views set. The
 * screen-state calls showNoDataErrorMessage, showProgressIndicator, configureSyncingInfoView and
 * showData use AddToEndSingleStrategy. For those, the newest command of each kind stays queued and
 * is replayed whenever a view attaches. The navigation, dialog, expansion and error calls use
 * OneExecutionStateStrategy, so each is held until a view has received it and is then dropped.
 * Every public method keeps the same order: build the command, call beforeApply, notify the views,
 * call afterApply.
 */
package app.navigation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.MvpViewState;
import com.welravia.mainapp.buildings.model.Building;
import com.welravia.mainapp.bulletinboard.model.AnnouncementOld;
import com.welravia.mainapp.calendar.model.CalendarEventItem;
import com.welravia.mainapp.contentcreator.model.AnnouncementModel;
import com.welravia.mainapp.core.model.SyncStatus;
import com.welravia.mainapp.modules.model.Module;
import com.welravia.mainapp.unitlookup.model.Occupant;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import java.util.List;
import java.util.Map;

/**
 * Sends every NavigationView call on to all registered listeners. Each call builds an event object
 * holding its arguments, begins it on viewCommands, calls each listener in iteration order,
 * then ends it. With a null or empty listener list the event is begun but never ended. The same
 * happens when a listener throws, because end is not in a finally block.
 */
public class NavigationBroadcaster extends MvpViewState<NavigationView> implements NavigationView {
    /**
     * Carries no arguments. Tagged OneExecutionStateStrategy, like the other open calls; the screen-state calls
     * use AddToEndSingleStrategy instead.
     */
    public class OpenBuildingsListEvent extends ViewCommand<NavigationView> {

        // CONSTRUCTORS

        OpenBuildingsListEvent() {
            // The tag is the method name. Under OneExecutionStateStrategy, beforeApply appends the
            // command and afterApply removes it, so it stays queued only until some view has
            // received it.
            super("openBuildingsList", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NavigationView view) {
            view.openBuildingsList();
        }
    }

    @Override
    public void openBuildingsList() {
        // A new event is built on every call. Events are inner classes, so each one also holds a
        // reference to this broadcaster for as long as it stays queued.
        NavigationBroadcaster.OpenBuildingsListEvent event = new NavigationBroadcaster.OpenBuildingsListEvent();
        // Recording comes first so that a call made with no view attached is not lost: the command
        // waits in the queue and Moxy applies it when a view attaches.
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(NavigationView listener : this.views) {
                listener.openBuildingsList();
            }
            // Reached only after every view has been called. For a OneExecutionStateStrategy
            // command this is what removes it, so a view attaching later does not open the
            // buildings list again.
            viewCommands.afterApply(event);
        }
    }

    /**
     * Holds only the visibility flag. Both true and false use this same AddToEndSingleStrategy type.
     */
    public class ShowNoDataErrorMessageEvent extends ViewCommand<NavigationView> {

        // INSTANCE MEMBERS

        public final boolean visible;


        // CONSTRUCTORS

        ShowNoDataErrorMessageEvent(boolean visible) {
            // AddToEndSingleStrategy drops any queued command of this class before appending. For
            // example, showNoDataErrorMessage(true) then showNoDataErrorMessage(false) leaves one
            // queued event with visible false, and that is what a newly attached view receives.
            super("showNoDataErrorMessage", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(NavigationView view) {
            // On replay the stored flag is used, so the view gets the value from the time of the
            // call, not any later state.
            view.showNoDataErrorMessage(this.visible);
        }
    }

    @Override
    public void showNoDataErrorMessage(boolean visible) {
        // Called with no view attached, this still replaces the queued no-data flag, so the next
        // view that attaches shows only the newest value.
        NavigationBroadcaster.ShowNoDataErrorMessageEvent event = new NavigationBroadcaster.ShowNoDataErrorMessageEvent(visible);
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(NavigationView listener : this.views) {
                listener.showNoDataErrorMessage(visible);
            }
            viewCommands.afterApply(event);
        }
    }

    /**
     * Same shape as ShowNoDataErrorMessageEvent: one flag, tagged AddToEndSingleStrategy.
     */
    public class ShowProgressIndicatorEvent extends ViewCommand<NavigationView> {

        // INSTANCE MEMBERS

        public final boolean visible;


        // CONSTRUCTORS

        ShowProgressIndicatorEvent(boolean visible) {
            // Matched by its own class, separate from ShowNoDataErrorMessageEvent. The newest
            // progress flag and the newest no-data flag are therefore both kept and replayed in
            // the order they were last set.
            super("showProgressIndicator", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(NavigationView view) {
            view.showProgressIndicator(this.visible);
        }
    }

    @Override
    public void showProgressIndicator(boolean visible) {
        NavigationBroadcaster.ShowProgressIndicatorEvent event = new NavigationBroadcaster.ShowProgressIndicatorEvent(visible);
        // Example: showProgressIndicator(true) while no view is attached, then
        // showProgressIndicator(false) before any attach. Only the false event is queued, so the
        // attaching view never shows the indicator.
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(NavigationView listener : this.views) {
                listener.showProgressIndicator(visible);
            }
            // afterApply changes nothing for AddToEndSingleStrategy, so skipping it with no view
            // attached leaves the queued progress flag in place.
            viewCommands.afterApply(event);
        }
    }

    /**
     * Captures all five values at call time, so a replay gives a newly attached view the same
     * status and texts, nulls included.
     */
    public class ConfigureSyncingInfoViewEvent extends ViewCommand<NavigationView> {

        // INSTANCE MEMBERS

        public final SyncStatus status;
        public final String updatedLabel;
        public final String failedTitle;
        public final String versionLabel;
        public final String unsyncedLabel;


        // CONSTRUCTORS

        ConfigureSyncingInfoViewEvent(SyncStatus status,
                                      String updatedLabel,
                                      String failedTitle,
                                      String versionLabel,
                                      String unsyncedLabel) {
            // Only the latest sync configuration is queued; each call replaces the previous one
            // whatever its status.
            super("configureSyncingInfoView", AddToEndSingleStrategy.class);
            this.status = status;
            this.updatedLabel = updatedLabel;
            this.failedTitle = failedTitle;
            this.versionLabel = versionLabel;
            this.unsyncedLabel = unsyncedLabel;
        }

        @Override
        public void apply(NavigationView view) {
            // apply is what replay calls. It passes the stored fields in the same positions as the
            // direct call to the views.
            view.configureSyncingInfoView(this.status, this.updatedLabel, this.failedTitle, this.versionLabel, this.unsyncedLabel);
        }
    }

    @Override
    public void configureSyncingInfoView(SyncStatus status,
                                         String updatedLabel,
                                         String failedTitle,
                                         String versionLabel,
                                         String unsyncedLabel) {
        NavigationBroadcaster.ConfigureSyncingInfoViewEvent event = new ConfigureSyncingInfoViewEvent(status, updatedLabel, failedTitle, versionLabel, unsyncedLabel);
        // A null status or label is stored and forwarded as is; nothing here checks them.
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(NavigationView listener : this.views) {
                // Views get the method's own arguments, which are the same references the event
                // holds.
                listener.configureSyncingInfoView(status, updatedLabel, failedTitle, versionLabel, unsyncedLabel);
            }
            viewCommands.afterApply(event);
        }
    }

    /**
     * Tagged OneExecutionStateStrategy, unlike the AddToEndSingleStrategy calls above, even though it carries three texts
     * for a dialog.
     */
    public class ShowSwitchUnitsConfirmationDialogEvent extends ViewCommand<NavigationView> {

        // INSTANCE MEMBERS

        public final java.lang.String title;
        public final java.lang.String message;
        public final java.lang.String positiveButtonText;


        // CONSTRUCTORS

        ShowSwitchUnitsConfirmationDialogEvent(String title, String message, String positiveButtonText) {
            // Once the attached views have shown the dialog, afterApply removes the command, so
            // re-attaching a view does not show it again. With no view attached, the command waits
            // and the dialog shows on the first attach.
            super("showSwitchUnitsConfirmationDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
            this.positiveButtonText = positiveButtonText;
        }

        @Override
        public void apply(NavigationView view) {
            // The three texts are replayed exactly as captured, in title, message, button order.
            view.showSwitchUnitsConfirmationDialog(this.title, this.message, this.positiveButtonText);
        }
    }

    @Override
    public void showSwitchUnitsConfirmationDialog(String title, String message, String positiveButtonText) {
        // Each call adds its own command. Two calls made while no view is attached queue two
        // dialogs, which are shown one after the other on attach.
        NavigationBroadcaster.ShowSwitchUnitsConfirmationDialogEvent event = new NavigationBroadcaster.ShowSwitchUnitsConfirmationDialogEvent(title, message, positiveButtonText);
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(NavigationView listener : this.views) {
                listener.showSwitchUnitsConfirmationDialog(title, message, positiveButtonText);
            }
            viewCommands.afterApply(event);
        }
    }

    /**
     * The only OneExecutionStateStrategy in this class; it carries no arguments.
     */
    public class ShowPushNotificationsDialogEvent extends ViewCommand<NavigationView> {

        // CONSTRUCTORS

        ShowPushNotificationsDialogEvent() {
            super("showPushNotificationsDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NavigationView view) {
            view.showPushNotificationsDialog();
        }
    }

    @Override
    public void showPushNotificationsDialog() {
        // Carries no data, so whether it replays depends only on the command still being queued;
        // once a view has received it, it is gone.
        NavigationBroadcaster.ShowPushNotificationsDialogEvent event = new NavigationBroadcaster.ShowPushNotificationsDialogEvent();
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(NavigationView listener : this.views) {
                listener.showPushNotificationsDialog();
            }
            viewCommands.afterApply(event);
        }
    }

    public class AnnouncementsExpandedEvent extends ViewCommand<NavigationView> {

        // INSTANCE MEMBERS

        public final boolean expanded;


        // CONSTRUCTORS

        AnnouncementsExpandedEvent(boolean expanded) {
            // Expansion changes are delivered once and then dropped. A replayed showData carries
            // the expansion flags from its own call, not those sent later through
            // onAnnouncementsExpanded, onModulesExpanded or onUpcomingEventsExpanded.
            super("onAnnouncementsExpanded", OneExecutionStateStrategy.class);
            this.expanded = expanded;
        }

        @Override
        public void apply(NavigationView view) {
            view.onAnnouncementsExpanded(this.expanded);
        }
    }

    @Override
    public void onAnnouncementsExpanded(boolean expanded) {
        // Views are told of expansion changes in call order. Nothing here compares the flag with
        // the previous one, so repeating the same value notifies the views again.
        NavigationBroadcaster.AnnouncementsExpandedEvent event = new NavigationBroadcaster.AnnouncementsExpandedEvent(expanded);
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(NavigationView listener : this.views) {
                listener.onAnnouncementsExpanded(expanded);
            }
            viewCommands.afterApply(event);
        }
    }

    public class ModulesExpandedEvent extends ViewCommand<NavigationView> {

        // INSTANCE MEMBERS

        public final boolean expanded;


        // CONSTRUCTORS

        ModulesExpandedEvent(boolean expanded) {
            // Each expansion callback has its own class, and OneExecutionStateStrategy does not
            // merge calls. Expanded true then false while no view is attached queues both, and
            // both are delivered in that order.
            super("onModulesExpanded", OneExecutionStateStrategy.class);
            this.expanded = expanded;
        }

        @Override
        public void apply(NavigationView view) {
            view.onModulesExpanded(this.expanded);
        }
    }

    @Override
    public void onModulesExpanded(boolean expanded) {
        NavigationBroadcaster.ModulesExpandedEvent event = new NavigationBroadcaster.ModulesExpandedEvent(expanded);
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(NavigationView listener : this.views) {
                listener.onModulesExpanded(expanded);
            }
            viewCommands.afterApply(event);
        }
    }

    public class UpcomingEventsExpandedEvent extends ViewCommand<NavigationView> {

        // INSTANCE MEMBERS

        public final boolean expanded;


        // CONSTRUCTORS

        UpcomingEventsExpandedEvent(boolean expanded) {
            super("onUpcomingEventsExpanded", OneExecutionStateStrategy.class);
            this.expanded = expanded;
        }

        @Override
        public void apply(NavigationView view) {
            view.onUpcomingEventsExpanded(this.expanded);
        }
    }

    @Override
    public void onUpcomingEventsExpanded(boolean expanded) {
        NavigationBroadcaster.UpcomingEventsExpandedEvent event = new NavigationBroadcaster.UpcomingEventsExpandedEvent(expanded);
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(NavigationView listener : this.views) {
                listener.onUpcomingEventsExpanded(expanded);
            }
            viewCommands.afterApply(event);
        }
    }

    /**
     * A null moduleName is stored and forwarded without a check.
     */
    public class OpenDeliveriesEvent extends ViewCommand<NavigationView> {

        // INSTANCE MEMBERS

        public final String moduleName;


        // CONSTRUCTORS

        OpenDeliveriesEvent(String moduleName) {
            super("openDeliveries", OneExecutionStateStrategy.class);
            this.moduleName = moduleName;
        }

        @Override
        public void apply(NavigationView view) {
            view.openDeliveries(moduleName);
        }
    }

    @Override
    public void openDeliveries(String moduleName) {
        // Each call builds a fresh event. Two quick openDeliveries calls with no view attached
        // therefore queue two commands, and both are applied on attach.
        NavigationBroadcaster.OpenDeliveriesEvent event = new NavigationBroadcaster.OpenDeliveriesEvent(moduleName);
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(NavigationView listener : this.views) {
                listener.openDeliveries(moduleName);
            }
            viewCommands.afterApply(event);
        }
    }

    /**
     * Same pattern as OpenDeliveriesEvent; moduleName is passed through without being read here.
     */
    public class OpenRepairRequestsEvent extends ViewCommand<NavigationView> {

        // INSTANCE MEMBERS

        public final String moduleName;


        // CONSTRUCTORS

        OpenRepairRequestsEvent(String moduleName) {
            super("openRepairRequests", OneExecutionStateStrategy.class);
            this.moduleName = moduleName;
        }

        @Override
        public void apply(NavigationView view) {
            view.openRepairRequests(moduleName);
        }
    }

    @Override
    public void openRepairRequests(String moduleName) {
        // Same order of steps as every other open call; only the tag and the view method differ.
        NavigationBroadcaster.OpenRepairRequestsEvent event = new NavigationBroadcaster.OpenRepairRequestsEvent(moduleName);
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(NavigationView listener : this.views) {
                listener.openRepairRequests(moduleName);
            }
            viewCommands.afterApply(event);
        }
    }

    /**
     * Same pattern as OpenDeliveriesEvent; moduleName is not read or checked.
     */
    public class OpenFrontDeskInstructionsEvent extends ViewCommand<NavigationView> {

        // INSTANCE MEMBERS

        public final String moduleName;


        // CONSTRUCTORS

        OpenFrontDeskInstructionsEvent(String moduleName) {
            super("openFrontDeskInstructions", OneExecutionStateStrategy.class);
            this.moduleName = moduleName;
        }

        @Override
        public void apply(NavigationView view) {
            view.openFrontDeskInstructions(moduleName);
        }
    }

    @Override
    public void openFrontDeskInstructions(String moduleName) {
        NavigationBroadcaster.OpenFrontDeskInstructionsEvent event = new NavigationBroadcaster.OpenFrontDeskInstructionsEvent(moduleName);
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(NavigationView listener : this.views) {
                listener.openFrontDeskInstructions(moduleName);
            }
            viewCommands.afterApply(event);
        }
    }

    /**
     * fadeIn travels alongside moduleName, and both reach every listener unchanged.
     */
    public class OpenContactScreenEvent extends ViewCommand<NavigationView> {

        // INSTANCE MEMBERS

        public final String moduleName;
        public final boolean fadeIn;


        // CONSTRUCTORS

        OpenContactScreenEvent(String moduleName, boolean fadeIn) {
            // fadeIn is stored with moduleName, so a replay after a view attaches opens the
            // contact screen with the same animation choice.
            super("openContactScreen", OneExecutionStateStrategy.class);
            this.moduleName = moduleName;
            this.fadeIn = fadeIn;
        }

        @Override
        public void apply(NavigationView view) {
            view.openContactScreen(moduleName, fadeIn);
        }
    }

    @Override
    public void openContactScreen(String moduleName, boolean fadeIn) {
        NavigationBroadcaster.OpenContactScreenEvent event = new NavigationBroadcaster.OpenContactScreenEvent(moduleName, fadeIn);
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(NavigationView listener : this.views) {
                listener.openContactScreen(moduleName, fadeIn);
            }
            viewCommands.afterApply(event);
        }
    }

    /**
     * Mirrors OpenContactScreenEvent.
     */
    public class OpenProfileScreenEvent extends ViewCommand<NavigationView> {

        // INSTANCE MEMBERS

        public final String moduleName;
        public final boolean fadeIn;


        // CONSTRUCTORS

        OpenProfileScreenEvent(String moduleName, boolean fadeIn) {
            super("openProfileScreen", OneExecutionStateStrategy.class);
            this.moduleName = moduleName;
            this.fadeIn = fadeIn;
        }

        @Override
        public void apply(NavigationView view) {
            view.openProfileScreen(moduleName, fadeIn);
        }
    }

    @Override
    public void openProfileScreen(String moduleName, boolean fadeIn) {
        // Follows openContactScreen step for step but under its own tag and class, so queued
        // contact and profile commands stay separate.
        NavigationBroadcaster.OpenProfileScreenEvent event = new NavigationBroadcaster.OpenProfileScreenEvent(moduleName, fadeIn);
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(NavigationView listener : this.views) {
                listener.openProfileScreen(moduleName, fadeIn);
            }
            viewCommands.afterApply(event);
        }
    }

    public class OpenMapsEvent extends ViewCommand<NavigationView> {

        // INSTANCE MEMBERS

        public final Building building;


        // CONSTRUCTORS

        OpenMapsEvent(Building building) {
            // Holds the Building reference given to openMaps; no copy is made, so a replay passes
            // the same object.
            super("openMaps", OneExecutionStateStrategy.class);
            this.building = building;
        }

        @Override
        public void apply(NavigationView view) {
            view.openMaps(building);
        }
    }

    @Override
    public void openMaps(Building mBuilding) {
        NavigationBroadcaster.OpenMapsEvent event = new NavigationBroadcaster.OpenMapsEvent(mBuilding);
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(NavigationView listener : this.views) {
                listener.openMaps(mBuilding);
            }
            viewCommands.afterApply(event);
        }
    }

    public class OpenAmenitiesModuleEvent extends ViewCommand<NavigationView> {

        // INSTANCE MEMBERS

        public final String moduleName;


        // CONSTRUCTORS

        OpenAmenitiesModuleEvent(String moduleName) {
            // The module name is forwarded exactly as received, null included.
            super("openAmenitiesModule", OneExecutionStateStrategy.class);
            this.moduleName = moduleName;
        }

        @Override
        public void apply(NavigationView view) {
            view.openAmenitiesModule(this.moduleName);
        }
    }

    @Override
    public void openAmenitiesModule(String moduleName) {
        NavigationBroadcaster.OpenAmenitiesModuleEvent event = new OpenAmenitiesModuleEvent(moduleName);
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(NavigationView listener : this.views) {
                listener.openAmenitiesModule(moduleName);
            }
            viewCommands.afterApply(event);
        }
    }

    public class OpenAnnouncementDetailsEvent extends ViewCommand<NavigationView> {

        // INSTANCE MEMBERS

        public final String announcementId;

        // CONSTRUCTORS

        OpenAnnouncementDetailsEvent(String announcementId) {
            // announcementId is passed through unchanged; nothing here checks it for null or
            // emptiness.
            super("openAnnouncementDetails", OneExecutionStateStrategy.class);
            this.announcementId = announcementId;
        }

        @Override
        public void apply(NavigationView view) {
            view.openAnnouncementDetails(this.announcementId);
        }
    }

    @Override
    public void openAnnouncementDetails(String announcementId) {
        OpenAnnouncementDetailsEvent event = new OpenAnnouncementDetailsEvent(announcementId);
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(NavigationView listener : this.views) {
                listener.openAnnouncementDetails(announcementId);
            }
            viewCommands.afterApply(event);
        }
    }

    public class OpenCalendarEventsEvent extends ViewCommand<NavigationView> {

        // CONSTRUCTORS

        OpenCalendarEventsEvent() {
            super("openCalendarEvents", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NavigationView view) {
            view.openCalendarEvents();
        }
    }

    @Override
    public void openCalendarEvents() {
        // openCalendarEvents has no arguments, so queued commands differ only by identity. Each
        // call still adds one command, and each one opens the screen once.
        NavigationBroadcaster.OpenCalendarEventsEvent event = new NavigationBroadcaster.OpenCalendarEventsEvent();
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(NavigationView listener : this.views) {
                listener.openCalendarEvents();
            }
            viewCommands.afterApply(event);
        }
    }

    public class OpenBulletinBoardEvent extends ViewCommand<NavigationView> {

        // INSTANCE MEMBERS

        public final String moduleName;


        // CONSTRUCTORS

        OpenBulletinBoardEvent(String moduleName) {
            super("openBulletinBoard", OneExecutionStateStrategy.class);
            this.moduleName = moduleName;
        }

        @Override
        public void apply(NavigationView view) {
            view.openBulletinBoard(moduleName);
        }
    }

    @Override
    public void openBulletinBoard(String moduleName) {
        NavigationBroadcaster.OpenBulletinBoardEvent event = new OpenBulletinBoardEvent(moduleName);
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(NavigationView listener : this.views) {
                listener.openBulletinBoard(moduleName);
            }
            viewCommands.afterApply(event);
        }
    }

    public class OpenCalendarEventDetailsEvent extends ViewCommand<NavigationView> {

        // INSTANCE MEMBERS

        public final String eventId;
        public final String occurrenceId;


        // CONSTRUCTORS

        OpenCalendarEventDetailsEvent(String eventId, String occurrenceId) {
            // eventId and occurrenceId are both String, so the constructor, apply and the direct
            // call all depend on keeping this order. Swapping them would still compile.
            super("openCalendarEventDetails", OneExecutionStateStrategy.class);
            this.eventId = eventId;
            this.occurrenceId = occurrenceId;
        }

        @Override
        public void apply(NavigationView view) {
            view.openCalendarEventDetails(eventId, occurrenceId);
        }
    }

    @Override
    public void openCalendarEventDetails(String eventId, String occurrenceId) {
        NavigationBroadcaster.OpenCalendarEventDetailsEvent event = new NavigationBroadcaster.OpenCalendarEventDetailsEvent(eventId, occurrenceId);
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(NavigationView listener : this.views) {
                listener.openCalendarEventDetails(eventId, occurrenceId);
            }
            viewCommands.afterApply(event);
        }
    }

    public class OpenSollarixModuleEvent extends ViewCommand<NavigationView> {

        // CONSTRUCTORS

        OpenSollarixModuleEvent() {
            super("openSollarixModule", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NavigationView view) {
            view.openSollarixModule();
        }
    }

    @Override
    public void openSollarixModule() {
        NavigationBroadcaster.OpenSollarixModuleEvent event = new NavigationBroadcaster.OpenSollarixModuleEvent();
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(NavigationView listener : this.views) {
                listener.openSollarixModule();
            }
            viewCommands.afterApply(event);
        }
    }

    public class OpenLifestyleModuleEvent extends ViewCommand<NavigationView> {

        // INSTANCE MEMBERS

        public final com.welravia.mainapp.modules.model.Module lifestyleModule;


        // CONSTRUCTORS

        OpenLifestyleModuleEvent(Module lifestyleModule) {
            // Stores the Module reference as given; apply and the direct call pass that same
            // object.
            super("openLifestyleModule", OneExecutionStateStrategy.class);
            this.lifestyleModule = lifestyleModule;
        }

        @Override
        public void apply(NavigationView view) {
            view.openLifestyleModule(lifestyleModule);
        }
    }

    @Override
    public void openLifestyleModule(Module lifestyleModule) {
        NavigationBroadcaster.OpenLifestyleModuleEvent event = new OpenLifestyleModuleEvent(lifestyleModule);
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(NavigationView listener : this.views) {
                listener.openLifestyleModule(lifestyleModule);
            }
            viewCommands.afterApply(event);
        }
    }

    public class OpenWebOrCustomModuleEvent extends ViewCommand<NavigationView> {

        // INSTANCE MEMBERS

        public final com.welravia.mainapp.modules.model.Module module;


        // CONSTRUCTORS

        OpenWebOrCustomModuleEvent(Module module) {
            super("openWebOrCustomModule", OneExecutionStateStrategy.class);
            this.module = module;
        }

        @Override
        public void apply(NavigationView view) {
            view.openWebOrCustomModule(module);
        }
    }

    @Override
    public void openWebOrCustomModule(Module module) {
        // Nothing here inspects the module; all views get the same reference, and a replay passes
        // it again.
        NavigationBroadcaster.OpenWebOrCustomModuleEvent event = new OpenWebOrCustomModuleEvent(module);
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(NavigationView listener : this.views) {
                listener.openWebOrCustomModule(module);
            }
            viewCommands.afterApply(event);
        }
    }

    public class ShowDataEvent extends ViewCommand<NavigationView> {

        // INSTANCE MEMBERS

        public final boolean canSwitchUnits;
        /**
         * building and occupant are stored as given; null is not rejected here.
         */
        public final Building building;
        public final Occupant occupant;
        /**
         * The lists and the map are kept by reference, not copied. Changes a caller makes to them
         * after showData are what a later replay shows.
         */
        public final List<Module> modules;
        public final List<AnnouncementOld> announcements;
        public final List<AnnouncementModel> newAnnouncements;
        /**
         * The wildcard accepts a map whose values are any List subtype of CalendarEventItem lists,
         * so callers can pass it without converting.
         */
        public final Map<Long, ? extends List<CalendarEventItem>> calendarEventsByDay;
        public final boolean announcementsExpanded;
        public final boolean eventsExpanded;
        public final boolean modulesExpanded;
        public final boolean useContentAnnouncements;
        public final boolean announcementsClickable;


        // CONSTRUCTORS

        ShowDataEvent(boolean canSwitchUnits, Building building, Occupant occupant, List<Module> modules, List<AnnouncementOld > announcements, List<AnnouncementModel> newAnnouncements, Map<Long, ? extends List<CalendarEventItem>> calendarEventsByDay, boolean announcementsExpanded, boolean eventsExpanded, boolean modulesExpanded, boolean useContentAnnouncements, boolean announcementsClickable) {
            // AddToEndSingleStrategy keeps only the newest showData, so a view that attaches later
            // gets one full redraw with the last data rather than every earlier call.
            super("showData", AddToEndSingleStrategy.class);
            this.canSwitchUnits = canSwitchUnits;
            this.building = building;
            this.occupant = occupant;
            this.modules = modules;
            this.announcements = announcements;
            this.newAnnouncements = newAnnouncements;
            this.calendarEventsByDay = calendarEventsByDay;
            this.announcementsExpanded = announcementsExpanded;
            this.eventsExpanded = eventsExpanded;
            this.modulesExpanded = modulesExpanded;
            this.useContentAnnouncements = useContentAnnouncements;
            this.announcementsClickable = announcementsClickable;
        }

        @Override
        public void apply(NavigationView view) {
            // All twelve values are passed by position, and six of them are booleans. A reorder of
            // showData's parameters must be matched here and in the broadcaster method, or flags
            // would land in the wrong slots without a compile error.
            view.showData(canSwitchUnits, building, occupant, modules, announcements, newAnnouncements, calendarEventsByDay, announcementsExpanded, eventsExpanded, modulesExpanded, useContentAnnouncements, announcementsClickable);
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
                         boolean announcementsExpanded,
                         boolean eventsExpanded,
                         boolean modulesExpanded,
                         boolean useContentAnnouncements,
                         boolean announcementsClickable) {
        // The queue keeps this event until the next showData call replaces it, so the lists it
        // references stay reachable until then.
        NavigationBroadcaster.ShowDataEvent event = new NavigationBroadcaster.ShowDataEvent(canSwitchUnits, building, occupant, modules, announcements, newAnnouncements, calendarEventsByDay, announcementsExpanded, eventsExpanded, modulesExpanded, useContentAnnouncements, announcementsClickable);
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(NavigationView listener : this.views) {
                listener.showData(canSwitchUnits, building, occupant, modules, announcements, newAnnouncements, calendarEventsByDay, announcementsExpanded, eventsExpanded, modulesExpanded, useContentAnnouncements, announcementsClickable);
            }
            viewCommands.afterApply(event);
        }
    }

    /**
     * The interface calls this value error; here it is message. Tagged OneExecutionStateStrategy, unlike
     * showNoDataErrorMessage.
     */
    public class ShowErrorEvent extends ViewCommand<NavigationView> {

        // INSTANCE MEMBERS

        public final String message;


        // CONSTRUCTORS

        ShowErrorEvent(String message) {
            // A showError sent with no view attached waits and reaches the first view that
            // attaches. It is then removed, so it is not shown again after a re-attach.
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(NavigationView view) {
            view.showError(message);
        }
    }

    @Override
    public void showError(String message) {
        NavigationBroadcaster.ShowErrorEvent event = new NavigationBroadcaster.ShowErrorEvent(message);
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(NavigationView listener : this.views) {
                // Each view gets the message as passed; nothing here filters null or empty text.
                listener.showError(message);
            }
            // Ends the error command after all views were called, which removes it from the queue.
            viewCommands.afterApply(event);
        }
    }
}
