package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.SollarixSceneDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

public class SceneDetailsPresenterProvider extends v2.h_2<SollarixSceneDetailsFragment> {
    @Override
    public List<w2.a_2<SollarixSceneDetailsFragment>> a() {
        // Lists one binding, which fills presenter38.
        List<w2.a_2<SollarixSceneDetailsFragment>> _list = new ArrayList<>(1);
        _list.add(new SceneDetailsPresenterBinding());
        return _list;
    }

    public class SceneDetailsPresenterBinding extends w2.a_2<SollarixSceneDetailsFragment> {
        public SceneDetailsPresenterBinding() {
            // The class named here and the cast in a(instance, presenter) must agree, or
            // assignment throws ClassCastException.
            super("presenter", PresenterType.LOCAL, null, SollarixSceneDetailsPresenter.class);
        }

        @Override
        public void a(SollarixSceneDetailsFragment instance, v2.d_2 presenter) {
            instance.presenter38 = (SollarixSceneDetailsPresenter) presenter;
        }

        @Override
        public v2.d_2<?> e(SollarixSceneDetailsFragment delegated) {
            // Creation goes through the fragment's createPresenter.
            return delegated.createPresenter();
        }
    }
}
