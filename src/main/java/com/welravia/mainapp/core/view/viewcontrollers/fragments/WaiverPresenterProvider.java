package com.welravia.mainapp.core.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.core.presenter.WaiverPresenter;

import java.util.ArrayList;
import java.util.List;

import app.presenter.registry.d_2;
import app.presenter.registry.h_2;
import w2.a_2;

public class WaiverPresenterProvider extends h_2<WaiverFragment> {
    @Override
    public List<a_2<WaiverFragment>> a() {
        // Capacity 1 matches the single binding added below.
        List<a_2<WaiverFragment>> list = new ArrayList<a_2<WaiverFragment>>(1);

        list.add(new WaiverPresenterBinding());

        return list;
    }

    public class WaiverPresenterBinding extends a_2<WaiverFragment> {
        public WaiverPresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, WaiverPresenter.class);
        }

        @Override
        public void a(WaiverFragment target, d_2 presenter) {
            // Throws ClassCastException if the supplied presenter is not a WaiverPresenter.
            target.presenter21 = (WaiverPresenter) presenter;
        }

        @Override
        public d_2<?> e(WaiverFragment delegated) {
            // Creation is left to the fragment, so it controls how its presenter is built.
            return delegated.createPresenter();
        }
    }
}
