package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.GuestPresenter;

import java.util.ArrayList;
import java.util.List;

public class GuestFragmentPresenterProvider extends v2.h_2<SollarixGuestFragment> {
    @Override
    public List<w2.a_2<SollarixGuestFragment>> a() {
        // One binding only; it fills presenter28.
        List<w2.a_2<SollarixGuestFragment>> _list = new ArrayList<>(1);
        _list.add(new GuestFragmentPresenterBinding());
        return _list;
    }

    public class GuestFragmentPresenterBinding extends w2.a_2<SollarixGuestFragment> {
        public GuestFragmentPresenterBinding() {
            // GuestPresenter here must match the cast in a(instance, presenter), or a
            // ClassCastException follows.
            super("presenter", PresenterType.LOCAL, null, GuestPresenter.class);
        }

        @Override
        public void a(SollarixGuestFragment instance, v2.d_2 presenter) {
            instance.presenter28 = (GuestPresenter) presenter;
        }

        @Override
        public v2.d_2<?> e(SollarixGuestFragment delegated) {
            // The fragment supplies the presenter through createPresenter.
            return delegated.createPresenter();
        }
    }
}
