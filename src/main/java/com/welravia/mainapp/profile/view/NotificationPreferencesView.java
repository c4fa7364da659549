/*
 * Moxy view that receives notification preference items as a list of any ProfileAdapterMarker
 * subtype.
 */
package com.welravia.mainapp.profile.view;

import com.welravia.mainapp.profile.view.adapters.ProfileAdapterMarker;
import moxy.MvpView;

import java.util.List;

public interface NotificationPreferencesView extends MvpView {

    void showNotificationPreferences(List<? extends ProfileAdapterMarker> items);
}
