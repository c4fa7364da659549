/*
 * Binds a SollarixGuestAccessPresenter to SollarixGuestAccessFragment for the MVP delegate. Its
 * one PresenterField is tagged "presenter", the same name as the fragment field that bind fills.
 * The null argument gives no presenter id, and LOCAL keeps the instance to this fragment.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.SollarixGuestAccessPresenter;

import java.util.ArrayList;
import java.util.List;

public class GuestAccessPresenterProvider extends com.arellomobile.mvp.PresenterBinder<SollarixGuestAccessFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SollarixGuestAccessFragment>> getPresenterFields() {
        // Exactly one binding, for presenter.
        List<com.arellomobile.mvp.presenter.PresenterField<SollarixGuestAccessFragment>> _list = new ArrayList<>(1);
        _list.add(new GuestAccessPresenterBinding());
        return _list;
    }

    public class GuestAccessPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<SollarixGuestAccessFragment> {
        public GuestAccessPresenterBinding() {
            // The class named here and the cast in bind(instance, presenter) must agree, or a
            // ClassCastException follows.
            super("presenter", PresenterType.LOCAL, null, SollarixGuestAccessPresenter.class);
        }

        /**
         * Writes the fragment's presenter field directly, so that field cannot be private.
         */
        @Override
        public void bind(SollarixGuestAccessFragment instance, moxy.MvpPresenter presenter) {
            instance.presenter = (SollarixGuestAccessPresenter) presenter;
        }

        /**
         * Creation goes through the fragment's createPresenter, letting the fragment build the
         * presenter itself.
         */
        @Override
        public moxy.MvpPresenter<?> providePresenter(SollarixGuestAccessFragment delegated) {
            return delegated.createPresenter();
        }
    }
}
