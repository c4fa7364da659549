/*
 * Registers one LOCAL presenter field, tagged "presenter", for BottomNavigationMenuFragment with
 * Moxy. When an instance is needed, providePresenter asks the fragment's own createPresenter to
 * build it. bind then casts the instance to BottomNavigationMenuPresenter and assigns it to the
 * fragment's presenter field, which therefore has to be visible from this package.
 */
package com.welravia.mainapp.home.view.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.home.presenter.BottomNavigationMenuPresenter;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationPresenterBinder extends PresenterBinder<BottomNavigationMenuFragment> {
    
    public class PresenterBinding extends PresenterField<BottomNavigationMenuFragment> {
        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, BottomNavigationMenuPresenter.class);
        }

        @Override
        public void bind(BottomNavigationMenuFragment target, MvpPresenter presenter) {
            target.presenter = (BottomNavigationMenuPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BottomNavigationMenuFragment target) {
            // Construction is left to the fragment, so any arguments the presenter needs come from
            // createPresenter.
            return target.createPresenter();
        }
    }

    @Override
    public List<PresenterField<BottomNavigationMenuFragment>> getPresenterFields() {
        // The list is sized for the single binding and is rebuilt on each call.
        List<PresenterField<BottomNavigationMenuFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }
}
