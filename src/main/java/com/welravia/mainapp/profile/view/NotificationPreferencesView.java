package com.welravia.mainapp.profile.view;

import com.welravia.mainapp.profile.view.adapters.ProfileAdapterMarker;
import app.presenter.registry.AmenityModuleTabView;

import java.util.List;

/**
 * Unlike its sibling views, this one does not extend AmenityModuleContract.
 */
public interface NotificationPreferencesView extends AmenityModuleTabView {

    void showNotificationPreferences(List<? extends ProfileAdapterMarker> items);
}
