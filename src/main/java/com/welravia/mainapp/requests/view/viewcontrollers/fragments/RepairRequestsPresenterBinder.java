/*
 * Binds a RepairRequestsPresenter to RepairRequestsFragment for the Moxy MVP library. Moxy takes
 * the one field from getPresenterFields, creates the presenter through providePresenter and
 * injects it with bind.
 */
package com.welravia.mainapp.requests.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.requests.presenter.RepairRequestsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

public class RepairRequestsPresenterBinder extends com.arellomobile.mvp.PresenterBinder<RepairRequestsFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<RepairRequestsFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<RepairRequestsFragment>> result = new ArrayList<>(1);
        result.add(new RepairRequestsPresenterBinding());
        return result;
    }

    public class RepairRequestsPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<RepairRequestsFragment> {
        public RepairRequestsPresenterBinding() {
            // Unlike the LOCAL bindings beside it, this one uses PresenterType.WEAK and the tag
            // "RepairRequestsPresenter" instead of "presenter".
            super("RepairRequestsPresenter", PresenterType.WEAK, null, RepairRequestsPresenter.class);
        }

        @Override
        public void bind(RepairRequestsFragment target, MvpPresenter presenter) {
            target.presenter = (RepairRequestsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RepairRequestsFragment target) {
            // Constructs the presenter directly, so the fragment has no say in how it is created.
            return new RepairRequestsPresenter();
        }
    }
}
