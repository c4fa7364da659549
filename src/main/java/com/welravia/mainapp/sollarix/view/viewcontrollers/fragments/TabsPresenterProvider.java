package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.SollarixTabsPresenter;

import java.util.ArrayList;
import java.util.List;

public class TabsPresenterProvider extends v2.h_2<SollarixTabsFragment> {
    @Override
    public List<w2.a_2<SollarixTabsFragment>> a() {
        // One binding only; it fills presenter43.
        List<w2.a_2<SollarixTabsFragment>> _list = new ArrayList<>(1);
        _list.add(new TabsPresenterBinding());
        return _list;
    }

    public class TabsPresenterBinding extends w2.a_2<SollarixTabsFragment> {
        public TabsPresenterBinding() {
            // SollarixTabsPresenter here must match the cast below, or a ClassCastException follows.
            super("presenter", PresenterType.LOCAL, null, SollarixTabsPresenter.class);
        }

        @Override
        public void a(SollarixTabsFragment instance, v2.d_2 presenter) {
            instance.presenter43 = (SollarixTabsPresenter) presenter;
        }

        @Override
        public v2.d_2<?> e(SollarixTabsFragment delegated) {
            // Created directly, with nothing taken from the fragment.
            return new SollarixTabsPresenter();
        }
    }
}
