/*
 * Gives SollarixGuestFragment its GuestPresenter through the MVP delegate. getPresenterFields
 * returns the one binding, and the delegate gets a presenter from providePresenter. It then passes
 * that presenter to bind, which stores it in the fragment. The presenter is scoped LOCAL, so it
 * belongs to this fragment rather than being shared.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.GuestPresenter;

import java.util.ArrayList;
import java.util.List;

public class GuestFragmentPresenterProvider extends com.arellomobile.mvp.PresenterBinder<SollarixGuestFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SollarixGuestFragment>> getPresenterFields() {
        // One binding only; it fills presenter.
        List<com.arellomobile.mvp.presenter.PresenterField<SollarixGuestFragment>> _list = new ArrayList<>(1);
        _list.add(new GuestFragmentPresenterBinding());
        return _list;
    }

    public class GuestFragmentPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<SollarixGuestFragment> {
        public GuestFragmentPresenterBinding() {
            // GuestPresenter here must match the cast in bind(instance, presenter), or a
            // ClassCastException follows.
            super("presenter", PresenterType.LOCAL, null, GuestPresenter.class);
        }

        /**
         * Assignment only; the fragment's presenter field must be non-private for this write to
         * compile.
         */
        @Override
        public void bind(SollarixGuestFragment instance, moxy.MvpPresenter presenter) {
            instance.presenter = (GuestPresenter) presenter;
        }

        /**
         * The fragment builds its own presenter through createPresenter, so any setup it needs
         * lives there.
         */
        @Override
        public moxy.MvpPresenter<?> providePresenter(SollarixGuestFragment delegated) {
            return delegated.createPresenter();
        }
    }
}
