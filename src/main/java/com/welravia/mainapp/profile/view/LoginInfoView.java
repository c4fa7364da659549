/*
 * Password navigation view that also shows login details for an Occupant.
 */
package com.welravia.mainapp.profile.view;

import com.welravia.mainapp.unitlookup.model.Occupant;

public interface LoginInfoView extends PasswordNavigationView {

    void showLoginInfo(Occupant occupant);
}
