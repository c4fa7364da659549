/*
 * Relays guest-details screen commands to every attached view and keeps a replay queue through
 * Moxy's MvpViewState, so a view attaching later is restored. Each method wraps its arguments in
 * an event, passes it to viewCommands.beforeApply and forwards the call to each attached view. It
 * calls afterApply only when at least one view received the call. The details navigation runs
 * once, while display state keeps the latest event of each kind for replay in queue order.
 */
package com.welravia.mainapp.sollarix.view;

/**
 * The implementation of GuestView that broadcasts the messages to all listeners.
 */
public class GuestViewBroadcaster extends moxy.viewstate.MvpViewState<GuestView> implements GuestView {

    /**
     * This method is not declared in GuestView itself; it reaches GuestView through TimeRangeView,
     * which is why this broadcaster must implement it.
     */
    @Override
    public void openAccessDetailsScreen(final long guestId, final long accessId) {
        final OpenAccessDetailsEvent event =
                new OpenAccessDetailsEvent(guestId, accessId);
        viewCommands.beforeApply(event);

        // With no view attached, afterApply is not called, so the one-shot navigation stays queued
        // and runs when the next view attaches.
        if (views != null && !views.isEmpty()) {
            for (GuestView listener : views) {
                listener.openAccessDetailsScreen(guestId, accessId);
            }

            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showGuest(final com.welravia.mainapp.sollarix.model.Guest2 guest) {
        final ShowGuestEvent event = new ShowGuestEvent(guest);
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (GuestView listener : views) {
                listener.showGuest(guest);
            }

            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showNext(final boolean enabled) {
        final ShowNextEvent event = new ShowNextEvent(enabled);
        // Only the latest showNext stays in the queue, so showNext(true) followed by
        // showNext(false) replays just false to a late view.
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (GuestView listener : views) {
                listener.showNext(enabled);
            }

            viewCommands.afterApply(event);
        }
    }

    @Override
    public void hideGuest() {
        final HideGuestEvent event = new HideGuestEvent();
        // HideGuestEvent and ShowGuestEvent are separate events, so each keeps its own latest copy
        // and their order decides the replay. For example, showGuest(a), hideGuest(), showGuest(b)
        // queues hide then show b, leaving the guest shown, while showGuest(a), hideGuest() leaves
        // it hidden.
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (GuestView listener : views) {
                listener.hideGuest();
            }

            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showTitle(final String title) {
        final ShowTitleEvent event = new ShowTitleEvent(title);
        // A newer title replaces the queued one, so a late view gets only the last text, including
        // null if null was passed.
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (GuestView listener : views) {
                listener.showTitle(title);
            }

            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showProgress(final boolean show) {
        final ShowProgressEvent event = new ShowProgressEvent(show);
        // Calling showProgress(true) and then showProgress(false) leaves one queued event with
        // false, so a late view starts without the indicator.
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (GuestView listener : views) {
                listener.showProgress(show);
            }

            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showError(final boolean show, final String message) {
        final ShowErrorEvent event = new ShowErrorEvent(show, message);
        // The flag and the message are replayed together, and a later call with show false
        // replaces an earlier visible error.
        viewCommands.beforeApply(event);

        if (views != null && !views.isEmpty()) {
            for (GuestView listener : views) {
                listener.showError(show, message);
            }

            viewCommands.afterApply(event);
        }
    }

    /**
     * Events are inner classes, so each keeps a reference to this broadcaster. This one is
     * registered under the tag openAccessDetailsScreen with OneExecutionStateStrategy, while apply replays
     * openAccessDetailsScreen with the stored ids.
     */
    public class OpenAccessDetailsEvent
            extends moxy.viewstate.ViewCommand<GuestView> {
        /**
         * Both ids are kept so a replay opens the same guest's access details as the live call
         * did.
         */
        public final long guestId;
        public final long accessId;

        OpenAccessDetailsEvent(final long guestId, final long accessId) {
            super("openAccessDetailsScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.guestId = guestId;
            this.accessId = accessId;
        }

        @Override
        public void apply(final GuestView listener) {
            listener.openAccessDetailsScreen(guestId, accessId);
        }
    }

    /**
     * The remaining events use AddToEndSingleStrategy. They store their arguments unchanged, including a
     * null guest, title or message, so apply passes the same values back.
     */
    public class ShowGuestEvent extends moxy.viewstate.ViewCommand<GuestView> {
        public final com.welravia.mainapp.sollarix.model.Guest2 guest;

        ShowGuestEvent(com.welravia.mainapp.sollarix.model.Guest2 guest) {
            super("showGuest", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.guest = guest;
        }

        @Override
        public void apply(final GuestView listener) {
            listener.showGuest(guest);
        }
    }

    public class ShowNextEvent extends moxy.viewstate.ViewCommand<GuestView> {
        public final boolean enabled;

        ShowNextEvent(boolean enabled) {
            super("showNext", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(final GuestView listener) {
            listener.showNext(enabled);
        }
    }

    /**
     * Carries no data; replaying it just hides the guest again on the new view.
     */
    public class HideGuestEvent extends moxy.viewstate.ViewCommand<GuestView> {
        HideGuestEvent() {
            super("hideGuest", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(final GuestView listener) {
            listener.hideGuest();
        }
    }

    public class ShowTitleEvent extends moxy.viewstate.ViewCommand<GuestView> {
        public final String title;

        ShowTitleEvent(final String title) {
            super("showTitle", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(final GuestView listener) {
            listener.showTitle(title);
        }
    }

    public class ShowProgressEvent extends moxy.viewstate.ViewCommand<GuestView> {
        public final boolean show;

        ShowProgressEvent(final boolean show) {
            super("showProgress", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(final GuestView listener) {
            listener.showProgress(show);
        }
    }

    public class ShowErrorEvent extends moxy.viewstate.ViewCommand<GuestView> {
        public final boolean show;
        public final String message;

        ShowErrorEvent(final boolean show, final String message) {
            super("showError", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
            this.message = message;
        }

        @Override
        public void apply(final GuestView listener) {
            listener.showError(show, message);
        }
    }
}
