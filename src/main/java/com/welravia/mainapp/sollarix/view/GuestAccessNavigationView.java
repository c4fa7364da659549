package com.welravia.mainapp.sollarix.view;

/**
 * GuestAccessView2 extends this, and GuestAccessBroadcaster forwards both methods.
 */
public interface GuestAccessNavigationView
        extends moxy.MvpView, contract.AmenityModuleContract {

    /** Open new guest screen. */
    void openNewGuestScreen();

    /** Open reshare screen for existing guest access with id = guestId. */
    void openReshareGuestAccessScreen(long guestId);
}
