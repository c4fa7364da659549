package com.welravia.mainapp.sollarix.view;

/**
 * The implementation of GuestAccessView2 that broadcasts the messages to all listeners.
 */
public class GuestAccessBroadcaster extends viewstate.BuildingDao<GuestAccessView2>
        implements GuestAccessView2 {

    /**
     * Begins the event before checking listeners. tracker.end runs only when at least one listener
     * was called and none threw, so with no listeners the event is left begun.
     */
    @Override
    public void openNewGuestScreen() {
        final OpenNewGuestEvent event = new OpenNewGuestEvent();
        tracker.begin(event);

        if (listeners != null && !listeners.isEmpty()) {
            for (GuestAccessView2 listener : listeners) {
                listener.openNewGuestScreen();
            }

            tracker.end(event);
        }
    }

    /**
     * The event stores the text in a field named message, and apply passes it back to
     * showErrorDialog.
     */
    @Override
    public void showErrorDialog(final String text) {
        final ShowErrorDialogEvent event = new ShowErrorDialogEvent(text);
        tracker.begin(event);

        if (listeners != null && !listeners.isEmpty()) {
            for (GuestAccessView2 listener : listeners) {
                listener.showErrorDialog(text);
            }

            tracker.end(event);
        }
    }

    /**
     * The navigation events here, new guest and reshare, use ActivityTracker; the two error events
     * use EventPriority.
     */
    @Override
    public void openReshareGuestAccessScreen(final long guestId) {
        final OpenReshareGuestAccessEvent event = new OpenReshareGuestAccessEvent(guestId);
        tracker.begin(event);

        if (listeners != null && !listeners.isEmpty()) {
            for (GuestAccessView2 listener : listeners) {
                listener.openReshareGuestAccessScreen(guestId);
            }

            tracker.end(event);
        }
    }

    @Override
    public void showError(final boolean show, final String message) {
        final ShowGuestAccessErrorEvent event = new ShowGuestAccessErrorEvent(show, message);
        tracker.begin(event);

        if (listeners != null && !listeners.isEmpty()) {
            for (GuestAccessView2 listener : listeners) {
                listener.showError(show, message);
            }

            tracker.end(event);
        }
    }

    /**
     * Events are inner classes, so each keeps a reference to this broadcaster. apply repeats the
     * original call with the stored arguments.
     */
    public class OpenNewGuestEvent extends viewstate.ExecutorProvider<GuestAccessView2> {
        OpenNewGuestEvent() {
            super("openNewGuestScreen", strategy.ActivityTracker.class);
        }

        @Override
        public void apply(final GuestAccessView2 listener) {
            listener.openNewGuestScreen();
        }
    }

    public class ShowErrorDialogEvent extends viewstate.ExecutorProvider<GuestAccessView2> {
        public final String message;

        ShowErrorDialogEvent(final String message) {
            super("showErrorDialog", strategy.EventPriority.class);
            this.message = message;
        }

        @Override
        public void apply(final GuestAccessView2 listener) {
            listener.showErrorDialog(message);
        }
    }

    public class OpenReshareGuestAccessEvent extends viewstate.ExecutorProvider<GuestAccessView2> {
        public final long guestId;

        OpenReshareGuestAccessEvent(final long guestId) {
            super("openReshareGuestAccessScreen", strategy.ActivityTracker.class);
            this.guestId = guestId;
        }

        @Override
        public void apply(final GuestAccessView2 listener) {
            listener.openReshareGuestAccessScreen(guestId);
        }
    }

    /**
     * Keeps show and message together so a replay restores both, including a null message.
     */
    public class ShowGuestAccessErrorEvent extends viewstate.ExecutorProvider<GuestAccessView2> {
        public final boolean show;
        public final String message;

        ShowGuestAccessErrorEvent(final boolean show, final String message) {
            super("showError", strategy.EventPriority.class);
            this.show = show;
            this.message = message;
        }

        @Override
        public void apply(final GuestAccessView2 listener) {
            listener.showError(show, message);
        }
    }
}
