package com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardCategoriesPresenter;

import app.presenter.registry.d_2;
import app.presenter.registry.h_2;

import w2.a_2;

import java.util.ArrayList;
import java.util.List;

public class BulletinBoardCategoriesBinder extends h_2<BulletinBoardCategoriesFragment> {

    @Override
    public List<a_2<BulletinBoardCategoriesFragment>> a() {
        // Capacity 1 because the fragment has a single presenter field to fill.
        List<a_2<BulletinBoardCategoriesFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends a_2<BulletinBoardCategoriesFragment> {

        @Override
        public void a(BulletinBoardCategoriesFragment fragment,
                      d_2 presenter) {
            // The presenter supplied here must be a BulletinBoardCategoriesPresenter, or this cast
            // throws ClassCastException.
            fragment.presenter = (BulletinBoardCategoriesPresenter) presenter;
        }

        @Override
        public d_2<?> e(BulletinBoardCategoriesFragment fragment) {
            return fragment.createPresenter();
        }

        public PresenterBinding() {
            // LOCAL scopes the presenter to this fragment, and the class must match the cast
            // above.
            super("presenter", PresenterType.LOCAL, null,
                    BulletinBoardCategoriesPresenter.class);
        }
    }
}
