package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.SollarixPresenter;

import java.util.ArrayList;
import java.util.List;

public class SettingsPresenterProvider extends v2.h_2<SollarixTriggerTypesFragment> {
    @Override
    public List<w2.a_2<SollarixTriggerTypesFragment>> a() {
        // Lists one binding, which fills presenter35.
        List<w2.a_2<SollarixTriggerTypesFragment>> _list = new ArrayList<>(1);
        _list.add(new SettingsPresenterBinding());
        return _list;
    }

    public class SettingsPresenterBinding extends w2.a_2<SollarixTriggerTypesFragment> {
        public SettingsPresenterBinding() {
            // SollarixPresenter here must match the cast below, or the assignment throws.
            super("presenter", PresenterType.LOCAL, null, SollarixPresenter.class);
        }

        @Override
        public void a(SollarixTriggerTypesFragment instance, v2.d_2 presenter) {
            instance.presenter35 = (SollarixPresenter) presenter;
        }

        @Override
        public v2.d_2<?> e(SollarixTriggerTypesFragment delegated) {
            // Creates the presenter without consulting the fragment, so nothing from the fragment
            // reaches it.
            return new SollarixPresenter();
        }
    }
}
