/*
 * Broadcasts module navigation and login-page requests to every attached view and queues each one
 * as a Moxy command for views that attach later. Each method wraps the call in an event, runs
 * beforeApply and forwards the call to the attached views. It then runs afterApply when at least
 * one view was present.
 */
package com.welravia.mainapp.sollarix.view;

/**
 * The implementation of SollarixNavigationView that broadcasts the messages to all listeners.
 */
public class SollarixNavigationBroadcaster extends moxy.viewstate.MvpViewState<SollarixNavigationView>
        implements SollarixNavigationView {

    @Override
    public void openSollarixModule() {
        // This is one-shot: once it is delivered and afterApply runs, opening the module is not
        // replayed on a later attach.
        final OpenSollarixModuleEvent event = new OpenSollarixModuleEvent();
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (SollarixNavigationView listener : views) {
                listener.openSollarixModule();
            }

            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showLoginPage(final String url) {
        // A later call replaces the queued url, so a late view loads only the most recent login
        // page.
        final ShowLoginPageEvent event = new ShowLoginPageEvent(url);
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (SollarixNavigationView listener : views) {
                listener.showLoginPage(url);
            }

            viewCommands.afterApply(event);
        }
    }

    /**
     * Keeps the url as given and replays showLoginPage with it. Opening the module uses
     * OneExecutionStateStrategy instead.
     */
    public class ShowLoginPageEvent extends moxy.viewstate.ViewCommand<SollarixNavigationView> {
        public final String url;

        ShowLoginPageEvent(String url) {
            super("showLoginPage", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(final SollarixNavigationView listener) {
            listener.showLoginPage(url);
        }
    }

    public class OpenSollarixModuleEvent extends moxy.viewstate.ViewCommand<SollarixNavigationView> {
        OpenSollarixModuleEvent() {
            super("openSollarixModule", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(final SollarixNavigationView listener) {
            listener.openSollarixModule();
        }
    }
}
