/*
 * Supplies SollarixLoginFragment with an OAuthPresenter through the MVP delegate, using one
 * binding that creates the presenter and stores it in the fragment.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.OAuthPresenter;

import java.util.ArrayList;
import java.util.List;

public class ProviderPresenterProvider extends com.arellomobile.mvp.PresenterBinder<SollarixLoginFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SollarixLoginFragment>> getPresenterFields() {
        // One binding only; it fills presenter.
        List<com.arellomobile.mvp.presenter.PresenterField<SollarixLoginFragment>> _list = new ArrayList<>(1);
        _list.add(new ProviderPresenterBinding());
        return _list;
    }

    public class ProviderPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<SollarixLoginFragment> {
        public ProviderPresenterBinding() {
            // Keep OAuthPresenter.class in step with the cast in bind and the type built in
            // providePresenter. LOCAL keeps one presenter per fragment, and null gives no
            // presenter id.
            super("presenter", PresenterType.LOCAL, null, OAuthPresenter.class);
        }

        /**
         * Writes the fragment field directly, so that field cannot be private.
         */
        @Override
        public void bind(SollarixLoginFragment instance, moxy.MvpPresenter presenter) {
            instance.presenter = (OAuthPresenter) presenter;
        }

        /**
         * No-argument constructor, so nothing from the fragment reaches the presenter here.
         */
        @Override
        public moxy.MvpPresenter<?> providePresenter(SollarixLoginFragment delegated) {
            return new OAuthPresenter();
        }
    }
}
