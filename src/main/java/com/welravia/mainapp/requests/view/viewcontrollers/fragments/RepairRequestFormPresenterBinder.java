package com.welravia.mainapp.requests.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.requests.presenter.RepairRequestFormPresenter;

import java.util.ArrayList;
import java.util.List;

import app.presenter.registry.d_2;

public class RepairRequestFormPresenterBinder extends v2.h_2<RepairRequestFormFragment> {
    @Override
    public List<w2.a_2<RepairRequestFormFragment>> a() {
        // Always a single binding.
        List<w2.a_2<RepairRequestFormFragment>> result = new ArrayList<>(1);
        result.add(new RepairRequestFormPresenterBinding());
        return result;
    }

    public class RepairRequestFormPresenterBinding extends w2.a_2<RepairRequestFormFragment> {
        public RepairRequestFormPresenterBinding() {
            // LOCAL RepairRequestFormPresenter under the tag "presenter". This class and the cast
            // in a() must agree.
            super("presenter", PresenterType.LOCAL, null, RepairRequestFormPresenter.class);
        }

        @Override
        public void a(RepairRequestFormFragment target, d_2 presenter) {
            // Any other presenter type fails here with ClassCastException.
            target.presenter = (RepairRequestFormPresenter) presenter;
        }

        @Override
        public d_2<?> e(RepairRequestFormFragment target) {
            // The form fragment builds its own presenter.
            return target.createPresenter();
        }
    }
}
