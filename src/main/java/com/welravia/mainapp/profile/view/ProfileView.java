/*
 * Lists the calls a presenter makes on the profile screen; ProfileViewDispatcher records each of
 * them, along with openSendUserFeedbackScreen and openNotificationPreferencesScreen, which reach
 * this type through AccountMenuView.
 */
package com.welravia.mainapp.profile.view;

import com.welravia.mainapp.profile.model.ProfilePickerType;
import com.welravia.mainapp.profile.presenter.ProfileMode;
import com.welravia.mainapp.unitlookup.model.Occupant;

public interface ProfileView extends AccountMenuView {

    void showLogoutConfirmationDialog(String title, String message, String confirmText);

    void updateProfileInfo(Occupant occupant, ProfileMode mode, boolean showAllPhones, boolean showPhoto);

    void updateMode(ProfileMode mode);

    void showTitle(String title);

    void openPicker(String updatedItemId, ProfilePickerType pickerType);

    void updatePushNotificationsSettings(boolean showNotificationToggle, boolean notificationsEnabled);

    void showValidationMessage(String message);

}
