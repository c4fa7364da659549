/*
 * Records each SollarixMenuView call as a ViewCommand event, applies it at once to every attached
 * view, and keeps it in the inherited viewCommands queue so Moxy can replay it to a view that
 * attaches later. Each event's strategy decides what stays queued. OneExecutionStateStrategy
 * events are added by beforeApply and dropped by afterApply once delivered. AddToEndSingleStrategy
 * events replace the earlier queued event of the same class and then stay. Navigation calls,
 * showMenuOptions and refreshScreen use the first kind; the connection bar, unit switch, unit
 * name, unit list, updateMenu and dismissMenuOptions use the second.
 */
package com.welravia.mainapp.sollarix.view;

import java.util.List;

// viewCommands.beforeApply and viewCommands.afterApply bracket each command around its delivery to the attached views in views.
public class SollarixMenuViewProxy extends moxy.viewstate.MvpViewState<SollarixMenuView> implements SollarixMenuView {

    /**
     * Every method here follows the same order: build the event, hand it to viewCommands.beforeApply, call each view in
     * views, then hand it to viewCommands.afterApply. A null or empty views returns before viewCommands.afterApply.
     */
    @Override
    public void openNewGuestScreen() {
        // The event is built even when no view is attached, because beforeApply must be able to
        // queue it for later replay.
        final OpenNewGuestScreenEvent event = new OpenNewGuestScreenEvent();
        // For this OneExecutionStateStrategy event, beforeApply adds the command to the queue,
        // where it stays until afterApply removes it.
        viewCommands.beforeApply(event);
        // Returning here skips afterApply, so a call made with no view attached stays queued and
        // runs once on the next view that attaches.
        if (views == null || views.isEmpty()) return;
        // Attached views get the call directly here; the queue itself is not replayed by this
        // loop.
        for (SollarixMenuView observer : views) {
            observer.openNewGuestScreen();
        }
        // afterApply removes this one-shot event from the queue, so a view attached after delivery
        // does not open the guest screen again.
        viewCommands.afterApply(event);
    }

    /**
     * Carries no arguments, so apply() only repeats the navigation call on the view it is given.
     */
    public class OpenNewGuestScreenEvent extends moxy.viewstate.ViewCommand<SollarixMenuView> {
        OpenNewGuestScreenEvent() {
            // The first super argument is the command tag; the second is the strategy class that
            // beforeApply and afterApply use for this event.
            super("openNewGuestScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SollarixMenuView sollarixMenuView) {
            // Replay from the queue reaches a view through this apply() call, not through the
            // proxy method above.
            sollarixMenuView.openNewGuestScreen();
        }
    }

    /**
     * connectingToServer is stored as visible, and apply() passes that same flag back to
     * showConnectionBar.
     */
    @Override
    public void showConnectionBar(boolean connectingToServer) {
        // Example: showConnectionBar(true) then showConnectionBar(false) leaves only the false
        // event queued, because AddToEndSingleStrategy drops the earlier event of the same class.
        final ShowConnectionBarEvent event = new ShowConnectionBarEvent(connectingToServer);
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixMenuView observer : views) {
            observer.showConnectionBar(connectingToServer);
        }
        // afterApply leaves an AddToEndSingleStrategy event in the queue, so a view attached later
        // is restored to the last bar state.
        viewCommands.afterApply(event);
    }

    public class ShowConnectionBarEvent extends moxy.viewstate.ViewCommand<SollarixMenuView> {
        public final boolean visible;
        ShowConnectionBarEvent(boolean visible) {
            super("showConnectionBar", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.visible = visible;
        }
        @Override
        public void apply(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.showConnectionBar(visible);
        }
    }

    @Override
    public void enableUnitSwitch(boolean enabled) {
        // Only the latest flag stays queued: enableUnitSwitch(false) followed by
        // enableUnitSwitch(true) replays just true to a newly attached view.
        final EnableUnitSwitchEvent event = new EnableUnitSwitchEvent(enabled);
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixMenuView observer : views) {
            observer.enableUnitSwitch(enabled);
        }
        viewCommands.afterApply(event);
    }

    /**
     * The enabled flag is kept so apply() can repeat enableUnitSwitch with the same value.
     */
    public class EnableUnitSwitchEvent extends moxy.viewstate.ViewCommand<SollarixMenuView> {
        public final boolean enabled;
        EnableUnitSwitchEvent(boolean enabled) {
            super("enableUnitSwitch", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }
        @Override
        public void apply(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.enableUnitSwitch(enabled);
        }
    }

    /**
     * The guest id passed in here is stored in a field named unitId, and apply() hands it back to
     * openReshareGuestAccessScreen unchanged.
     */
    @Override
    public void openReshareGuestAccessScreen(long guestId) {
        // guestId goes into the event before the views check, so a call made while no view is
        // attached is later delivered once with the same id.
        final OpenReshareGuestAccessScreenEvent event = new OpenReshareGuestAccessScreenEvent(guestId);
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixMenuView observer : views) {
            observer.openReshareGuestAccessScreen(guestId);
        }
        viewCommands.afterApply(event);
    }

    public class OpenReshareGuestAccessScreenEvent extends moxy.viewstate.ViewCommand<SollarixMenuView> {
        public final long unitId;
        OpenReshareGuestAccessScreenEvent(long unitId) {
            // OneExecutionStateStrategy makes the reshare screen open once per call; it is not
            // reopened for views attached after delivery.
            super("openReshareGuestAccessScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.unitId = unitId;
        }
        @Override
        public void apply(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.openReshareGuestAccessScreen(unitId);
        }
    }


    @Override
    public void showCurrentUnitName(String name) {
        // Showing and hiding use separate event classes, so both can sit in the queue and replay
        // follows queue order. Example: show, hide, show leaves hide then show queued, so a new
        // view ends with the name shown.
        final ShowCurrentUnitNameEvent event = new ShowCurrentUnitNameEvent(name);
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixMenuView observer : views) {
            observer.showCurrentUnitName(name);
        }
        viewCommands.afterApply(event);
    }

    /**
     * Holds the name as given, null included, so apply() shows the same unit name again.
     */
    public class ShowCurrentUnitNameEvent extends moxy.viewstate.ViewCommand<SollarixMenuView> {
        public final String unitName;
        ShowCurrentUnitNameEvent(String unitName) {
            // AddToEndSingleStrategy replaces by event class, so a newer name replaces the older
            // queued one whatever the text.
            super("showCurrentUnitName", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.unitName = unitName;
        }
        @Override
        public void apply(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.showCurrentUnitName(unitName);
        }
    }

    /**
     * openNewRoutine is recorded as OpenNewRoutineScreenEvent, and that event's apply() calls
     * openNewRoutine on the given view.
     */
    @Override
    public void openNewRoutine() {
        final OpenNewRoutineScreenEvent event = new OpenNewRoutineScreenEvent();
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixMenuView observer : views) {
            observer.openNewRoutine();
        }
        viewCommands.afterApply(event);
    }

    public class OpenNewRoutineScreenEvent extends moxy.viewstate.ViewCommand<SollarixMenuView> {
        OpenNewRoutineScreenEvent() {
            super("openNewRoutineScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }
        @Override
        public void apply(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.openNewRoutine();
        }
    }

    @Override
    public void openRoutineDetails(long id) {
        // A routine id requested while no view is attached stays queued and is delivered once,
        // with the same id, to the next view that attaches.
        final OpenRoutineDetailsScreenEvent event = new OpenRoutineDetailsScreenEvent(id);
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixMenuView observer : views) {
            observer.openRoutineDetails(id);
        }
        viewCommands.afterApply(event);
    }

    /**
     * The id argument is kept as routineId and forwarded unchanged by apply().
     */
    public class OpenRoutineDetailsScreenEvent extends moxy.viewstate.ViewCommand<SollarixMenuView> {
        public final long routineId;
        OpenRoutineDetailsScreenEvent(long id) {
            super("openRoutineDetailsScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            // The long id is copied into the event, so the caller cannot change what replay
            // forwards.
            this.routineId = id;
        }
        @Override
        public void apply(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.openRoutineDetails(routineId);
        }
    }

    @Override
    public void hideCurrentUnitName() {
        // Queued beside any ShowCurrentUnitNameEvent; example: show then hide leaves both queued
        // in that order, so a new view shows the name and then hides it.
        final HideCurrentUnitNameEvent event = new HideCurrentUnitNameEvent();
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixMenuView observer : views) {
            observer.hideCurrentUnitName();
        }
        viewCommands.afterApply(event);
    }

    public class HideCurrentUnitNameEvent extends moxy.viewstate.ViewCommand<SollarixMenuView> {
        HideCurrentUnitNameEvent() {
            super("hideCurrentUnitName", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
        }
        @Override
        public void apply(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.hideCurrentUnitName();
        }
    }

    /**
     * The event keeps the caller's list object rather than a copy, so any change to unitNames
     * after this call is what apply() later forwards.
     */
    @Override
    public void showUnitList(List<String> unitNames) {
        // Only the most recent unit list event stays queued, so a view attached later receives
        // just the last list passed here.
        final ShowUnitListEvent event = new ShowUnitListEvent(unitNames);
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixMenuView observer : views) {
            observer.showUnitList(unitNames);
        }
        viewCommands.afterApply(event);
    }

    public class ShowUnitListEvent extends moxy.viewstate.ViewCommand<SollarixMenuView> {
        public final List<String> units;
        ShowUnitListEvent(List<String> units) {
            super("showUnitList", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.units = units;
        }
        @Override
        public void apply(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.showUnitList(units);
        }
    }

    /**
     * As with showUnitList, options is stored by reference, and later edits to the list reach
     * views when apply() repeats the call.
     */
    @Override
    public void showMenuOptions(List<String> options) {
        // Unlike showUnitList, this event is dropped after delivery, so a later view does not
        // reopen the options; with no view attached it waits in the queue until one attaches.
        final ShowMenuOptionsEvent event = new ShowMenuOptionsEvent(options);
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixMenuView observer : views) {
            observer.showMenuOptions(options);
        }
        viewCommands.afterApply(event);
    }

    public class ShowMenuOptionsEvent extends moxy.viewstate.ViewCommand<SollarixMenuView> {
        public final List<String> options;
        ShowMenuOptionsEvent(List<String> options) {
            super("showMenuOptions", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.options = options;
        }
        @Override
        public void apply(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.showMenuOptions(options);
        }
    }

    /**
     * refreshScreen is recorded as OpenSollarixLoginEvent, and that event's apply() calls refreshScreen
     * on the given view.
     */
    @Override
    public void refreshScreen() {
        // With OneExecutionStateStrategy, a refresh requested while no view is attached runs once
        // on attach, and a refresh that was already delivered is not repeated.
        final OpenSollarixLoginEvent event = new OpenSollarixLoginEvent();
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixMenuView observer : views) {
            observer.refreshScreen();
        }
        viewCommands.afterApply(event);
    }

    public class OpenSollarixLoginEvent extends moxy.viewstate.ViewCommand<SollarixMenuView> {
        OpenSollarixLoginEvent() {
            super("openSollarixLogin", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }
        @Override
        public void apply(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.refreshScreen();
        }
    }

    @Override
    public void openThermostat(long id) {
        // Unlike the list events, the id is a primitive copied into thermostatId, so later changes
        // by the caller cannot alter what replay forwards.
        final OpenSollarixThermostatEvent event = new OpenSollarixThermostatEvent(id);
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixMenuView observer : views) {
            observer.openThermostat(id);
        }
        viewCommands.afterApply(event);
    }

    public class OpenSollarixThermostatEvent extends moxy.viewstate.ViewCommand<SollarixMenuView> {
        public final long thermostatId;
        OpenSollarixThermostatEvent(long id) {
            super("openSollarixThermostat", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.thermostatId = id;
        }
        @Override
        public void apply(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.openThermostat(thermostatId);
        }
    }

    /**
     * Carries no data; apply() repeats dismissMenuOptions on the view it is given.
     */
    @Override
    public void dismissMenuOptions() {
        // dismissMenuOptions stays queued while showMenuOptions does not, so once both have been
        // delivered a newly attached view receives only dismissMenuOptions.
        final DismissMenuOptionsEvent event = new DismissMenuOptionsEvent();
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixMenuView observer : views) {
            observer.dismissMenuOptions();
        }
        viewCommands.afterApply(event);
    }

    public class DismissMenuOptionsEvent extends moxy.viewstate.ViewCommand<SollarixMenuView> {
        DismissMenuOptionsEvent() {
            super("dismissMenuOptions", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
        }
        @Override
        public void apply(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.dismissMenuOptions();
        }
    }

    /**
     * Carries no data; apply() repeats updateMenu on the view it is given.
     */
    @Override
    public void updateMenu() {
        // Repeated updateMenu calls collapse to one queued event, so a view attaching later gets a
        // single updateMenu from this queue.
        final UpdateMenuEvent event = new UpdateMenuEvent();
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixMenuView observer : views) {
            observer.updateMenu();
        }
        viewCommands.afterApply(event);
    }

    public class UpdateMenuEvent extends moxy.viewstate.ViewCommand<SollarixMenuView> {
        UpdateMenuEvent() {
            super("updateMenu", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
        }
        @Override
        public void apply(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.updateMenu();
        }
    }

    @Override
    public void openSceneDetailsScreen(long id) {
        // This takes the same one-shot path as openRoutineDetails: a sceneId queued while no view
        // is attached is delivered once to the next attached view.
        final OpenSceneDetailsScreenEvent event = new OpenSceneDetailsScreenEvent(id);
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixMenuView observer : views) {
            observer.openSceneDetailsScreen(id);
        }
        viewCommands.afterApply(event);
    }

    public class OpenSceneDetailsScreenEvent extends moxy.viewstate.ViewCommand<SollarixMenuView> {
        public final long sceneId;
        OpenSceneDetailsScreenEvent(long sceneId) {
            super("openSceneDetailsScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.sceneId = sceneId;
        }
        @Override
        public void apply(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.openSceneDetailsScreen(sceneId);
        }
    }

    @Override
    public void openNewSceneScreen() {
        // Like openNewGuestScreen, this carries no data, so replay depends only on whether the
        // event is still queued.
        final OpenNewSceneScreenEvent event = new OpenNewSceneScreenEvent();
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixMenuView observer : views) {
            observer.openNewSceneScreen();
        }
        // afterApply drops the event here, so a view attached afterwards does not open a new scene
        // screen again.
        viewCommands.afterApply(event);
    }

    /**
     * Carries no data; apply() only repeats openNewSceneScreen.
     */
    public class OpenNewSceneScreenEvent extends moxy.viewstate.ViewCommand<SollarixMenuView> {
        OpenNewSceneScreenEvent() {
            super("openNewSceneScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }
        @Override
        public void apply(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.openNewSceneScreen();
        }
    }

}
