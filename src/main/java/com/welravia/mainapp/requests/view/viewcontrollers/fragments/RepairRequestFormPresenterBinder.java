/*
 * Tells the Moxy MVP library how to give a RepairRequestFormFragment its
 * RepairRequestFormPresenter. Moxy reads the single field from getPresenterFields, asks
 * providePresenter for an instance when it needs one, and stores it in the fragment through bind.
 */
package com.welravia.mainapp.requests.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.requests.presenter.RepairRequestFormPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

public class RepairRequestFormPresenterBinder extends com.arellomobile.mvp.PresenterBinder<RepairRequestFormFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<RepairRequestFormFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<RepairRequestFormFragment>> result = new ArrayList<>(1);
        result.add(new RepairRequestFormPresenterBinding());
        return result;
    }

    public class RepairRequestFormPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<RepairRequestFormFragment> {
        public RepairRequestFormPresenterBinding() {
            // LOCAL RepairRequestFormPresenter under the tag "presenter". This class and the cast
            // in bind() must agree.
            super("presenter", PresenterType.LOCAL, null, RepairRequestFormPresenter.class);
        }

        @Override
        public void bind(RepairRequestFormFragment target, MvpPresenter presenter) {
            // The presenter is assigned into the fragment's field; a presenter of any other type
            // would fail this cast with ClassCastException.
            target.presenter = (RepairRequestFormPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RepairRequestFormFragment target) {
            // Built by the fragment's own createPresenter rather than by a constructor call here.
            return target.createPresenter();
        }
    }
}
