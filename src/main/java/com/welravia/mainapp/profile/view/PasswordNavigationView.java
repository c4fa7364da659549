/*
 * Moxy view exposing one no-argument call that opens the change-password screen.
 */
package com.welravia.mainapp.profile.view;

import contract.AmenityModuleContract;
import moxy.MvpView;

public interface PasswordNavigationView extends MvpView, AmenityModuleContract {
    void openChangePasswordScreen();
}
