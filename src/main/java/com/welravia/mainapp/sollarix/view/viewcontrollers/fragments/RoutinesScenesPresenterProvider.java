/*
 * Connects SollarixRoutineScenesFragment to a SollarixRoutinesScenesPresenter for the MVP
 * delegate. The single binding is tagged "presenter", is LOCAL to this fragment and has no
 * presenter id. providePresenter builds the instance, and bind then writes it into the fragment's
 * presenter field.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.SollarixRoutinesScenesPresenter;

import java.util.ArrayList;
import java.util.List;

public class RoutinesScenesPresenterProvider extends com.arellomobile.mvp.PresenterBinder<SollarixRoutineScenesFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SollarixRoutineScenesFragment>> getPresenterFields() {
        // Lists one binding, which fills presenter.
        List<com.arellomobile.mvp.presenter.PresenterField<SollarixRoutineScenesFragment>> _list = new ArrayList<>(1);
        _list.add(new RoutinesScenesPresenterBinding());
        return _list;
    }

    public class RoutinesScenesPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<SollarixRoutineScenesFragment> {
        public RoutinesScenesPresenterBinding() {
            // The class named here must match the cast in bind(instance, presenter), or the
            // assignment throws ClassCastException.
            super("presenter", PresenterType.LOCAL, null, SollarixRoutinesScenesPresenter.class);
        }

        /**
         * A plain field write, so the fragment's presenter field must be visible from this
         * package.
         */
        @Override
        public void bind(SollarixRoutineScenesFragment instance, moxy.MvpPresenter presenter) {
            instance.presenter = (SollarixRoutinesScenesPresenter) presenter;
        }

        /**
         * Uses the no-argument constructor and ignores the fragment it is given.
         */
        @Override
        public moxy.MvpPresenter<?> providePresenter(SollarixRoutineScenesFragment delegated) {
            return new SollarixRoutinesScenesPresenter();
        }
    }
}
