package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.SollarixGuestAccessPresenter;

import java.util.ArrayList;
import java.util.List;

public class GuestAccessPresenterProvider extends v2.h_2<SollarixGuestAccessFragment> {
    @Override
    public List<w2.a_2<SollarixGuestAccessFragment>> a() {
        // Exactly one binding, for presenter34.
        List<w2.a_2<SollarixGuestAccessFragment>> _list = new ArrayList<>(1);
        _list.add(new GuestAccessPresenterBinding());
        return _list;
    }

    public class GuestAccessPresenterBinding extends w2.a_2<SollarixGuestAccessFragment> {
        public GuestAccessPresenterBinding() {
            // The class named here and the cast in a(instance, presenter) must agree, or a
            // ClassCastException follows.
            super("presenter", PresenterType.LOCAL, null, SollarixGuestAccessPresenter.class);
        }

        @Override
        public void a(SollarixGuestAccessFragment instance, v2.d_2 presenter) {
            instance.presenter34 = (SollarixGuestAccessPresenter) presenter;
        }

        @Override
        public v2.d_2<?> e(SollarixGuestAccessFragment delegated) {
            // Construction is delegated to the fragment's createPresenter.
            return delegated.createPresenter();
        }
    }
}
