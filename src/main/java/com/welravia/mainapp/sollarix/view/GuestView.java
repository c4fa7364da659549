package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.Guest2;

/**
 * Represents the view for guest details screen.
 */
public interface GuestView extends TimeRangeView {

    /** Show details of the provided guest. */
    void showGuest(Guest2 guest);

    /** Toggle the next action. */
    void showNext(boolean enabled);

    /** Hide the guest. */
    void hideGuest();

    /** Set the title. */
    void showTitle(String text);

    /** Display progress bar. */
    void showProgress(boolean show);

    /** Show error message. */
    void showError(boolean show, String message);

    /** Default-argument helper; an omitted message becomes an empty string. */
    final class GuestView_Defaults {

        /**
         * A non-null handler always throws. Bit 2 of mask replaces message with an empty string
         * rather than null, so an omitted message never reaches listeners as null. Other bits are
         * ignored.
         */
        public static void showErrorDefaults(GuestView view, boolean show, String message, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showError");
            }
            view.showError(show, (mask & 2) != 0 ? "" : message);
        }

    }
}
