package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.SollarixRoutine;

// viewCommands.beforeApply and viewCommands.afterApply bracket each command around its delivery to the attached views in views.
public class SollarixTriggersViewProxy extends moxy.viewstate.MvpViewState<SollarixRoutinesView> implements SollarixRoutinesView {

    /**
     * This proxy implements SollarixRoutinesView, which extends SollarixTriggersView, so it carries the
     * trigger navigation calls and the routine display calls. As in the other methods, viewCommands.beforeApply sees
     * the event first, and a null or empty views skips viewCommands.afterApply.
     */
    @Override
    public void openNewTriggerScreen() {
        final OpenNewTriggerScreenEvent event = new OpenNewTriggerScreenEvent();
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixRoutinesView observer : views) {
            observer.openNewTriggerScreen();
        }
        viewCommands.afterApply(event);
    }

    /**
     * Carries no data; apply() only repeats openNewTriggerScreen on the given view.
     */
    public class OpenNewTriggerScreenEvent extends moxy.viewstate.ViewCommand<SollarixRoutinesView> {
        OpenNewTriggerScreenEvent() {
            super("openNewTriggerScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SollarixRoutinesView sollarixRoutinesView) {
            sollarixRoutinesView.openNewTriggerScreen();
        }
    }

    @Override
    public void showRoutineDetails(SollarixRoutine routine) {
        final ShowRoutineDetailsEvent event = new ShowRoutineDetailsEvent(routine);
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixRoutinesView observer : views) {
            observer.showRoutineDetails(routine);
        }
        viewCommands.afterApply(event);
    }

    /**
     * Keeps the same SollarixRoutine reference rather than a copy, so apply() forwards the routine as it
     * stands when the event is replayed.
     */
    public class ShowRoutineDetailsEvent extends moxy.viewstate.ViewCommand<SollarixRoutinesView> {
        public final SollarixRoutine routine;

        ShowRoutineDetailsEvent(SollarixRoutine sollarixRoutine) {
            super("showRoutinesDetails", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.routine = sollarixRoutine;
        }

        @Override
        public void apply(SollarixRoutinesView sollarixRoutinesView) {
            sollarixRoutinesView.showRoutineDetails(routine);
        }
    }

    @Override
    public void openNewAccessoriesScreen(long[] thermostatIds) {
        final OpenNewAccessoriesScreenEvent event = new OpenNewAccessoriesScreenEvent(thermostatIds);
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixRoutinesView observer : views) {
            observer.openNewAccessoriesScreen(thermostatIds);
        }
        viewCommands.afterApply(event);
    }

    /**
     * The array is stored, not copied, so writes to thermostatIds after the call change what apply()
     * forwards. A null array passes through unchecked.
     */
    public class OpenNewAccessoriesScreenEvent extends moxy.viewstate.ViewCommand<SollarixRoutinesView> {
        public final long[] accessoryIds;

        OpenNewAccessoriesScreenEvent(long[] thermostatIds) {
            super("openNewAccessoriesScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.accessoryIds = thermostatIds;
        }

        @Override
        public void apply(SollarixRoutinesView sollarixRoutinesView) {
            sollarixRoutinesView.openNewAccessoriesScreen(accessoryIds);
        }
    }

    @Override
    public void openRoutineDescriptionScreen(SollarixRoutine routine) {
        final OpenRoutineDescriptionScreenEvent event = new OpenRoutineDescriptionScreenEvent(routine);
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixRoutinesView observer : views) {
            observer.openRoutineDescriptionScreen(routine);
        }
        viewCommands.afterApply(event);
    }

    /**
     * Holds the caller's SollarixRoutine reference, so later changes to that object are visible when
     * apply() repeats the call.
     */
    public class OpenRoutineDescriptionScreenEvent extends moxy.viewstate.ViewCommand<SollarixRoutinesView> {
        public final SollarixRoutine routine;

        OpenRoutineDescriptionScreenEvent(SollarixRoutine routine) {
            super("openRoutineDescriptionScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.routine = routine;
        }

        @Override
        public void apply(SollarixRoutinesView sollarixRoutinesView) {
            sollarixRoutinesView.openRoutineDescriptionScreen(routine);
        }
    }

    @Override
    public void showTitle(String title) {
        final ShowTitleEvent event = new ShowTitleEvent(title);
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixRoutinesView observer : views) {
            observer.showTitle(title);
        }
        viewCommands.afterApply(event);
    }

    /**
     * The title is kept as given, null included, for apply() to repeat showTitle.
     */
    public class ShowTitleEvent extends moxy.viewstate.ViewCommand<SollarixRoutinesView> {
        public final String title;

        ShowTitleEvent(String title) {
            super("showTitle", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(SollarixRoutinesView sollarixRoutinesView) {
            sollarixRoutinesView.showTitle(title);
        }
    }

    @Override
    public void showProgress(boolean shown) {
        final ShowTriggersProgressEvent event = new ShowTriggersProgressEvent(shown);
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixRoutinesView observer : views) {
            observer.showProgress(shown);
        }
        viewCommands.afterApply(event);
    }

    /**
     * The shown flag is kept as visible, and apply() passes it back to showProgress on an
     * SollarixRoutinesView.
     */
    public class ShowTriggersProgressEvent extends moxy.viewstate.ViewCommand<SollarixRoutinesView> {
        public final boolean visible;

        ShowTriggersProgressEvent(boolean visible) {
            super("showProgress", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SollarixRoutinesView sollarixTriggersView) {
            sollarixTriggersView.showProgress(visible);
        }
    }

    @Override
    public void showSaveButton(boolean shown) {
        final ShowTriggersSaveButtonEvent event = new ShowTriggersSaveButtonEvent(shown);
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixRoutinesView observer : views) {
            observer.showSaveButton(shown);
        }
        viewCommands.afterApply(event);
    }

    /**
     * The shown flag is kept as visible, so apply() repeats showSaveButton with the same value.
     */
    public class ShowTriggersSaveButtonEvent extends moxy.viewstate.ViewCommand<SollarixRoutinesView> {
        public final boolean visible;

        ShowTriggersSaveButtonEvent(boolean visible) {
            super("showSaveButton", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SollarixRoutinesView sollarixTriggersView) {
            sollarixTriggersView.showSaveButton(visible);
        }
    }

    @Override
    public void openSceneSelectionScreen() {
        final OpenSceneSelectionScreenEvent event = new OpenSceneSelectionScreenEvent();
        viewCommands.beforeApply(event);
        if (views == null || views.isEmpty()) return;
        for (SollarixRoutinesView observer : views) {
            observer.openSceneSelectionScreen();
        }
        viewCommands.afterApply(event);
    }

    /**
     * Carries no data; apply() only repeats openSceneSelectionScreen.
     */
    public class OpenSceneSelectionScreenEvent extends moxy.viewstate.ViewCommand<SollarixRoutinesView> {
        OpenSceneSelectionScreenEvent() {
            super("openSceneSelectionScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SollarixRoutinesView sollarixRoutinesView) {
            sollarixRoutinesView.openSceneSelectionScreen();
        }
    }
}
