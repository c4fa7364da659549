package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.SollarixScenesPresenter;

import java.util.ArrayList;
import java.util.List;

public class ScenesPresenterProvider extends v2.h_2<SollarixScenesFragment> {
    @Override
    public List<w2.a_2<SollarixScenesFragment>> a() {
        // One binding only; it fills presenter40.
        List<w2.a_2<SollarixScenesFragment>> _list = new ArrayList<>(1);
        _list.add(new ScenesPresenterBinding());
        return _list;
    }

    public class ScenesPresenterBinding extends w2.a_2<SollarixScenesFragment> {
        public ScenesPresenterBinding() {
            // SollarixScenesPresenter here must match the cast below, or a ClassCastException
            // follows.
            super("presenter", PresenterType.LOCAL, null, SollarixScenesPresenter.class);
        }

        @Override
        public void a(SollarixScenesFragment instance, v2.d_2 presenter) {
            instance.presenter40 = (SollarixScenesPresenter) presenter;
        }

        @Override
        public v2.d_2<?> e(SollarixScenesFragment delegated) {
            // Created directly, without consulting the fragment.
            return new SollarixScenesPresenter();
        }
    }
}
