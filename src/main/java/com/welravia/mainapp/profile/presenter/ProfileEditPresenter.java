package com.welravia.mainapp.profile.presenter;

import com.welravia.mainapp.profile.view.ItemPickerViewState;

import app.presenter.registry.g_2;

public class ProfileEditPresenter extends v2.k_2 {
    /**
     * Creates a new view state instance.
     */
    @Override
    public x2.a_2<? extends g_2> a() {
        // Each call returns its own ItemPickerViewState, separate from other presenters.
        return new ItemPickerViewState();
    }
}
