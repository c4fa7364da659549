/*
 * Fans each guest-access view call out to every attached view and records it as a Moxy command, so
 * a view that attaches later can be brought up to date. Each method builds an event holding its
 * arguments and hands it to viewCommands.beforeApply so the event's strategy can queue it. It then
 * calls the same method on each attached view and calls afterApply. With no view attached,
 * afterApply is skipped, and the queued event waits until a view attaches and receives it through
 * apply.
 */
package com.welravia.mainapp.sollarix.view;

/**
 * The implementation of GuestAccessView2 that broadcasts the messages to all listeners.
 */
public class GuestAccessBroadcaster extends moxy.viewstate.MvpViewState<GuestAccessView2>
        implements GuestAccessView2 {

    @Override
    public void openNewGuestScreen() {
        final OpenNewGuestEvent event = new OpenNewGuestEvent();
        // This must run before delivery, because beforeApply lets the strategy place the event in
        // the replay queue. OneExecutionStateStrategy keeps it there only until afterApply runs.
        viewCommands.beforeApply(event);

        // When nobody is listening, afterApply is skipped and this one-shot event stays queued, so
        // the first view to attach still opens the new guest screen.
        if (views != null && !views.isEmpty()) {
            for (GuestAccessView2 listener : views) {
                listener.openNewGuestScreen();
            }

            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showErrorDialog(final String text) {
        final ShowErrorDialogEvent event = new ShowErrorDialogEvent(text);
        // AddToEndSingleStrategy removes the earlier queued dialog event before adding this one,
        // so after two calls a late view sees only the second text.
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (GuestAccessView2 listener : views) {
                listener.showErrorDialog(text);
            }

            viewCommands.afterApply(event);
        }
    }

    /**
     * The navigation events here, new guest and reshare, use OneExecutionStateStrategy; the two error events
     * use AddToEndSingleStrategy.
     */
    @Override
    public void openReshareGuestAccessScreen(final long guestId) {
        final OpenReshareGuestAccessEvent event = new OpenReshareGuestAccessEvent(guestId);
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (GuestAccessView2 listener : views) {
                listener.openReshareGuestAccessScreen(guestId);
            }

            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showError(final boolean show, final String message) {
        final ShowGuestAccessErrorEvent event = new ShowGuestAccessErrorEvent(show, message);
        // This replaces an earlier queued showError event, so showError(true, m) followed by
        // showError(false, m) tells a late view to hide the error. The dialog event is queued
        // separately and is not affected.
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (GuestAccessView2 listener : views) {
                listener.showError(show, message);
            }

            viewCommands.afterApply(event);
        }
    }

    public class OpenNewGuestEvent extends moxy.viewstate.ViewCommand<GuestAccessView2> {
        OpenNewGuestEvent() {
            super("openNewGuestScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(final GuestAccessView2 listener) {
            listener.openNewGuestScreen();
        }
    }

    public class ShowErrorDialogEvent extends moxy.viewstate.ViewCommand<GuestAccessView2> {
        public final String message;

        ShowErrorDialogEvent(final String message) {
            super("showErrorDialog", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(final GuestAccessView2 listener) {
            listener.showErrorDialog(message);
        }
    }

    public class OpenReshareGuestAccessEvent extends moxy.viewstate.ViewCommand<GuestAccessView2> {
        /**
         * Stored so a replay opens the reshare screen for the same guest id that the live call
         * used.
         */
        public final long guestId;

        OpenReshareGuestAccessEvent(final long guestId) {
            super("openReshareGuestAccessScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.guestId = guestId;
        }

        @Override
        public void apply(final GuestAccessView2 listener) {
            listener.openReshareGuestAccessScreen(guestId);
        }
    }

    public class ShowGuestAccessErrorEvent extends moxy.viewstate.ViewCommand<GuestAccessView2> {
        public final boolean show;
        public final String message;

        ShowGuestAccessErrorEvent(final boolean show, final String message) {
            super("showError", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
            this.message = message;
        }

        @Override
        public void apply(final GuestAccessView2 listener) {
            listener.showError(show, message);
        }
    }
}
