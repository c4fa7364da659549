package com.welravia.mainapp.profile.view;

import contract.AmenityModuleContract;
import app.presenter.registry.AmenityModuleTabView;

/**
 * Screens extending this get onPasswordSaved; ChangePasswordView builds on it.
 */
public interface PasswordSavedView extends AmenityModuleTabView, AmenityModuleContract {
    void onPasswordSaved();
}
