/*
 * Moxy view with one no-argument callback, onItemPicked, plus the module contract.
 */
package com.welravia.mainapp.profile.view;

import contract.AmenityModuleContract;
import moxy.MvpView;

public interface ItemPickerView extends MvpView, AmenityModuleContract {
    void onItemPicked();
}
