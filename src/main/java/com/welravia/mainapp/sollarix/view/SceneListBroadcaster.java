/*
 * Relays scene-list commands to every attached view and keeps a Moxy replay queue, so a view
 * attaching later is restored. Each method builds an event around its arguments, calls
 * viewCommands.beforeApply and forwards the call to each attached view. It calls afterApply only
 * when some view received the call. List content, the empty-state view, progress and error keep
 * their latest event for replay. Opening scene details and creating a new scene are one-shot
 * navigation events.
 */
package com.welravia.mainapp.sollarix.view;

import java.util.List;
import java.util.Set;

/**
 * The implementation of SceneListView that broadcasts the messages to all listeners.
 */
public class SceneListBroadcaster extends moxy.viewstate.MvpViewState<SceneListView> implements SceneListView {

    @Override
    public void showEmptyListView(final boolean show, final String title, final String message) {
        // All three arguments travel together, so a later showEmptyListView(false, null, null)
        // replaces a queued visible empty view.
        final ShowEmptyListViewEvent event =
                new ShowEmptyListViewEvent(show, title, message);
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (SceneListView listener : views) {
                listener.showEmptyListView(show, title, message);
            }

            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showProgress(final boolean show) {
        // The latest flag wins: showProgress(true) followed by showProgress(false) leaves a late
        // view with no spinner.
        final ShowSceneListProgressEvent event = new ShowSceneListProgressEvent(show);
        viewCommands.beforeApply(event);

        // Each attached view gets the call directly; the queued event is only for views that
        // attach later.
        if (views != null && !views.isEmpty()) {
            for (SceneListView listener : views) {
                listener.showProgress(show);
            }

            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showError(final boolean show, final String message) {
        // A newer call replaces the queued error, so only the last flag and message reach a late
        // view.
        final ShowSceneListErrorEvent event = new ShowSceneListErrorEvent(show, message);
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (SceneListView listener : views) {
                listener.showError(show, message);
            }

            viewCommands.afterApply(event);
        }
    }

    @Override
    public void openSceneDetailsScreen(final long id) {
        // Keeps the id so that a queued navigation opens the same scene when the next view
        // attaches; delivered navigations are removed.
        final OpenSceneDetailsEvent event = new OpenSceneDetailsEvent(id);
        viewCommands.beforeApply(event);

        // Without an attached view, afterApply is skipped, so the navigation is not consumed until
        // a view receives it.
        if (views != null && !views.isEmpty()) {
            for (SceneListView listener : views) {
                listener.openSceneDetailsScreen(id);
            }

            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showScenes(final List<com.welravia.mainapp.sollarix.model.SollarixScene> scenes,
                           final Set<Long> runningSceneIds) {
        // Both collections are queued by reference, not copied, so later changes the caller makes
        // to them show in what a late view receives.
        final ShowScenesEvent event = new ShowScenesEvent(scenes, runningSceneIds);
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (SceneListView listener : views) {
                listener.showScenes(scenes, runningSceneIds);
            }

            viewCommands.afterApply(event);
        }
    }

    @Override
    public void openNewSceneScreen() {
        // Carries no data; a replay just opens the new scene screen once.
        final OpenNewSceneEvent event = new OpenNewSceneEvent();
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (SceneListView listener : views) {
                listener.openNewSceneScreen();
            }

            viewCommands.afterApply(event);
        }
    }

    /**
     * Events are inner classes holding a reference to this broadcaster. The field runningSceneIds
     * holds whatever set was passed in, and apply hands it back in the same
     * position.
     */
    public class ShowScenesEvent extends moxy.viewstate.ViewCommand<SceneListView> {
        public final List<com.welravia.mainapp.sollarix.model.SollarixScene> scenes;
        public final Set<Long> runningSceneIds;

        ShowScenesEvent(List<com.welravia.mainapp.sollarix.model.SollarixScene> scenes,
                        Set<Long> runningSceneIds) {
            super("showScenes", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.scenes = scenes;
            this.runningSceneIds = runningSceneIds;
        }

        @Override
        public void apply(final SceneListView listener) {
            listener.showScenes(scenes, runningSceneIds);
        }
    }

    /**
     * The title and message may be null, as the default helpers in SceneListView pass them; they
     * are stored and replayed unchanged.
     */
    public class ShowEmptyListViewEvent extends moxy.viewstate.ViewCommand<SceneListView> {
        public final boolean show;
        public final String title;
        public final String message;

        ShowEmptyListViewEvent(final boolean show, final String title, final String message) {
            super("showEmptyListView", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(final SceneListView listener) {
            listener.showEmptyListView(show, title, message);
        }
    }

    public class ShowSceneListProgressEvent extends moxy.viewstate.ViewCommand<SceneListView> {
        public final boolean show;

        ShowSceneListProgressEvent(final boolean show) {
            super("showProgress", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(final SceneListView listener) {
            listener.showProgress(show);
        }
    }

    /**
     * Uses AddToEndSingleStrategy, unlike the scene-details showError event, which uses OneExecutionStateStrategy.
     */
    public class ShowSceneListErrorEvent extends moxy.viewstate.ViewCommand<SceneListView> {
        public final boolean show;
        public final String message;

        ShowSceneListErrorEvent(final boolean show, final String message) {
            super("showError", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
            this.message = message;
        }

        @Override
        public void apply(final SceneListView listener) {
            listener.showError(show, message);
        }
    }

    /**
     * Only the two navigation events, scene details and new scene, use OneExecutionStateStrategy.
     */
    public class OpenSceneDetailsEvent extends moxy.viewstate.ViewCommand<SceneListView> {
        public final long id;

        /**
         * The id is stored as given, and apply opens details for that same id.
         */
        OpenSceneDetailsEvent(final long id) {
            super("openSceneDetailsScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(final SceneListView listener) {
            listener.openSceneDetailsScreen(id);
        }
    }

    /**
     * Removed after its first delivery, so a view attaching afterwards is not sent to the new
     * scene screen again.
     */
    public class OpenNewSceneEvent extends moxy.viewstate.ViewCommand<SceneListView> {
        OpenNewSceneEvent() {
            super("openNewSceneScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(final SceneListView listener) {
            listener.openNewSceneScreen();
        }
    }
}
