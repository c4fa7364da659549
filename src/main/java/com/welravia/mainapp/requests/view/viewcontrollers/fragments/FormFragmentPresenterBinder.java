package com.welravia.mainapp.requests.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.requests.presenter.RepairRequestCommentPresenter;

import java.util.ArrayList;
import java.util.List;

import app.presenter.registry.d_2;

public class FormFragmentPresenterBinder extends v2.h_2<NewActivityLogFragment> {
    @Override
    public List<w2.a_2<NewActivityLogFragment>> a() {
        // Always a single binding.
        List<w2.a_2<NewActivityLogFragment>> result = new ArrayList<>(1);
        result.add(new FormFragmentPresenterBinding());
        return result;
    }

    public class FormFragmentPresenterBinding extends w2.a_2<NewActivityLogFragment> {
        public FormFragmentPresenterBinding() {
            // LOCAL RepairRequestCommentPresenter under the tag "presenter". The cast in a()
            // depends on this class.
            super("presenter", PresenterType.LOCAL, null, RepairRequestCommentPresenter.class);
        }

        @Override
        public void a(NewActivityLogFragment target, d_2 presenter) {
            // Throws ClassCastException for any other presenter type.
            target.presenter = (RepairRequestCommentPresenter) presenter;
        }

        @Override
        public d_2<?> e(NewActivityLogFragment target) {
            // Creation is left to NewActivityLogFragment.createPresenter().
            return target.createPresenter();
        }
    }
}
