package com.welravia.mainapp.profile.view;

import contract.AmenityModuleContract;
import app.presenter.registry.AmenityModuleTabView;

/**
 * LoginInfoView extends this. LoginInfoViewState queues openChangePasswordScreen to run only once.
 */
public interface PasswordNavigationView extends AmenityModuleTabView, AmenityModuleContract {
    void openChangePasswordScreen();
}
