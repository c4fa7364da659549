package com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardTypesPresenter;

import app.presenter.registry.d_2;
import app.presenter.registry.h_2;

import w2.a_2;

import java.util.ArrayList;
import java.util.List;

public class BulletinBoardTypesBinder extends h_2<BulletinBoardTypesFragment> {

    @Override
    public List<a_2<BulletinBoardTypesFragment>> a() {
        List<a_2<BulletinBoardTypesFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends a_2<BulletinBoardTypesFragment> {

        @Override
        public void a(BulletinBoardTypesFragment fragment,
                      d_2 presenter) {
            // The presenter must be a BulletinBoardTypesPresenter, or the cast throws
            // ClassCastException.
            fragment.presenter = (BulletinBoardTypesPresenter) presenter;
        }

        @Override
        public d_2<?> e(BulletinBoardTypesFragment fragment) {
            // Built here with no fragment input; the fragment argument is ignored.
            return new BulletinBoardTypesPresenter();
        }

        public PresenterBinding() {
            // LOCAL keeps the presenter tied to this fragment; the class must match the cast.
            super("presenter", PresenterType.LOCAL, null,
                    BulletinBoardTypesPresenter.class);
        }
    }
}
