package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.SollarixRoutineTimeTriggerPresenter;

import java.util.ArrayList;
import java.util.List;

public class RoutineTimeTriggerPresenterProvider extends v2.h_2<SollarixRoutineTimeTriggerFragment> {
    @Override
    public List<w2.a_2<SollarixRoutineTimeTriggerFragment>> a() {
        // Holds a single binding, so presenter30 is the only field this provider fills.
        List<w2.a_2<SollarixRoutineTimeTriggerFragment>> _list = new ArrayList<>(1);
        _list.add(new RoutineTimeTriggerPresenterBinding());
        return _list;
    }

    public class RoutineTimeTriggerPresenterBinding extends w2.a_2<SollarixRoutineTimeTriggerFragment> {
        public RoutineTimeTriggerPresenterBinding() {
            // SollarixRoutineTimeTriggerPresenter here must match the cast below; any other presenter
            // class fails with ClassCastException.
            super("presenter", PresenterType.LOCAL, null, SollarixRoutineTimeTriggerPresenter.class);
        }

        @Override
        public void a(SollarixRoutineTimeTriggerFragment instance, v2.d_2 presenter) {
            instance.presenter30 = (SollarixRoutineTimeTriggerPresenter) presenter;
        }

        @Override
        public v2.d_2<?> e(SollarixRoutineTimeTriggerFragment delegated) {
            // The fragment builds the presenter through createPresenter.
            return delegated.createPresenter();
        }
    }
}
