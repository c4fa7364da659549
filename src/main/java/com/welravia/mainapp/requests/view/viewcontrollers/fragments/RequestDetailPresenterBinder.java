package com.welravia.mainapp.requests.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.requests.presenter.RepairRequestFilterPresenter;

import java.util.ArrayList;
import java.util.List;

import app.presenter.registry.d_2;

public class RequestDetailPresenterBinder extends v2.h_2<SelectRequestStatusFragment> {
    @Override
    public List<w2.a_2<SelectRequestStatusFragment>> a() {
        // Always a single binding.
        List<w2.a_2<SelectRequestStatusFragment>> result = new ArrayList<>(1);
        result.add(new RequestDetailPresenterBinding());
        return result;
    }

    public class RequestDetailPresenterBinding extends w2.a_2<SelectRequestStatusFragment> {
        public RequestDetailPresenterBinding() {
            // SelectRequestStatusFragment is bound to RepairRequestFilterPresenter. The cast in
            // a() relies on this class.
            super("presenter", PresenterType.LOCAL, null, RepairRequestFilterPresenter.class);
        }

        @Override
        public void a(SelectRequestStatusFragment target, d_2 presenter) {
            // Throws ClassCastException for any other presenter type.
            target.presenter = (RepairRequestFilterPresenter) presenter;
        }

        @Override
        public d_2<?> e(SelectRequestStatusFragment target) {
            // Ignores the fragment and always builds a no-argument RepairRequestFilterPresenter,
            // unlike bindings that call createPresenter().
            return new RepairRequestFilterPresenter();
        }
    }
}
