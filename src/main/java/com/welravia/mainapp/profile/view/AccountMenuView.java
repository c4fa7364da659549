package com.welravia.mainapp.profile.view;

import contract.AmenityModuleContract;
import moxy.MvpView;

/**
 * Both callbacks take no arguments; the implementer opens the notification preferences or the feedback screen.
 */
public interface AccountMenuView extends MvpView, AmenityModuleContract {
    void openNotificationPreferencesScreen();

    void openSendUserFeedbackScreen();
}
