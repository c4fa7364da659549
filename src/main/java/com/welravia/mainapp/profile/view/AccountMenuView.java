package com.welravia.mainapp.profile.view;

import contract.AmenityModuleContract;
import app.presenter.registry.AmenityModuleTabView;

/**
 * Both callbacks take no arguments; the implementer decides what saving or cancelling covers.
 */
public interface AccountMenuView extends AmenityModuleTabView, AmenityModuleContract {
    void onSaveClick();

    void onCancelClick();
}
