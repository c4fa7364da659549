package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.SollarixRoutinesScenesPresenter;

import java.util.ArrayList;
import java.util.List;

public class RoutinesScenesPresenterProvider extends v2.h_2<SollarixRoutineScenesFragment> {
    @Override
    public List<w2.a_2<SollarixRoutineScenesFragment>> a() {
        // Lists one binding, which fills presenter42.
        List<w2.a_2<SollarixRoutineScenesFragment>> _list = new ArrayList<>(1);
        _list.add(new RoutinesScenesPresenterBinding());
        return _list;
    }

    public class RoutinesScenesPresenterBinding extends w2.a_2<SollarixRoutineScenesFragment> {
        public RoutinesScenesPresenterBinding() {
            // The class named here must match the cast in a(instance, presenter), or the
            // assignment throws ClassCastException.
            super("presenter", PresenterType.LOCAL, null, SollarixRoutinesScenesPresenter.class);
        }

        @Override
        public void a(SollarixRoutineScenesFragment instance, v2.d_2 presenter) {
            instance.presenter42 = (SollarixRoutinesScenesPresenter) presenter;
        }

        @Override
        public v2.d_2<?> e(SollarixRoutineScenesFragment delegated) {
            // Built directly here; nothing from the fragment reaches the constructor.
            return new SollarixRoutinesScenesPresenter();
        }
    }
}
