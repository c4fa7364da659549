package com.welravia.mainapp.profile.view.adapters;

import android.view.View;

import com.welravia.mainapp.profile.view.PhoneNumberListener;

/**
 * Extends PhoneNumberListener, so one implementer also receives its callbacks.
 */
public interface ProfileAdapterView extends PhoneNumberListener{

    /**
     * hasPhoto is true when the header shows a photo, which the popup then offers to delete.
     */
    void onPhotoClick(View photoView, boolean hasPhoto);

    void setWorkPhone(String workPhone);

    void setEmergencyContactInfo(String emergencyContactInfo);

    void setHomePhone(String homePhone);

    void onLogoutClick();

    void onSendUserFeedbackClick();

    void onNotificationPreferencesClick();

    void setCellPhone(String cellPhone);

    void setEmailAddress(String emailAddress);

    void setPushNotificationsEnabled(boolean isEnabled);

}
