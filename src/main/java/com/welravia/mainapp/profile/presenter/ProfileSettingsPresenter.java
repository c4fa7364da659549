package com.welravia.mainapp.profile.presenter;

import com.welravia.mainapp.profile.view.ProfileViewDispatcher;

import app.presenter.registry.g_2;

public class ProfileSettingsPresenter extends v2.k_2 {
    /**
     * Creates a new view state instance.
     */
    @Override
    public x2.a_2<? extends g_2> a() {
        // Each call builds a new ProfileViewDispatcher; no instance is reused.
        return new ProfileViewDispatcher();
    }
}
