package app.auth.view;

import base.AmenityModuleContract;

/**
 * ResetPasswordView extends this, so its dispatcher also replays this navigation.
 */
public interface ResetPasswordLinkSentView extends v2.g_2, AmenityModuleContract {

    void openResetPasswordLinkSentScreen();
}
