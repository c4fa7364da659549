/*
 * Connects SelectRequestStatusFragment to a RepairRequestFilterPresenter for the Moxy MVP library.
 * Moxy reads the single field from getPresenterFields, creates the presenter with
 * providePresenter, and stores it in the fragment's presenter field through bind.
 */
package com.welravia.mainapp.requests.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.requests.presenter.RepairRequestFilterPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

public class RequestDetailPresenterBinder extends com.arellomobile.mvp.PresenterBinder<SelectRequestStatusFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SelectRequestStatusFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<SelectRequestStatusFragment>> result = new ArrayList<>(1);
        // Single entry, so there is one injected presenter per fragment.
        result.add(new RequestDetailPresenterBinding());
        return result;
    }

    public class RequestDetailPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<SelectRequestStatusFragment> {
        public RequestDetailPresenterBinding() {
            // SelectRequestStatusFragment is bound to RepairRequestFilterPresenter. The cast in
            // bind() relies on this class.
            super("presenter", PresenterType.LOCAL, null, RepairRequestFilterPresenter.class);
        }

        @Override
        public void bind(SelectRequestStatusFragment target, MvpPresenter presenter) {
            target.presenter = (RepairRequestFilterPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SelectRequestStatusFragment target) {
            // Built with a no-argument constructor, unlike the bindings that call the fragment's
            // createPresenter, so the fragment cannot shape how this presenter is created.
            return new RepairRequestFilterPresenter();
        }
    }
}
