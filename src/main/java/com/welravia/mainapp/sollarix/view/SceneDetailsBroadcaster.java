package com.welravia.mainapp.sollarix.view;

/**
 * The implementation of SceneDetailsView that broadcasts the messages to all listeners.
 */
public class SceneDetailsBroadcaster extends viewstate.BuildingDao<SceneDetailsView>
        implements SceneDetailsView {

    /**
     * Each call builds a replayable event, begins it on the tracker, forwards it to every listener
     * and then ends it. The event is begun even when there are no listeners.
     */
    @Override
    public void openNewAccessoriesScreen(final long[] accessoryIds) {
        // The event keeps the same array, not a copy, so later changes the caller makes to it show
        // up when the event is replayed.
        final OpenNewAccessoriesEvent event = new OpenNewAccessoriesEvent(accessoryIds);
        tracker.begin(event);

        // When listeners is null or empty, nothing is forwarded and tracker.end is skipped,
        // leaving the event begun. The same holds in every method below.
        if (listeners != null && !listeners.isEmpty()) {
            for (SceneDetailsView listener : listeners) {
                listener.openNewAccessoriesScreen(accessoryIds);
            }

            // Reached only after every listener returned normally; an exception from a listener
            // leaves the event begun.
            tracker.end(event);
        }
    }

    @Override
    public void showProgressIndicator(final String message) {
        final ShowProgressIndicatorEvent event = new ShowProgressIndicatorEvent(message);
        tracker.begin(event);

        if (listeners != null && !listeners.isEmpty()) {
            for (SceneDetailsView listener : listeners) {
                listener.showProgressIndicator(message);
            }

            tracker.end(event);
        }
    }

    @Override
    public void hideProgressIndicator() {
        final HideProgressIndicatorEvent event = new HideProgressIndicatorEvent();
        tracker.begin(event);

        if (listeners != null && !listeners.isEmpty()) {
            for (SceneDetailsView listener : listeners) {
                listener.hideProgressIndicator();
            }

            tracker.end(event);
        }
    }

    @Override
    public void showTitle(final String title) {
        final ShowSceneTitleEvent event = new ShowSceneTitleEvent(title);
        tracker.begin(event);

        if (listeners != null && !listeners.isEmpty()) {
            for (SceneDetailsView listener : listeners) {
                listener.showTitle(title);
            }

            tracker.end(event);
        }
    }

    @Override
    public void showProgress(final boolean show) {
        final ShowSceneProgressEvent event = new ShowSceneProgressEvent(show);
        tracker.begin(event);

        if (listeners != null && !listeners.isEmpty()) {
            for (SceneDetailsView listener : listeners) {
                listener.showProgress(show);
            }

            tracker.end(event);
        }
    }

    @Override
    public void showSceneDetails(
            final com.welravia.mainapp.sollarix.model.SollarixScene scene) {
        final ShowSceneDetailsEvent event = new ShowSceneDetailsEvent(scene);
        tracker.begin(event);

        if (listeners != null && !listeners.isEmpty()) {
            for (SceneDetailsView listener : listeners) {
                listener.showSceneDetails(scene);
            }

            tracker.end(event);
        }
    }

    @Override
    public void showSaveButton(final boolean show) {
        final ShowSaveButtonEvent event = new ShowSaveButtonEvent(show);
        tracker.begin(event);

        if (listeners != null && !listeners.isEmpty()) {
            for (SceneDetailsView listener : listeners) {
                listener.showSaveButton(show);
            }

            tracker.end(event);
        }
    }

    /**
     * This is a navigation call, so its event uses ActivityTracker like the accessories and
     * progress-indicator events.
     */
    @Override
    public void backToScenesList() {
        final BackToScenesListEvent event = new BackToScenesListEvent();
        tracker.begin(event);

        if (listeners != null && !listeners.isEmpty()) {
            for (SceneDetailsView listener : listeners) {
                listener.backToScenesList();
            }

            tracker.end(event);
        }
    }

    /**
     * Unlike the boolean showError of the other views, this takes only a message, and its event
     * uses ActivityTracker.
     */
    @Override
    public void showError(final String message) {
        final ShowSceneErrorEvent event = new ShowSceneErrorEvent(message);
        tracker.begin(event);

        if (listeners != null && !listeners.isEmpty()) {
            for (SceneDetailsView listener : listeners) {
                listener.showError(message);
            }

            tracker.end(event);
        }
    }

    /**
     * Events are inner classes and keep a reference to this broadcaster. Each passes a method-name
     * tag and a strategy class to super, and apply repeats the original call with the stored
     * arguments.
     */
    public class OpenNewAccessoriesEvent
            extends viewstate.ExecutorProvider<SceneDetailsView> {
        public final long[] accessoryIds;

        OpenNewAccessoriesEvent(final long[] accessoryIds) {
            super("openNewAccessoriesScreen", strategy.ActivityTracker.class);
            this.accessoryIds = accessoryIds;
        }

        @Override
        public void apply(final SceneDetailsView listener) {
            listener.openNewAccessoriesScreen(accessoryIds);
        }
    }

    /**
     * Showing and hiding the progress indicator both use ActivityTracker, while showProgress below
     * uses EventPriority.
     */
    public class ShowProgressIndicatorEvent
            extends viewstate.ExecutorProvider<SceneDetailsView> {
        public final String message;

        ShowProgressIndicatorEvent(final String message) {
            super("showProgressIndicator", strategy.ActivityTracker.class);
            this.message = message;
        }

        @Override
        public void apply(final SceneDetailsView listener) {
            listener.showProgressIndicator(message);
        }
    }

    /**
     * Carries no arguments; each replay hides the indicator.
     */
    public class HideProgressIndicatorEvent
            extends viewstate.ExecutorProvider<SceneDetailsView> {
        HideProgressIndicatorEvent() {
            super("hideProgressIndicator", strategy.ActivityTracker.class);
        }

        @Override
        public void apply(final SceneDetailsView listener) {
            listener.hideProgressIndicator();
        }
    }

    public class ShowSceneTitleEvent extends viewstate.ExecutorProvider<SceneDetailsView> {
        public final String title;

        ShowSceneTitleEvent(final String title) {
            super("showTitle", strategy.EventPriority.class);
            this.title = title;
        }

        @Override
        public void apply(final SceneDetailsView listener) {
            listener.showTitle(title);
        }
    }

    public class ShowSceneProgressEvent extends viewstate.ExecutorProvider<SceneDetailsView> {
        public final boolean show;

        ShowSceneProgressEvent(final boolean show) {
            super("showProgress", strategy.EventPriority.class);
            this.show = show;
        }

        @Override
        public void apply(final SceneDetailsView listener) {
            listener.showProgress(show);
        }
    }

    /**
     * Stores the scene reference as given, null included, and hands it back unchanged on replay.
     */
    public class ShowSceneDetailsEvent
            extends viewstate.ExecutorProvider<SceneDetailsView> {
        public final com.welravia.mainapp.sollarix.model.SollarixScene scene;

        ShowSceneDetailsEvent(final com.welravia.mainapp.sollarix.model.SollarixScene scene) {
            super("showSceneDetails", strategy.EventPriority.class);
            this.scene = scene;
        }

        @Override
        public void apply(final SceneDetailsView listener) {
            listener.showSceneDetails(scene);
        }
    }

    public class ShowSaveButtonEvent extends viewstate.ExecutorProvider<SceneDetailsView> {
        public final boolean show;

        ShowSaveButtonEvent(final boolean show) {
            super("showSaveButton", strategy.EventPriority.class);
            this.show = show;
        }

        @Override
        public void apply(final SceneDetailsView listener) {
            listener.showSaveButton(show);
        }
    }

    /**
     * Carries no arguments; each replay navigates back again through the listener.
     */
    public class BackToScenesListEvent extends viewstate.ExecutorProvider<SceneDetailsView> {
        BackToScenesListEvent() {
            super("backToScenesList", strategy.ActivityTracker.class);
        }

        @Override
        public void apply(final SceneDetailsView listener) {
            listener.backToScenesList();
        }
    }

    public class ShowSceneErrorEvent extends viewstate.ExecutorProvider<SceneDetailsView> {
        public final String message;

        ShowSceneErrorEvent(final String message) {
            super("showError", strategy.ActivityTracker.class);
            this.message = message;
        }

        @Override
        public void apply(final SceneDetailsView listener) {
            listener.showError(message);
        }
    }
}
