package com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardCommentsPresenter;

import app.presenter.registry.d_2;
import app.presenter.registry.h_2;

import w2.a_2;

import java.util.ArrayList;
import java.util.List;

public class BulletinBoardCommentsBinder extends h_2<BulletinBoardCommentsFragment> {

    @Override
    public List<a_2<BulletinBoardCommentsFragment>> a() {
        // One binding only, for the fragment's single presenter field.
        List<a_2<BulletinBoardCommentsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends a_2<BulletinBoardCommentsFragment> {

        @Override
        public void a(BulletinBoardCommentsFragment fragment,
                      d_2 presenter) {
            // The presenter supplied here must be a BulletinBoardCommentsPresenter, or the cast
            // throws ClassCastException.
            fragment.presenter = (BulletinBoardCommentsPresenter) presenter;
        }

        @Override
        public d_2<?> e(BulletinBoardCommentsFragment fragment) {
            return fragment.createPresenter();
        }

        public PresenterBinding() {
            // LOCAL ties the presenter to this fragment; keep the class in step with the cast.
            super("presenter", PresenterType.LOCAL, null,
                    BulletinBoardCommentsPresenter.class);
        }
    }
}
