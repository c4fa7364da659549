/*
 * Moxy view with a single no-argument callback, which the change-password view inherits.
 */
package com.welravia.mainapp.profile.view;

import contract.AmenityModuleContract;
import moxy.MvpView;

public interface PasswordSavedView extends MvpView, AmenityModuleContract {
    void onPasswordSaved();
}
