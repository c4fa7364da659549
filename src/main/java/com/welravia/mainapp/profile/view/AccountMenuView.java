package com.welravia.mainapp.profile.view;

import contract.AmenityModuleContract;
import moxy.MvpView;

/**
 * Both callbacks take no arguments; the implementer decides what saving or cancelling covers.
 */
public interface AccountMenuView extends MvpView, AmenityModuleContract {
    void onSaveClick();

    void onCancelClick();
}
