/*
 * Binds a RefreshablePresenter into the presenter field of a BasePresenterFragment for the Moxy
 * presenter machinery. getPresenterFields returns a one-element list whose single binding asks the
 * fragment's createPresenter for the instance and later assigns it back through bind.
 */
package com.welravia.mainapp.core.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.core.presenter.RefreshablePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

    public class PresenterProvider extends PresenterBinder<BasePresenterFragment> {
        @Override
        public List<PresenterField<BasePresenterFragment>> getPresenterFields() {
            List<PresenterField<BasePresenterFragment>> list = new ArrayList<PresenterField<BasePresenterFragment>>(1);

            list.add(new PresenterBinding());

            return list;
        }

        public class PresenterBinding extends PresenterField<BasePresenterFragment> {
            public PresenterBinding() {
                // The field name "presenter" matches the target field that bind assigns, and the
                // null tag leaves tagging to the presenter type.
                super("presenter", PresenterType.LOCAL, null, RefreshablePresenter.class);
            }

            @Override
            public void bind(BasePresenterFragment target, MvpPresenter presenter) {
                // Throws ClassCastException if createPresenter returned something other than a
                // RefreshablePresenter.
                target.presenter = (RefreshablePresenter) presenter;
            }

            @Override
            public MvpPresenter<?> providePresenter(BasePresenterFragment delegated) {
                return delegated.createPresenter();
            }
        }
    }
