/*
 * Equips SollarixRoutineTimeTriggerFragment with a SollarixRoutineTimeTriggerPresenter through the
 * MVP delegate. Its one binding carries the tag "presenter", LOCAL scope and no presenter id. The
 * delegate gets an instance from providePresenter and passes it to bind, which writes it into the
 * fragment. Because bind receives the presenter, creation comes first.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.SollarixRoutineTimeTriggerPresenter;

import java.util.ArrayList;
import java.util.List;

public class RoutineTimeTriggerPresenterProvider extends com.arellomobile.mvp.PresenterBinder<SollarixRoutineTimeTriggerFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SollarixRoutineTimeTriggerFragment>> getPresenterFields() {
        // Holds a single binding, so presenter is the only field this provider fills.
        List<com.arellomobile.mvp.presenter.PresenterField<SollarixRoutineTimeTriggerFragment>> _list = new ArrayList<>(1);
        _list.add(new RoutineTimeTriggerPresenterBinding());
        return _list;
    }

    public class RoutineTimeTriggerPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<SollarixRoutineTimeTriggerFragment> {
        public RoutineTimeTriggerPresenterBinding() {
            // SollarixRoutineTimeTriggerPresenter here must match the cast below; any other presenter
            // class fails with ClassCastException.
            super("presenter", PresenterType.LOCAL, null, SollarixRoutineTimeTriggerPresenter.class);
        }

        /**
         * Direct field write, so the fragment's presenter field must remain reachable from this
         * package.
         */
        @Override
        public void bind(SollarixRoutineTimeTriggerFragment instance, moxy.MvpPresenter presenter) {
            instance.presenter = (SollarixRoutineTimeTriggerPresenter) presenter;
        }

        /**
         * Creation is delegated to the fragment's createPresenter, so any setup it needs lives
         * there.
         */
        @Override
        public moxy.MvpPresenter<?> providePresenter(SollarixRoutineTimeTriggerFragment delegated) {
            return delegated.createPresenter();
        }
    }
}
