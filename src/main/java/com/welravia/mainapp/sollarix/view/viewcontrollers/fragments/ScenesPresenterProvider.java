/*
 * Gives SollarixScenesFragment a SollarixScenesPresenter through the MVP delegate. The one binding
 * is tagged "presenter" and scoped LOCAL to this fragment; it builds the presenter in
 * providePresenter and stores it through bind.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.SollarixScenesPresenter;

import java.util.ArrayList;
import java.util.List;

public class ScenesPresenterProvider extends com.arellomobile.mvp.PresenterBinder<SollarixScenesFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SollarixScenesFragment>> getPresenterFields() {
        // One binding only; it fills presenter.
        List<com.arellomobile.mvp.presenter.PresenterField<SollarixScenesFragment>> _list = new ArrayList<>(1);
        _list.add(new ScenesPresenterBinding());
        return _list;
    }

    public class ScenesPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<SollarixScenesFragment> {
        public ScenesPresenterBinding() {
            // SollarixScenesPresenter here must match the cast below, or a ClassCastException
            // follows.
            super("presenter", PresenterType.LOCAL, null, SollarixScenesPresenter.class);
        }

        /**
         * Direct assignment, so the fragment's presenter field needs access from this package.
         */
        @Override
        public void bind(SollarixScenesFragment instance, moxy.MvpPresenter presenter) {
            instance.presenter = (SollarixScenesPresenter) presenter;
        }

        /**
         * No-argument constructor, so nothing is taken from the fragment.
         */
        @Override
        public moxy.MvpPresenter<?> providePresenter(SollarixScenesFragment delegated) {
            return new SollarixScenesPresenter();
        }
    }
}
