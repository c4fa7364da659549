package com.welravia.mainapp.profile.view.adapters;

public interface ProfileAdapterListener {

    /**
     * Takes no arguments; the password row of the login and password list is the only caller.
     */
    void onPasswordClick();

}
