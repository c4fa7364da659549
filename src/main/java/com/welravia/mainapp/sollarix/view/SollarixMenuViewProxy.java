package com.welravia.mainapp.sollarix.view;

import java.util.List;

// c.b and c.a bracket each command around its delivery to the attached views in d.
public class SollarixMenuViewProxy extends x2.a_2<SollarixMenuView> implements SollarixMenuView {

    /**
     * Every method here follows the same order: build the event, hand it to c.b, call each view in
     * d, then hand it to c.a. A null or empty d returns before c.a.
     */
    @Override
    public void openNewGuestScreen() {
        final OpenNewGuestScreenEvent event = new OpenNewGuestScreenEvent();
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixMenuView observer : d) {
            observer.openNewGuestScreen();
        }
        c.a(event);
    }

    /**
     * Carries no arguments, so a() only repeats the navigation call on the view it is given.
     */
    public class OpenNewGuestScreenEvent extends x2.b_2<SollarixMenuView> {
        OpenNewGuestScreenEvent() {
            super("openNewGuestScreen", y2.c_2.class);
        }

        @Override
        public void a(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.openNewGuestScreen();
        }
    }

    /**
     * connectingToServer is stored as visible, and a() passes that same flag back to
     * showConnectionBar.
     */
    @Override
    public void showConnectionBar(boolean connectingToServer) {
        final ShowConnectionBarEvent event = new ShowConnectionBarEvent(connectingToServer);
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixMenuView observer : d) {
            observer.showConnectionBar(connectingToServer);
        }
        c.a(event);
    }

    public class ShowConnectionBarEvent extends x2.b_2<SollarixMenuView> {
        public final boolean visible;
        ShowConnectionBarEvent(boolean visible) {
            super("showConnectionBar", y2.a_2.class);
            this.visible = visible;
        }
        @Override
        public void a(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.showConnectionBar(visible);
        }
    }

    @Override
    public void enableUnitSwitch(boolean enabled) {
        final EnableUnitSwitchEvent event = new EnableUnitSwitchEvent(enabled);
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixMenuView observer : d) {
            observer.enableUnitSwitch(enabled);
        }
        c.a(event);
    }

    /**
     * The enabled flag is kept so a() can repeat enableUnitSwitch with the same value.
     */
    public class EnableUnitSwitchEvent extends x2.b_2<SollarixMenuView> {
        public final boolean enabled;
        EnableUnitSwitchEvent(boolean enabled) {
            super("enableUnitSwitch", y2.a_2.class);
            this.enabled = enabled;
        }
        @Override
        public void a(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.enableUnitSwitch(enabled);
        }
    }

    /**
     * The guest id passed in here is stored in a field named unitId, and a() hands it back to
     * openReshareGuestAccessScreen unchanged.
     */
    @Override
    public void openReshareGuestAccessScreen(long guestId) {
        final OpenReshareGuestAccessScreenEvent event = new OpenReshareGuestAccessScreenEvent(guestId);
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixMenuView observer : d) {
            observer.openReshareGuestAccessScreen(guestId);
        }
        c.a(event);
    }

    public class OpenReshareGuestAccessScreenEvent extends x2.b_2<SollarixMenuView> {
        public final long unitId;
        OpenReshareGuestAccessScreenEvent(long unitId) {
            super("openReshareGuestAccessScreen", y2.c_2.class);
            this.unitId = unitId;
        }
        @Override
        public void a(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.openReshareGuestAccessScreen(unitId);
        }
    }


    @Override
    public void showCurrentUnitName(String name) {
        final ShowCurrentUnitNameEvent event = new ShowCurrentUnitNameEvent(name);
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixMenuView observer : d) {
            observer.showCurrentUnitName(name);
        }
        c.a(event);
    }

    /**
     * Holds the name as given, null included, so a() shows the same unit name again.
     */
    public class ShowCurrentUnitNameEvent extends x2.b_2<SollarixMenuView> {
        public final String unitName;
        ShowCurrentUnitNameEvent(String unitName) {
            super("showCurrentUnitName", y2.a_2.class);
            this.unitName = unitName;
        }
        @Override
        public void a(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.showCurrentUnitName(unitName);
        }
    }

    /**
     * openNewRoutine is recorded as OpenNewRoutineScreenEvent, and that event's a() calls
     * openNewRoutine on the given view.
     */
    @Override
    public void openNewRoutine() {
        final OpenNewRoutineScreenEvent event = new OpenNewRoutineScreenEvent();
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixMenuView observer : d) {
            observer.openNewRoutine();
        }
        c.a(event);
    }

    public class OpenNewRoutineScreenEvent extends x2.b_2<SollarixMenuView> {
        OpenNewRoutineScreenEvent() {
            super("openNewRoutineScreen", y2.c_2.class);
        }
        @Override
        public void a(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.openNewRoutine();
        }
    }

    @Override
    public void openRoutineDetails(long id) {
        final OpenRoutineDetailsScreenEvent event = new OpenRoutineDetailsScreenEvent(id);
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixMenuView observer : d) {
            observer.openRoutineDetails(id);
        }
        c.a(event);
    }

    /**
     * The id argument is kept as routineId and forwarded unchanged by a().
     */
    public class OpenRoutineDetailsScreenEvent extends x2.b_2<SollarixMenuView> {
        public final long routineId;
        OpenRoutineDetailsScreenEvent(long id) {
            super("openRoutineDetailsScreen", y2.c_2.class);
            this.routineId = id;
        }
        @Override
        public void a(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.openRoutineDetails(routineId);
        }
    }

    @Override
    public void hideCurrentUnitName() {
        final HideCurrentUnitNameEvent event = new HideCurrentUnitNameEvent();
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixMenuView observer : d) {
            observer.hideCurrentUnitName();
        }
        c.a(event);
    }

    public class HideCurrentUnitNameEvent extends x2.b_2<SollarixMenuView> {
        HideCurrentUnitNameEvent() {
            super("hideCurrentUnitName", y2.a_2.class);
        }
        @Override
        public void a(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.hideCurrentUnitName();
        }
    }

    /**
     * The event keeps the caller's list object rather than a copy, so any change to unitNames
     * after this call is what a() later forwards.
     */
    @Override
    public void showUnitList(List<String> unitNames) {
        final ShowUnitListEvent event = new ShowUnitListEvent(unitNames);
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixMenuView observer : d) {
            observer.showUnitList(unitNames);
        }
        c.a(event);
    }

    public class ShowUnitListEvent extends x2.b_2<SollarixMenuView> {
        public final List<String> units;
        ShowUnitListEvent(List<String> units) {
            super("showUnitList", y2.a_2.class);
            this.units = units;
        }
        @Override
        public void a(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.showUnitList(units);
        }
    }

    /**
     * As with showUnitList, options is stored by reference, and later edits to the list reach
     * views when a() repeats the call.
     */
    @Override
    public void showMenuOptions(List<String> options) {
        final ShowMenuOptionsEvent event = new ShowMenuOptionsEvent(options);
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixMenuView observer : d) {
            observer.showMenuOptions(options);
        }
        c.a(event);
    }

    public class ShowMenuOptionsEvent extends x2.b_2<SollarixMenuView> {
        public final List<String> options;
        ShowMenuOptionsEvent(List<String> options) {
            super("showMenuOptions", y2.c_2.class);
            this.options = options;
        }
        @Override
        public void a(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.showMenuOptions(options);
        }
    }

    /**
     * refreshScreen is recorded as OpenSollarixLoginEvent, and that event's a() calls refreshScreen
     * on the given view.
     */
    @Override
    public void refreshScreen() {
        final OpenSollarixLoginEvent event = new OpenSollarixLoginEvent();
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixMenuView observer : d) {
            observer.refreshScreen();
        }
        c.a(event);
    }

    public class OpenSollarixLoginEvent extends x2.b_2<SollarixMenuView> {
        OpenSollarixLoginEvent() {
            super("openSollarixLogin", y2.c_2.class);
        }
        @Override
        public void a(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.refreshScreen();
        }
    }

    @Override
    public void openThermostat(long id) {
        final OpenSollarixThermostatEvent event = new OpenSollarixThermostatEvent(id);
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixMenuView observer : d) {
            observer.openThermostat(id);
        }
        c.a(event);
    }

    /**
     * thermostatId holds the id given to openThermostat, passed back unchanged.
     */
    public class OpenSollarixThermostatEvent extends x2.b_2<SollarixMenuView> {
        public final long thermostatId;
        OpenSollarixThermostatEvent(long id) {
            super("openSollarixThermostat", y2.c_2.class);
            this.thermostatId = id;
        }
        @Override
        public void a(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.openThermostat(thermostatId);
        }
    }

    /**
     * Carries no data; a() repeats dismissMenuOptions on the view it is given.
     */
    @Override
    public void dismissMenuOptions() {
        final DismissMenuOptionsEvent event = new DismissMenuOptionsEvent();
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixMenuView observer : d) {
            observer.dismissMenuOptions();
        }
        c.a(event);
    }

    public class DismissMenuOptionsEvent extends x2.b_2<SollarixMenuView> {
        DismissMenuOptionsEvent() {
            super("dismissMenuOptions", y2.a_2.class);
        }
        @Override
        public void a(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.dismissMenuOptions();
        }
    }

    /**
     * Carries no data; a() repeats updateMenu on the view it is given.
     */
    @Override
    public void updateMenu() {
        final UpdateMenuEvent event = new UpdateMenuEvent();
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixMenuView observer : d) {
            observer.updateMenu();
        }
        c.a(event);
    }

    public class UpdateMenuEvent extends x2.b_2<SollarixMenuView> {
        UpdateMenuEvent() {
            super("updateMenu", y2.a_2.class);
        }
        @Override
        public void a(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.updateMenu();
        }
    }

    @Override
    public void openSceneDetailsScreen(long id) {
        final OpenSceneDetailsScreenEvent event = new OpenSceneDetailsScreenEvent(id);
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixMenuView observer : d) {
            observer.openSceneDetailsScreen(id);
        }
        c.a(event);
    }

    /**
     * sceneId holds the id given to openSceneDetailsScreen, passed back unchanged.
     */
    public class OpenSceneDetailsScreenEvent extends x2.b_2<SollarixMenuView> {
        public final long sceneId;
        OpenSceneDetailsScreenEvent(long sceneId) {
            super("openSceneDetailsScreen", y2.c_2.class);
            this.sceneId = sceneId;
        }
        @Override
        public void a(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.openSceneDetailsScreen(sceneId);
        }
    }

    @Override
    public void openNewSceneScreen() {
        final OpenNewSceneScreenEvent event = new OpenNewSceneScreenEvent();
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixMenuView observer : d) {
            observer.openNewSceneScreen();
        }
        c.a(event);
    }

    /**
     * Carries no data; a() only repeats openNewSceneScreen.
     */
    public class OpenNewSceneScreenEvent extends x2.b_2<SollarixMenuView> {
        OpenNewSceneScreenEvent() {
            super("openNewSceneScreen", y2.c_2.class);
        }
        @Override
        public void a(SollarixMenuView sollarixMenuView) {
            sollarixMenuView.openNewSceneScreen();
        }
    }

}
