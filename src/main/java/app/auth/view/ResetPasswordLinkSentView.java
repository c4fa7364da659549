/*
 * Declares one call, with no arguments, that opens the link-sent screen.
 */
package app.auth.view;

import contract.AmenityModuleContract;

public interface ResetPasswordLinkSentView extends moxy.MvpView, AmenityModuleContract {

    void openResetPasswordLinkSentScreen();
}
