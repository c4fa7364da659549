package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.OAuthPresenter;

import java.util.ArrayList;
import java.util.List;

public class ProviderPresenterProvider extends v2.h_2<SollarixLoginFragment> {
    @Override
    public List<w2.a_2<SollarixLoginFragment>> a() {
        // One binding only; it fills presenter39.
        List<w2.a_2<SollarixLoginFragment>> _list = new ArrayList<>(1);
        _list.add(new ProviderPresenterBinding());
        return _list;
    }

    public class ProviderPresenterBinding extends w2.a_2<SollarixLoginFragment> {
        public ProviderPresenterBinding() {
            // OAuthPresenter here must match the cast below, or a ClassCastException follows.
            super("presenter", PresenterType.LOCAL, null, OAuthPresenter.class);
        }

        @Override
        public void a(SollarixLoginFragment instance, v2.d_2 presenter) {
            instance.presenter39 = (OAuthPresenter) presenter;
        }

        @Override
        public v2.d_2<?> e(SollarixLoginFragment delegated) {
            // Constructed directly, with nothing taken from the fragment.
            return new OAuthPresenter();
        }
    }
}
