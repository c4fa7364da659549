package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.RoutineEditPresenter;

import java.util.ArrayList;
import java.util.List;

public class RoutineDescriptionPresenterProvider extends v2.h_2<SollarixRoutineDescriptionFragment> {
    @Override
    public List<w2.a_2<SollarixRoutineDescriptionFragment>> a() {
        // Lists one binding, for presenter29.
        List<w2.a_2<SollarixRoutineDescriptionFragment>> _list = new ArrayList<>(1);
        _list.add(new RoutineDescriptionPresenterBinding());
        return _list;
    }

    public class RoutineDescriptionPresenterBinding extends w2.a_2<SollarixRoutineDescriptionFragment> {
        public RoutineDescriptionPresenterBinding() {
            // RoutineEditPresenter here must match the cast in a(instance, presenter); any other
            // class fails with ClassCastException.
            super("presenter", PresenterType.LOCAL, null, RoutineEditPresenter.class);
        }

        @Override
        public void a(SollarixRoutineDescriptionFragment instance, v2.d_2 presenter) {
            instance.presenter29 = (RoutineEditPresenter) presenter;
        }

        @Override
        public v2.d_2<?> e(SollarixRoutineDescriptionFragment delegated) {
            // The fragment builds its presenter via createPresenter.
            return delegated.createPresenter();
        }
    }
}
