package com.welravia.mainapp.requests.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.requests.presenter.RepairRequestsPresenter;

import java.util.ArrayList;
import java.util.List;

import app.presenter.registry.d_2;

public class RepairRequestsPresenterBinder extends v2.h_2<RepairRequestsFragment> {
    @Override
    public List<w2.a_2<RepairRequestsFragment>> a() {
        List<w2.a_2<RepairRequestsFragment>> result = new ArrayList<>(1);
        result.add(new RepairRequestsPresenterBinding());
        return result;
    }

    public class RepairRequestsPresenterBinding extends w2.a_2<RepairRequestsFragment> {
        public RepairRequestsPresenterBinding() {
            // WEAK and tagged "RepairRequestsPresenter", unlike the LOCAL "presenter" bindings.
            // Changing either changes how this instance is kept and looked up.
            super("RepairRequestsPresenter", PresenterType.WEAK, null, RepairRequestsPresenter.class);
        }

        @Override
        public void a(RepairRequestsFragment target, d_2 presenter) {
            // Throws ClassCastException for any other presenter type.
            target.presenter = (RepairRequestsPresenter) presenter;
        }

        @Override
        public d_2<?> e(RepairRequestsFragment target) {
            // Built without the fragment, so nothing from it reaches the presenter at creation.
            return new RepairRequestsPresenter();
        }
    }
}
