/*
 * Supplies SollarixSceneDetailsFragment with a SollarixSceneDetailsPresenter through the MVP
 * delegate. getPresenterFields offers one binding. The delegate takes the presenter made by
 * providePresenter and gives it to bind, which sets the fragment's presenter field. LOCAL scope
 * keeps the presenter to this fragment rather than a shared instance.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.SollarixSceneDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

public class SceneDetailsPresenterProvider extends com.arellomobile.mvp.PresenterBinder<SollarixSceneDetailsFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SollarixSceneDetailsFragment>> getPresenterFields() {
        // Lists one binding, which fills presenter.
        List<com.arellomobile.mvp.presenter.PresenterField<SollarixSceneDetailsFragment>> _list = new ArrayList<>(1);
        _list.add(new SceneDetailsPresenterBinding());
        return _list;
    }

    public class SceneDetailsPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<SollarixSceneDetailsFragment> {
        public SceneDetailsPresenterBinding() {
            // The class named here and the cast in bind(instance, presenter) must agree, or
            // assignment throws ClassCastException.
            super("presenter", PresenterType.LOCAL, null, SollarixSceneDetailsPresenter.class);
        }

        /**
         * Writes the field directly, so the fragment's presenter field must stay non-private.
         */
        @Override
        public void bind(SollarixSceneDetailsFragment instance, moxy.MvpPresenter presenter) {
            instance.presenter = (SollarixSceneDetailsPresenter) presenter;
        }

        /**
         * The fragment's createPresenter makes the instance, so its construction details live in
         * the fragment.
         */
        @Override
        public moxy.MvpPresenter<?> providePresenter(SollarixSceneDetailsFragment delegated) {
            return delegated.createPresenter();
        }
    }
}
