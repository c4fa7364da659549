package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.SollarixRoutineDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

public class RoutineDetailsPresenterProvider extends v2.h_2<SollarixRoutineDetailsFragment> {
    @Override
    public List<w2.a_2<SollarixRoutineDetailsFragment>> a() {
        // Holds a single binding, which fills presenter41.
        List<w2.a_2<SollarixRoutineDetailsFragment>> _list = new ArrayList<>(1);
        _list.add(new RoutineDetailsPresenterBinding());
        return _list;
    }

    public class RoutineDetailsPresenterBinding extends w2.a_2<SollarixRoutineDetailsFragment> {
        public RoutineDetailsPresenterBinding() {
            // Keep this class in step with the cast below, or assignment throws
            // ClassCastException.
            super("presenter", PresenterType.LOCAL, null, SollarixRoutineDetailsPresenter.class);
        }

        @Override
        public void a(SollarixRoutineDetailsFragment instance, v2.d_2 presenter) {
            instance.presenter41 = (SollarixRoutineDetailsPresenter) presenter;
        }

        @Override
        public v2.d_2<?> e(SollarixRoutineDetailsFragment delegated) {
            // Construction is left to the fragment's createPresenter.
            return delegated.createPresenter();
        }
    }
}
