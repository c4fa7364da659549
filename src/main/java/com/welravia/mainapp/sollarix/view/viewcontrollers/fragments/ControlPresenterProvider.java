package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.SollarixControlPresenter;

import java.util.ArrayList;
import java.util.List;

public class ControlPresenterProvider extends v2.h_2<SollarixControlFragment> {
    @Override
    public List<w2.a_2<SollarixControlFragment>> a() {
        // One binding only; it fills presenter33.
        List<w2.a_2<SollarixControlFragment>> _list = new ArrayList<>(1);
        _list.add(new ControlPresenterBinding());
        return _list;
    }

    public class ControlPresenterBinding extends w2.a_2<SollarixControlFragment> {
        public ControlPresenterBinding() {
            // Keep this class in step with the cast in a(instance, presenter).
            super("presenter", PresenterType.LOCAL, null, SollarixControlPresenter.class);
        }

        @Override
        public void a(SollarixControlFragment instance, v2.d_2 presenter) {
            instance.presenter33 = (SollarixControlPresenter) presenter;
        }

        @Override
        public v2.d_2<?> e(SollarixControlFragment delegated) {
            // Builds the presenter directly and never consults the fragment for it.
            return new SollarixControlPresenter();
        }
    }
}
