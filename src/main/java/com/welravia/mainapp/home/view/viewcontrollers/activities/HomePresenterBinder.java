/*
 * Connects HomeActivity to its presenter for Moxy. The one field returned by getPresenterFields is
 * LOCAL and tagged "presenter". Its providePresenter defers to the activity's createPresenter, so
 * the activity controls construction, and bind writes the resulting instance into the activity's
 * presenter field.
 */
package com.welravia.mainapp.home.view.viewcontrollers.activities;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.home.presenter.HomePresenter;

import java.util.ArrayList;
import java.util.List;

public class HomePresenterBinder extends PresenterBinder<HomeActivity> {
    
    public class PresenterBinding extends PresenterField<HomeActivity> {
        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, HomePresenter.class);
        }

        @Override
        public void bind(HomeActivity target, MvpPresenter presenter) {
            // The presenter must be a HomePresenter, as declared in the constructor, or this cast
            // throws ClassCastException.
            target.presenter = (HomePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(HomeActivity target) {
            return target.createPresenter();
        }
    }

    @Override
    public List<PresenterField<HomeActivity>> getPresenterFields() {
        // A new single-entry list is built on every call, so callers never share one list.
        List<PresenterField<HomeActivity>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }
}
