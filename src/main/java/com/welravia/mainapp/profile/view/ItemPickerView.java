package com.welravia.mainapp.profile.view;

import contract.AmenityModuleContract;
import app.presenter.registry.AmenityModuleTabView;

/**
 * ItemListView extends this; ItemPickerViewState queues onItemPicked to run only once.
 */
public interface ItemPickerView extends AmenityModuleTabView, AmenityModuleContract {
    void onItemPicked();
}
