package com.welravia.mainapp.profile.presenter;

import com.welravia.mainapp.profile.view.LoginInfoViewState;

import app.presenter.registry.g_2;

public class ProfileInfoPresenter extends v2.k_2 {

    @Override
    public x2.a_2<? extends g_2> a() {
        // Each call builds a new LoginInfoViewState; nothing is cached here.
        return new LoginInfoViewState();
    }

}
