/*
 * Binds a SollarixPresenter to SollarixRoutineTriggerTypesFragment for the MVP delegate. The one
 * LOCAL binding is tagged "presenter" with no presenter id and creates the presenter in
 * providePresenter. bind then assigns it to the fragment, so the fragment's field holds a
 * SollarixPresenter.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.SollarixPresenter;

import java.util.ArrayList;
import java.util.List;

public class SettingsPresenterProvider extends com.arellomobile.mvp.PresenterBinder<SollarixRoutineTriggerTypesFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SollarixRoutineTriggerTypesFragment>> getPresenterFields() {
        // Lists one binding, which fills presenter.
        List<com.arellomobile.mvp.presenter.PresenterField<SollarixRoutineTriggerTypesFragment>> _list = new ArrayList<>(1);
        _list.add(new SettingsPresenterBinding());
        return _list;
    }

    public class SettingsPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<SollarixRoutineTriggerTypesFragment> {
        public SettingsPresenterBinding() {
            // SollarixPresenter here must match the cast below, or the assignment throws.
            super("presenter", PresenterType.LOCAL, null, SollarixPresenter.class);
        }

        /**
         * Plain field write, so the fragment's presenter field must not be private.
         */
        @Override
        public void bind(SollarixRoutineTriggerTypesFragment instance, moxy.MvpPresenter presenter) {
            instance.presenter = (SollarixPresenter) presenter;
        }

        /**
         * Built with the no-argument constructor; the fragment passed in goes unused.
         */
        @Override
        public moxy.MvpPresenter<?> providePresenter(SollarixRoutineTriggerTypesFragment delegated) {
            return new SollarixPresenter();
        }
    }
}
