package app.navigation;

import broadcast.BroadcastEvent;
import broadcast.ListenerBroadcaster;
import eventtype.StateEvent;

/**
 * Same sending pattern as NavigationBroadcaster, for HomeShellView: build the event, begin it,
 * call each listener, end it. With no listeners the event is begun but never ended.
 */
public class HomeScreenBroadcaster extends ListenerBroadcaster<HomeShellView> implements HomeShellView {
    /**
     * Every event in this class is tagged StateEvent, including closeApp and openHomeScreen. In
     * NavigationBroadcaster, the open calls use SingleEvent.
     */
    public class CloseAppEvent extends BroadcastEvent<HomeShellView> {

        // CONSTRUCTORS

        CloseAppEvent() {
            super("closeApp", StateEvent.class);
        }

        @Override
        public void dispatch(HomeShellView view) {
            view.closeApp();
        }
    }

    /**
     * A listener that throws stops the loop, so later listeners do not get closeApp and end is
     * skipped.
     */
    @Override
    public void closeApp() {
        HomeScreenBroadcaster.CloseAppEvent event = new HomeScreenBroadcaster.CloseAppEvent();
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(HomeShellView listener : this.listeners) {
                listener.closeApp();
            }
            activityTracker.end(event);
        }
    }

    public class ShowAppInPlayStoreEvent extends BroadcastEvent<HomeShellView> {

        // CONSTRUCTORS

        ShowAppInPlayStoreEvent() {
            super("showAppInPlayStore", StateEvent.class);
        }

        @Override
        public void dispatch(HomeShellView view) {
            view.showAppInPlayStore();
        }
    }

    @Override
    public void showAppInPlayStore() {
        HomeScreenBroadcaster.ShowAppInPlayStoreEvent event = new HomeScreenBroadcaster.ShowAppInPlayStoreEvent();
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(HomeShellView listener : this.listeners) {
                listener.showAppInPlayStore();
            }
            activityTracker.end(event);
        }
    }

    public class OpenHomeScreenEvent extends BroadcastEvent<HomeShellView> {

        // CONSTRUCTORS

        OpenHomeScreenEvent() {
            super("openHomeScreen", StateEvent.class);
        }

        @Override
        public void dispatch(HomeShellView view) {
            view.openHomeScreen();
        }
    }

    /**
     * openHomeScreen comes from HomeNavigator, not from HomeShellView itself.
     */
    @Override
    public void openHomeScreen() {
        HomeScreenBroadcaster.OpenHomeScreenEvent event = new HomeScreenBroadcaster.OpenHomeScreenEvent();
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(HomeShellView listener : this.listeners) {
                listener.openHomeScreen();
            }
            activityTracker.end(event);
        }
    }

    /**
     * showMessage and hideMessage are separate StateEvent types; the hide event carries no text.
     */
    public class ShowMessageEvent extends BroadcastEvent<HomeShellView> {

        // INSTANCE MEMBERS

        public final String message;


        // CONSTRUCTORS

        ShowMessageEvent(String message) {
            super("showMessage", StateEvent.class);
            this.message = message;
        }

        @Override
        public void dispatch(HomeShellView view) {
            view.showMessage(message);
        }
    }

    /**
     * The message is forwarded as given, null included.
     */
    @Override
    public void showMessage(String message) {
        HomeScreenBroadcaster.ShowMessageEvent event = new HomeScreenBroadcaster.ShowMessageEvent(message);
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(HomeShellView listener : this.listeners) {
                listener.showMessage(message);
            }
            activityTracker.end(event);
        }
    }

    public class HideMessageEvent extends BroadcastEvent<HomeShellView> {

        // CONSTRUCTORS

        HideMessageEvent() {
            super("hideMessage", StateEvent.class);
        }

        @Override
        public void dispatch(HomeShellView view) {
            view.hideMessage();
        }
    }

    @Override
    public void hideMessage() {
        HomeScreenBroadcaster.HideMessageEvent event = new HomeScreenBroadcaster.HideMessageEvent();
        activityTracker.begin(event);
        if (this.listeners != null && !listeners.isEmpty()) {
            for(HomeShellView listener : this.listeners) {
                listener.hideMessage();
            }
            activityTracker.end(event);
        }
    }
}
