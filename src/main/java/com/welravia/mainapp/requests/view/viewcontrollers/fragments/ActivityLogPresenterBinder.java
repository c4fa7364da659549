/*
 * Tells the Moxy MVP library how to attach a BaseActivityLogPresenter to a
 * RepairRequestActivityLogFragment. getPresenterFields exposes one field description. Moxy asks
 * that field's providePresenter for an instance when it needs one, then hands the presenter to
 * bind, which stores it in the fragment's presenter field.
 */
package com.welravia.mainapp.requests.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.core.presenter.BaseActivityLogPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

public class ActivityLogPresenterBinder extends com.arellomobile.mvp.PresenterBinder<RepairRequestActivityLogFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<RepairRequestActivityLogFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<RepairRequestActivityLogFragment>> result = new ArrayList<>(1);
        result.add(new ActivityLogPresenterBinding());
        return result;
    }

    public class ActivityLogPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<RepairRequestActivityLogFragment> {
        public ActivityLogPresenterBinding() {
            // Registered as LOCAL under the tag "presenter". bind casts to
            // BaseActivityLogPresenter, so this class argument and that cast must name the same
            // type.
            super("presenter", PresenterType.LOCAL, null, BaseActivityLogPresenter.class);
        }

        @Override
        public void bind(RepairRequestActivityLogFragment target, MvpPresenter presenter) {
            target.presenter = (BaseActivityLogPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RepairRequestActivityLogFragment target) {
            return target.createPresenter();
        }
    }
}
