package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.SollarixRoutine;

// c.b and c.a bracket each command around its delivery to the attached views in d.
public class SollarixTriggersViewProxy extends x2.a_2<SollarixRoutinesView> implements SollarixRoutinesView {

    /**
     * This proxy implements SollarixRoutinesView, which extends SollarixTriggersView, so it carries the
     * trigger navigation calls and the routine display calls. As in the other methods, c.b sees
     * the event first, and a null or empty d skips c.a.
     */
    @Override
    public void openNewTriggerScreen() {
        final OpenNewTriggerScreenEvent event = new OpenNewTriggerScreenEvent();
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixRoutinesView observer : d) {
            observer.openNewTriggerScreen();
        }
        c.a(event);
    }

    /**
     * Carries no data; a() only repeats openNewTriggerScreen on the given view.
     */
    public class OpenNewTriggerScreenEvent extends x2.b_2<SollarixRoutinesView> {
        OpenNewTriggerScreenEvent() {
            super("openNewTriggerScreen", y2.c_2.class);
        }

        @Override
        public void a(SollarixRoutinesView SollarixModuleView) {
            SollarixModuleView.openNewTriggerScreen();
        }
    }

    @Override
    public void showRoutineDetails(SollarixRoutine routine) {
        final ShowRoutineDetailsEvent event = new ShowRoutineDetailsEvent(routine);
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixRoutinesView observer : d) {
            observer.showRoutineDetails(routine);
        }
        c.a(event);
    }

    /**
     * Keeps the same SollarixRoutine reference rather than a copy, so a() forwards the routine as it
     * stands when the event is replayed.
     */
    public class ShowRoutineDetailsEvent extends x2.b_2<SollarixRoutinesView> {
        public final SollarixRoutine routine;

        ShowRoutineDetailsEvent(SollarixRoutine sollarixRoutine) {
            super("showRoutinesDetails", y2.a_2.class);
            this.routine = sollarixRoutine;
        }

        @Override
        public void a(SollarixRoutinesView SollarixModuleView) {
            SollarixModuleView.showRoutineDetails(routine);
        }
    }

    @Override
    public void openNewAccessoriesScreen(long[] thermostatIds) {
        final OpenNewAccessoriesScreenEvent event = new OpenNewAccessoriesScreenEvent(thermostatIds);
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixRoutinesView observer : d) {
            observer.openNewAccessoriesScreen(thermostatIds);
        }
        c.a(event);
    }

    /**
     * The array is stored, not copied, so writes to thermostatIds after the call change what a()
     * forwards. A null array passes through unchecked.
     */
    public class OpenNewAccessoriesScreenEvent extends x2.b_2<SollarixRoutinesView> {
        public final long[] accessoryIds;

        OpenNewAccessoriesScreenEvent(long[] thermostatIds) {
            super("openNewAccessoriesScreen", y2.c_2.class);
            this.accessoryIds = thermostatIds;
        }

        @Override
        public void a(SollarixRoutinesView SollarixModuleView) {
            SollarixModuleView.openNewAccessoriesScreen(accessoryIds);
        }
    }

    @Override
    public void openRoutineDescriptionScreen(SollarixRoutine routine) {
        final OpenRoutineDescriptionScreenEvent event = new OpenRoutineDescriptionScreenEvent(routine);
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixRoutinesView observer : d) {
            observer.openRoutineDescriptionScreen(routine);
        }
        c.a(event);
    }

    /**
     * Holds the caller's SollarixRoutine reference, so later changes to that object are visible when
     * a() repeats the call.
     */
    public class OpenRoutineDescriptionScreenEvent extends x2.b_2<SollarixRoutinesView> {
        public final SollarixRoutine routine;

        OpenRoutineDescriptionScreenEvent(SollarixRoutine routine) {
            super("openRoutineDescriptionScreen", y2.c_2.class);
            this.routine = routine;
        }

        @Override
        public void a(SollarixRoutinesView SollarixModuleView) {
            SollarixModuleView.openRoutineDescriptionScreen(routine);
        }
    }

    @Override
    public void showTitle(String title) {
        final ShowTitleEvent event = new ShowTitleEvent(title);
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixRoutinesView observer : d) {
            observer.showTitle(title);
        }
        c.a(event);
    }

    /**
     * The title is kept as given, null included, for a() to repeat showTitle.
     */
    public class ShowTitleEvent extends x2.b_2<SollarixRoutinesView> {
        public final String title;

        ShowTitleEvent(String title) {
            super("showTitle", y2.a_2.class);
            this.title = title;
        }

        @Override
        public void a(SollarixRoutinesView SollarixModuleView) {
            SollarixModuleView.showTitle(title);
        }
    }

    @Override
    public void showProgress(boolean shown) {
        final ShowTriggersProgressEvent event = new ShowTriggersProgressEvent(shown);
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixRoutinesView observer : d) {
            observer.showProgress(shown);
        }
        c.a(event);
    }

    /**
     * The shown flag is kept as visible, and a() passes it back to showProgress on an
     * SollarixRoutinesView.
     */
    public class ShowTriggersProgressEvent extends x2.b_2<SollarixRoutinesView> {
        public final boolean visible;

        ShowTriggersProgressEvent(boolean visible) {
            super("showProgress", y2.a_2.class);
            this.visible = visible;
        }

        @Override
        public void a(SollarixRoutinesView sollarixTriggersView) {
            sollarixTriggersView.showProgress(visible);
        }
    }

    @Override
    public void showSaveButton(boolean shown) {
        final ShowTriggersSaveButtonEvent event = new ShowTriggersSaveButtonEvent(shown);
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixRoutinesView observer : d) {
            observer.showSaveButton(shown);
        }
        c.a(event);
    }

    /**
     * The shown flag is kept as visible, so a() repeats showSaveButton with the same value.
     */
    public class ShowTriggersSaveButtonEvent extends x2.b_2<SollarixRoutinesView> {
        public final boolean visible;

        ShowTriggersSaveButtonEvent(boolean visible) {
            super("showSaveButton", y2.a_2.class);
            this.visible = visible;
        }

        @Override
        public void a(SollarixRoutinesView sollarixTriggersView) {
            sollarixTriggersView.showSaveButton(visible);
        }
    }

    @Override
    public void openSceneSelectionScreen() {
        final OpenSceneSelectionScreenEvent event = new OpenSceneSelectionScreenEvent();
        c.b(event);
        if (d == null || d.isEmpty()) return;
        for (SollarixRoutinesView observer : d) {
            observer.openSceneSelectionScreen();
        }
        c.a(event);
    }

    /**
     * Carries no data; a() only repeats openSceneSelectionScreen.
     */
    public class OpenSceneSelectionScreenEvent extends x2.b_2<SollarixRoutinesView> {
        OpenSceneSelectionScreenEvent() {
            super("openSceneSelectionScreen", y2.c_2.class);
        }

        @Override
        public void a(SollarixRoutinesView SollarixModuleView) {
            SollarixModuleView.openSceneSelectionScreen();
        }
    }
}
