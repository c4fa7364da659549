/*
 * Wires SollarixTabsFragment to a SollarixTabsPresenter. The MVP delegate reads the single
 * binding, obtains the presenter from providePresenter and passes it to bind, which stores it in
 * the fragment. LOCAL scope keeps the presenter per fragment.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.SollarixTabsPresenter;

import java.util.ArrayList;
import java.util.List;

public class TabsPresenterProvider extends com.arellomobile.mvp.PresenterBinder<SollarixTabsFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SollarixTabsFragment>> getPresenterFields() {
        // One binding only; it fills presenter.
        List<com.arellomobile.mvp.presenter.PresenterField<SollarixTabsFragment>> _list = new ArrayList<>(1);
        _list.add(new TabsPresenterBinding());
        return _list;
    }

    public class TabsPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<SollarixTabsFragment> {
        public TabsPresenterBinding() {
            // SollarixTabsPresenter here must match the cast below, or a ClassCastException follows.
            super("presenter", PresenterType.LOCAL, null, SollarixTabsPresenter.class);
        }

        /**
         * Writes the fragment field directly, so that field needs package or wider access.
         */
        @Override
        public void bind(SollarixTabsFragment instance, moxy.MvpPresenter presenter) {
            instance.presenter = (SollarixTabsPresenter) presenter;
        }

        /**
         * No-argument construction; the fragment is not used to build the presenter.
         */
        @Override
        public moxy.MvpPresenter<?> providePresenter(SollarixTabsFragment delegated) {
            return new SollarixTabsPresenter();
        }
    }
}
