/*
 * Hooks SollarixControlFragment up to a SollarixControlPresenter for the MVP delegate. The single
 * binding creates the presenter and then assigns it to the fragment's presenter field. LOCAL scope
 * ties it to this fragment instead of a shared global instance.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.SollarixControlPresenter;

import java.util.ArrayList;
import java.util.List;

public class ControlPresenterProvider extends com.arellomobile.mvp.PresenterBinder<SollarixControlFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SollarixControlFragment>> getPresenterFields() {
        // One binding only; it fills presenter.
        List<com.arellomobile.mvp.presenter.PresenterField<SollarixControlFragment>> _list = new ArrayList<>(1);
        _list.add(new ControlPresenterBinding());
        return _list;
    }

    public class ControlPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<SollarixControlFragment> {
        public ControlPresenterBinding() {
            // Keep this class in step with the cast in bind(instance, presenter).
            super("presenter", PresenterType.LOCAL, null, SollarixControlPresenter.class);
        }

        /**
         * Direct field assignment, so the fragment's presenter field needs package-level access or
         * wider.
         */
        @Override
        public void bind(SollarixControlFragment instance, moxy.MvpPresenter presenter) {
            instance.presenter = (SollarixControlPresenter) presenter;
        }

        /**
         * Uses the no-argument constructor, so no fragment state is passed into the presenter
         * here.
         */
        @Override
        public moxy.MvpPresenter<?> providePresenter(SollarixControlFragment delegated) {
            return new SollarixControlPresenter();
        }
    }
}
