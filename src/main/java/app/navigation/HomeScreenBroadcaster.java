/*
 * Fans out each HomeShellView call to the views attached to this Moxy view state and records it as
 * a command for later replay. Each public method wraps its arguments in an inner command tagged
 * with the method name, registers it with viewCommands, calls every attached view, then completes
 * it. The queue keeps only the newest command of each kind. A view that attaches later therefore
 * receives those commands again in queue order, a queued closeApp among them.
 */
package app.navigation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class HomeScreenBroadcaster extends MvpViewState<HomeShellView> implements HomeShellView {
    /**
     * Every event in this class is tagged AddToEndSingleStrategy, including closeApp and openHomeScreen. In
     * NavigationBroadcaster, the open calls use SingleEvent.
     */
    public class CloseAppEvent extends ViewCommand<HomeShellView> {

        // CONSTRUCTORS

        CloseAppEvent() {
            // The tag is the method name. AddToEndSingleStrategy matches queued commands by class,
            // so a new closeApp replaces an older one and the queue holds at most one.
            super("closeApp", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HomeShellView view) {
            view.closeApp();
        }
    }

    @Override
    public void closeApp() {
        HomeScreenBroadcaster.CloseAppEvent event = new HomeScreenBroadcaster.CloseAppEvent();
        // Recorded before the view check, so a call made while no view is attached is still kept
        // and replayed to the next view that attaches.
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(HomeShellView listener : this.views) {
                listener.closeApp();
            }
            // AddToEndSingleStrategy does nothing in afterApply, so skipping it for an empty view
            // set leaves the queue as it was.
            viewCommands.afterApply(event);
        }
    }

    public class ShowAppInPlayStoreEvent extends ViewCommand<HomeShellView> {

        // CONSTRUCTORS

        ShowAppInPlayStoreEvent() {
            super("showAppInPlayStore", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HomeShellView view) {
            view.showAppInPlayStore();
        }
    }

    @Override
    public void showAppInPlayStore() {
        HomeScreenBroadcaster.ShowAppInPlayStoreEvent event = new HomeScreenBroadcaster.ShowAppInPlayStoreEvent();
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(HomeShellView listener : this.views) {
                listener.showAppInPlayStore();
            }
            viewCommands.afterApply(event);
        }
    }

    public class OpenHomeScreenEvent extends ViewCommand<HomeShellView> {

        // CONSTRUCTORS

        OpenHomeScreenEvent() {
            super("openHomeScreen", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HomeShellView view) {
            view.openHomeScreen();
        }
    }

    @Override
    public void openHomeScreen() {
        HomeScreenBroadcaster.OpenHomeScreenEvent event = new HomeScreenBroadcaster.OpenHomeScreenEvent();
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(HomeShellView listener : this.views) {
                listener.openHomeScreen();
            }
            viewCommands.afterApply(event);
        }
    }

    /**
     * showMessage and hideMessage are separate AddToEndSingleStrategy types; the hide event carries no text.
     */
    public class ShowMessageEvent extends ViewCommand<HomeShellView> {

        // INSTANCE MEMBERS

        public final String message;


        // CONSTRUCTORS

        ShowMessageEvent(String message) {
            // Only the command class is matched, not the text: showMessage("a") then
            // showMessage("b") leaves one queued event holding "b".
            super("showMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(HomeShellView view) {
            view.showMessage(message);
        }
    }

    @Override
    public void showMessage(String message) {
        // A later hideMessage is a different class, so it does not remove a queued showMessage.
        // Show then hide replays both in that order, while show after hide moves the show to the
        // end, so the hide replays first.
        HomeScreenBroadcaster.ShowMessageEvent event = new HomeScreenBroadcaster.ShowMessageEvent(message);
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(HomeShellView listener : this.views) {
                listener.showMessage(message);
            }
            viewCommands.afterApply(event);
        }
    }

    public class HideMessageEvent extends ViewCommand<HomeShellView> {

        // CONSTRUCTORS

        HideMessageEvent() {
            super("hideMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HomeShellView view) {
            view.hideMessage();
        }
    }

    @Override
    public void hideMessage() {
        // Like the other calls here, this is recorded even with no view attached, so the hide
        // reaches the next view that attaches.
        HomeScreenBroadcaster.HideMessageEvent event = new HomeScreenBroadcaster.HideMessageEvent();
        viewCommands.beforeApply(event);
        if (this.views != null && !views.isEmpty()) {
            for(HomeShellView listener : this.views) {
                listener.hideMessage();
            }
            viewCommands.afterApply(event);
        }
    }
}
