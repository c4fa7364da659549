package com.welravia.mainapp.requests.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.core.presenter.BaseActivityLogPresenter;

import java.util.ArrayList;
import java.util.List;

import app.presenter.registry.d_2;

public class ActivityLogPresenterBinder extends v2.h_2<RepairRequestActivityLogFragment> {
    @Override
    public List<w2.a_2<RepairRequestActivityLogFragment>> a() {
        // Always a single binding.
        List<w2.a_2<RepairRequestActivityLogFragment>> result = new ArrayList<>(1);
        result.add(new ActivityLogPresenterBinding());
        return result;
    }

    public class ActivityLogPresenterBinding extends w2.a_2<RepairRequestActivityLogFragment> {
        public ActivityLogPresenterBinding() {
            // Binds BaseActivityLogPresenter, LOCAL, under the tag "presenter". Keep this class
            // and the cast below in step.
            super("presenter", PresenterType.LOCAL, null, BaseActivityLogPresenter.class);
        }

        @Override
        public void a(RepairRequestActivityLogFragment target, d_2 presenter) {
            // Throws ClassCastException if the presenter passed in is not a
            // BaseActivityLogPresenter.
            target.presenter = (BaseActivityLogPresenter) presenter;
        }

        @Override
        public d_2<?> e(RepairRequestActivityLogFragment target) {
            // The fragment constructs its own presenter.
            return target.createPresenter();
        }
    }
}
