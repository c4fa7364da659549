package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.SollarixRoutinesPresenter;

import java.util.ArrayList;
import java.util.List;

public class RoutinesPresenterProvider extends v2.h_2<SollarixRoutinesFragment> {
    @Override
    public List<w2.a_2<SollarixRoutinesFragment>> a() {
        // Holds one binding, which fills presenter36.
        List<w2.a_2<SollarixRoutinesFragment>> _list = new ArrayList<>(1);
        _list.add(new RoutinesPresenterBinding());
        return _list;
    }

    public class RoutinesPresenterBinding extends w2.a_2<SollarixRoutinesFragment> {
        public RoutinesPresenterBinding() {
            // The class named here must match the cast below, or the assignment throws
            // ClassCastException.
            super("presenter", PresenterType.LOCAL, null, SollarixRoutinesPresenter.class);
        }

        @Override
        public void a(SollarixRoutinesFragment instance, v2.d_2 presenter) {
            instance.presenter36 = (SollarixRoutinesPresenter) presenter;
        }

        @Override
        public v2.d_2<?> e(SollarixRoutinesFragment delegated) {
            // Built directly here; the fragment has no say in its construction.
            return new SollarixRoutinesPresenter();
        }
    }
}
