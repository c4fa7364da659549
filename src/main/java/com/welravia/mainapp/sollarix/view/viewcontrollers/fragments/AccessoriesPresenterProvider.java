package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.SollarixAccessoriesPresenter;

import java.util.ArrayList;
import java.util.List;

public class AccessoriesPresenterProvider extends v2.h_2<SollarixAccessoriesFragment> {
    @Override
    public List<w2.a_2<SollarixAccessoriesFragment>> a() {
        // Lists exactly one binding, the one that fills presenter32.
        List<w2.a_2<SollarixAccessoriesFragment>> _list = new ArrayList<>(1);
        _list.add(new AccessoriesPresenterBinding());
        return _list;
    }

    public class AccessoriesPresenterBinding extends w2.a_2<SollarixAccessoriesFragment> {
        public AccessoriesPresenterBinding() {
            // This class must match the cast in a(instance, presenter), or the assignment throws
            // ClassCastException.
            super("presenter", PresenterType.LOCAL, null, SollarixAccessoriesPresenter.class);
        }

        @Override
        public void a(SollarixAccessoriesFragment instance, v2.d_2 presenter) {
            instance.presenter32 = (SollarixAccessoriesPresenter) presenter;
        }

        @Override
        public v2.d_2<?> e(SollarixAccessoriesFragment delegated) {
            // Creation is left to the fragment's own createPresenter.
            return delegated.createPresenter();
        }
    }
}
