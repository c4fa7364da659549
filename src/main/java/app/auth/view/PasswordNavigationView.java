package app.auth.view;

import base.AmenityModuleContract;

/**
 * The result flag, title and message travel together as one call.
 */
public interface PasswordNavigationView extends v2.g_2, AmenityModuleContract {

    void openResetPasswordResultScreen(boolean result, String title, String message);
}
