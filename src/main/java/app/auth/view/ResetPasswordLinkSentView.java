package app.auth.view;

import base.AmenityModuleContract;

/**
 * ResetPasswordView extends this, so its dispatcher also replays this navigation.
 */
public interface ResetPasswordLinkSentView extends moxy.MvpView, AmenityModuleContract {

    void openResetPasswordLinkSentScreen();
}
