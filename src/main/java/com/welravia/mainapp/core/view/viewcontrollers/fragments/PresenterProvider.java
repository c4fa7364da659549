package com.welravia.mainapp.core.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.core.presenter.RefreshablePresenter;

import java.util.ArrayList;
import java.util.List;

import app.presenter.registry.d_2;
import app.presenter.registry.h_2;
import w2.a_2;

    /**
     * Binds a RefreshablePresenter into every BasePresenterFragment through its presenter field.
     */
    public class PresenterProvider extends h_2<BasePresenterFragment> {
        @Override
        public List<a_2<BasePresenterFragment>> a() {
            List<a_2<BasePresenterFragment>> list = new ArrayList<a_2<BasePresenterFragment>>(1);

            list.add(new PresenterBinding());

            return list;
        }

        public class PresenterBinding extends a_2<BasePresenterFragment> {
            public PresenterBinding() {
                super("presenter", PresenterType.LOCAL, null, RefreshablePresenter.class);
            }

            @Override
            public void a(BasePresenterFragment target, d_2 presenter) {
                // Throws ClassCastException if the supplied presenter is not a
                // RefreshablePresenter.
                target.presenter = (RefreshablePresenter) presenter;
            }

            @Override
            public d_2<?> e(BasePresenterFragment delegated) {
                // Construction is left to the fragment's createPresenter(), so each fragment
                // decides which presenter instance is used.
                return delegated.createPresenter();
            }
        }
    }
