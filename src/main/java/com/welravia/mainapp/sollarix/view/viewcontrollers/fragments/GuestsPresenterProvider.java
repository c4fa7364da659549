package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.SollarixGuestsPresenter;

import java.util.ArrayList;
import java.util.List;

public class GuestsPresenterProvider extends v2.h_2<SollarixGuestsFragment> {
    @Override
    public List<w2.a_2<SollarixGuestsFragment>> a() {
        // One binding only; it fills presenter37.
        List<w2.a_2<SollarixGuestsFragment>> _list = new ArrayList<>(1);
        _list.add(new GuestsPresenterBinding());
        return _list;
    }

    public class GuestsPresenterBinding extends w2.a_2<SollarixGuestsFragment> {
        public GuestsPresenterBinding() {
            // SollarixGuestsPresenter here must match the cast in a(instance, presenter), or a
            // ClassCastException follows.
            super("presenter", PresenterType.LOCAL, null, SollarixGuestsPresenter.class);
        }

        @Override
        public void a(SollarixGuestsFragment instance, v2.d_2 presenter) {
            instance.presenter37 = (SollarixGuestsPresenter) presenter;
        }

        @Override
        public v2.d_2<?> e(SollarixGuestsFragment delegated) {
            // Created directly, without consulting the fragment.
            return new SollarixGuestsPresenter();
        }
    }
}
