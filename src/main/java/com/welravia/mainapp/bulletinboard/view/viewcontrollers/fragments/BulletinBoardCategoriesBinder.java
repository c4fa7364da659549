/*
 * Connects a BulletinBoardCategoriesFragment to its presenter for Moxy. The binder lists one
 * presenter field. That field asks the fragment's createPresenter for the instance, and once Moxy
 * has it, the field writes it into the fragment's presenter field.
 */
package com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardCategoriesPresenter;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class BulletinBoardCategoriesBinder extends PresenterBinder<BulletinBoardCategoriesFragment> {

    @Override
    public List<PresenterField<BulletinBoardCategoriesFragment>> getPresenterFields() {
        List<PresenterField<BulletinBoardCategoriesFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField<BulletinBoardCategoriesFragment> {

        @Override
        public void bind(BulletinBoardCategoriesFragment fragment,
                      MvpPresenter presenter) {
            // Moxy passes the presenter untyped, so a presenter of any other class fails here with
            // a ClassCastException.
            fragment.presenter = (BulletinBoardCategoriesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BulletinBoardCategoriesFragment fragment) {
            return fragment.createPresenter();
        }

        public PresenterBinding() {
            // LOCAL scopes the presenter to this fragment instance under the tag "presenter"; null
            // supplies no presenter id.
            super("presenter", PresenterType.LOCAL, null,
                    BulletinBoardCategoriesPresenter.class);
        }
    }
}
