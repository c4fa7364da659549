/*
 * Broadcasts scene-details screen commands to every attached view and records them in Moxy's
 * command queue, so views that attach late are restored. Each public method wraps its arguments in
 * an event, runs viewCommands.beforeApply and calls the same method on each attached view. It then
 * calls afterApply, which is skipped when no view is attached. The title, progress flag, scene and
 * save button keep only their latest event for replay. Navigation, the progress indicator and
 * errors are one-shot events that are removed once delivered.
 */
package com.welravia.mainapp.sollarix.view;

/**
 * The implementation of SceneDetailsView that broadcasts the messages to all listeners.
 */
public class SceneDetailsBroadcaster extends moxy.viewstate.MvpViewState<SceneDetailsView>
        implements SceneDetailsView {

    @Override
    public void openNewAccessoriesScreen(final long[] accessoryIds) {
        // The array reference itself is queued, not a copy, so if the caller changes the array
        // before a late view attaches, that view is sent the changed contents.
        final OpenNewAccessoriesEvent event = new OpenNewAccessoriesEvent(accessoryIds);
        viewCommands.beforeApply(event);

        // afterApply follows delivery only, so with no view attached the accessories screen opens
        // when the first view attaches.
        if (views != null && !views.isEmpty()) {
            for (SceneDetailsView listener : views) {
                listener.openNewAccessoriesScreen(accessoryIds);
            }

            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showProgressIndicator(final String message) {
        // Unlike showProgress, this one-shot event is gone after delivery, so a view attaching
        // later sees no indicator even if hideProgressIndicator was never called.
        final ShowProgressIndicatorEvent event = new ShowProgressIndicatorEvent(message);
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (SceneDetailsView listener : views) {
                listener.showProgressIndicator(message);
            }

            viewCommands.afterApply(event);
        }
    }

    @Override
    public void hideProgressIndicator() {
        // When no view is attached, the show and hide indicator events both wait in the queue and
        // replay in call order, so the new view ends with the indicator hidden.
        final HideProgressIndicatorEvent event = new HideProgressIndicatorEvent();
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (SceneDetailsView listener : views) {
                listener.hideProgressIndicator();
            }

            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showTitle(final String title) {
        // A newer title replaces the queued one, so a late view gets only the last title.
        final ShowSceneTitleEvent event = new ShowSceneTitleEvent(title);
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (SceneDetailsView listener : views) {
                listener.showTitle(title);
            }

            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showProgress(final boolean show) {
        // The latest flag wins on replay: showProgress(true) followed by showProgress(false)
        // restores a late view with no progress shown.
        final ShowSceneProgressEvent event = new ShowSceneProgressEvent(show);
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (SceneDetailsView listener : views) {
                listener.showProgress(show);
            }

            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showSceneDetails(
            final com.welravia.mainapp.sollarix.model.SollarixScene scene) {
        // The scene object is queued by reference and replaces any earlier scene event, so a late
        // view renders only the most recent scene.
        final ShowSceneDetailsEvent event = new ShowSceneDetailsEvent(scene);
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (SceneDetailsView listener : views) {
                listener.showSceneDetails(scene);
            }

            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showSaveButton(final boolean show) {
        // Save button visibility is restored from the last call only.
        final ShowSaveButtonEvent event = new ShowSaveButtonEvent(show);
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (SceneDetailsView listener : views) {
                listener.showSaveButton(show);
            }

            viewCommands.afterApply(event);
        }
    }

    /**
     * This is a navigation call, so its event uses OneExecutionStateStrategy like the accessories and
     * progress-indicator events.
     */
    @Override
    public void backToScenesList() {
        final BackToScenesListEvent event = new BackToScenesListEvent();
        viewCommands.beforeApply(event);

        // With no view attached, the back navigation stays queued and fires on the next attach
        // instead of being lost.
        if (views != null && !views.isEmpty()) {
            for (SceneDetailsView listener : views) {
                listener.backToScenesList();
            }

            viewCommands.afterApply(event);
        }
    }

    /**
     * Unlike the boolean showError of the other views, this takes only a message, and its event
     * uses OneExecutionStateStrategy.
     */
    @Override
    public void showError(final String message) {
        final ShowSceneErrorEvent event = new ShowSceneErrorEvent(message);
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            // Delivered errors are removed by afterApply, so a view that attaches later shows none
            // of them.
            for (SceneDetailsView listener : views) {
                listener.showError(message);
            }

            viewCommands.afterApply(event);
        }
    }

    public class OpenNewAccessoriesEvent
            extends moxy.viewstate.ViewCommand<SceneDetailsView> {
        public final long[] accessoryIds;

        OpenNewAccessoriesEvent(final long[] accessoryIds) {
            super("openNewAccessoriesScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.accessoryIds = accessoryIds;
        }

        @Override
        public void apply(final SceneDetailsView listener) {
            listener.openNewAccessoriesScreen(accessoryIds);
        }
    }

    /**
     * Showing and hiding the progress indicator both use OneExecutionStateStrategy, while showProgress below
     * uses AddToEndSingleStrategy.
     */
    public class ShowProgressIndicatorEvent
            extends moxy.viewstate.ViewCommand<SceneDetailsView> {
        public final String message;

        ShowProgressIndicatorEvent(final String message) {
            super("showProgressIndicator", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(final SceneDetailsView listener) {
            listener.showProgressIndicator(message);
        }
    }

    /**
     * Takes no arguments; replay simply hides the indicator on the view.
     */
    public class HideProgressIndicatorEvent
            extends moxy.viewstate.ViewCommand<SceneDetailsView> {
        HideProgressIndicatorEvent() {
            super("hideProgressIndicator", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(final SceneDetailsView listener) {
            listener.hideProgressIndicator();
        }
    }

    public class ShowSceneTitleEvent extends moxy.viewstate.ViewCommand<SceneDetailsView> {
        public final String title;

        ShowSceneTitleEvent(final String title) {
            super("showTitle", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(final SceneDetailsView listener) {
            listener.showTitle(title);
        }
    }

    public class ShowSceneProgressEvent extends moxy.viewstate.ViewCommand<SceneDetailsView> {
        /**
         * This event is separate from the indicator events, so toggling showProgress does not
         * remove a queued indicator event.
         */
        public final boolean show;

        ShowSceneProgressEvent(final boolean show) {
            super("showProgress", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(final SceneDetailsView listener) {
            listener.showProgress(show);
        }
    }

    public class ShowSceneDetailsEvent
            extends moxy.viewstate.ViewCommand<SceneDetailsView> {
        /**
         * Holds the scene to render on replay; a null passed to showSceneDetails is replayed as
         * null.
         */
        public final com.welravia.mainapp.sollarix.model.SollarixScene scene;

        ShowSceneDetailsEvent(final com.welravia.mainapp.sollarix.model.SollarixScene scene) {
            super("showSceneDetails", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.scene = scene;
        }

        @Override
        public void apply(final SceneDetailsView listener) {
            listener.showSceneDetails(scene);
        }
    }

    public class ShowSaveButtonEvent extends moxy.viewstate.ViewCommand<SceneDetailsView> {
        public final boolean show;

        ShowSaveButtonEvent(final boolean show) {
            super("showSaveButton", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(final SceneDetailsView listener) {
            listener.showSaveButton(show);
        }
    }

    /**
     * Carries no data; a queued instance replays the back navigation once, and afterApply then
     * removes it.
     */
    public class BackToScenesListEvent extends moxy.viewstate.ViewCommand<SceneDetailsView> {
        BackToScenesListEvent() {
            super("backToScenesList", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(final SceneDetailsView listener) {
            listener.backToScenesList();
        }
    }

    /**
     * Holds the message for one delivery only; with OneExecutionStateStrategy it is not kept for
     * later views.
     */
    public class ShowSceneErrorEvent extends moxy.viewstate.ViewCommand<SceneDetailsView> {
        public final String message;

        ShowSceneErrorEvent(final String message) {
            super("showError", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(final SceneDetailsView listener) {
            listener.showError(message);
        }
    }
}
