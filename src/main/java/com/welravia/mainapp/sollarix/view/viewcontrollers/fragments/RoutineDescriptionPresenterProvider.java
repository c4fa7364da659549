/*
 * Lets the MVP delegate equip SollarixRoutineDescriptionFragment with a RoutineEditPresenter.
 * getPresenterFields exposes one binding tagged "presenter". The delegate obtains the presenter
 * through providePresenter and then calls bind, which places it in the fragment's field. LOCAL
 * scope ties the presenter to this fragment instead of a shared instance.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.RoutineEditPresenter;

import java.util.ArrayList;
import java.util.List;

public class RoutineDescriptionPresenterProvider extends com.arellomobile.mvp.PresenterBinder<SollarixRoutineDescriptionFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SollarixRoutineDescriptionFragment>> getPresenterFields() {
        // Lists one binding, for presenter.
        List<com.arellomobile.mvp.presenter.PresenterField<SollarixRoutineDescriptionFragment>> _list = new ArrayList<>(1);
        _list.add(new RoutineDescriptionPresenterBinding());
        return _list;
    }

    public class RoutineDescriptionPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<SollarixRoutineDescriptionFragment> {
        public RoutineDescriptionPresenterBinding() {
            // RoutineEditPresenter here must match the cast in bind(instance, presenter); any other
            // class fails with ClassCastException.
            super("presenter", PresenterType.LOCAL, null, RoutineEditPresenter.class);
        }

        /**
         * A direct write, so the fragment's presenter field must be visible from this package.
         */
        @Override
        public void bind(SollarixRoutineDescriptionFragment instance, moxy.MvpPresenter presenter) {
            instance.presenter = (RoutineEditPresenter) presenter;
        }

        /**
         * Defers to the fragment's createPresenter, so the fragment controls how the presenter is
         * set up.
         */
        @Override
        public moxy.MvpPresenter<?> providePresenter(SollarixRoutineDescriptionFragment delegated) {
            return delegated.createPresenter();
        }
    }
}
