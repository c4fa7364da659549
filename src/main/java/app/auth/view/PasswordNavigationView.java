/*
 * Declares one navigation call that carries a result flag, a title and a message.
 */
package app.auth.view;

import contract.AmenityModuleContract;

public interface PasswordNavigationView extends moxy.MvpView, AmenityModuleContract {

    void openResetPasswordResultScreen(boolean result, String title, String message);
}
