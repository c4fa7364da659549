/*
 * Gives Moxy one binding for DashboardFragment: a LOCAL field tagged "presenter" whose instance
 * comes from the fragment's createPresenter. The bind step casts that instance to
 * DashboardPresenter and stores it in the fragment's presenter field, so the field must be
 * assignable from this package.
 */
package com.welravia.mainapp.home.view.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.home.presenter.DashboardPresenter;

import java.util.ArrayList;
import java.util.List;

public class DashboardPresenterBinder extends PresenterBinder<DashboardFragment> {
    
    public class PresenterBinding extends PresenterField<DashboardFragment> {
        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, DashboardPresenter.class);
        }

        @Override
        public void bind(DashboardFragment target, MvpPresenter presenter) {
            // A presenter of any class other than DashboardPresenter makes this cast throw
            // ClassCastException.
            target.presenter = (DashboardPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DashboardFragment target) {
            return target.createPresenter();
        }
    }

    @Override
    public List<PresenterField<DashboardFragment>> getPresenterFields() {
        // A new one-element list is returned on every call.
        List<PresenterField<DashboardFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }
}
