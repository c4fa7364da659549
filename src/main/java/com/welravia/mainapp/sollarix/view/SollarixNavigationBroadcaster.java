package com.welravia.mainapp.sollarix.view;

/**
 * The implementation of SollarixNavigationView that broadcasts the messages to all listeners.
 */
public class SollarixNavigationBroadcaster extends viewstate.BuildingDao<SollarixNavigationView>
        implements SollarixNavigationView {

    /**
     * Begins the event first. tracker.end is called only if at least one listener exists and none
     * throws, so with no listeners the event stays begun.
     */
    @Override
    public void openSollarixModule() {
        final OpenSollarixModuleEvent event = new OpenSollarixModuleEvent();
        tracker.begin(event);

        if (listeners != null && !listeners.isEmpty()) {
            for (SollarixNavigationView listener : listeners) {
                listener.openSollarixModule();
            }

            tracker.end(event);
        }
    }

    @Override
    public void showLoginPage(final String url) {
        final ShowLoginPageEvent event = new ShowLoginPageEvent(url);
        tracker.begin(event);

        if (listeners != null && !listeners.isEmpty()) {
            for (SollarixNavigationView listener : listeners) {
                listener.showLoginPage(url);
            }

            tracker.end(event);
        }
    }

    /**
     * Keeps the url as given and replays showLoginPage with it. Opening the module uses
     * ActivityTracker instead.
     */
    public class ShowLoginPageEvent extends viewstate.ExecutorProvider<SollarixNavigationView> {
        public final String url;

        ShowLoginPageEvent(String url) {
            super("showLoginPage", strategy.EventPriority.class);
            this.url = url;
        }

        @Override
        public void apply(final SollarixNavigationView listener) {
            listener.showLoginPage(url);
        }
    }

    public class OpenSollarixModuleEvent extends viewstate.ExecutorProvider<SollarixNavigationView> {
        OpenSollarixModuleEvent() {
            super("openSollarixModule", strategy.ActivityTracker.class);
        }

        @Override
        public void apply(final SollarixNavigationView listener) {
            listener.openSollarixModule();
        }
    }
}
