package com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardPostingDetailsPresenter;

import app.presenter.registry.d_2;
import app.presenter.registry.h_2;

import w2.a_2;

import java.util.ArrayList;
import java.util.List;

public class BulletinBoardPostingDetailsBinder extends h_2<BulletinBoardPostingDetailsFragment> {

    @Override
    public List<a_2<BulletinBoardPostingDetailsFragment>> a() {
        // Sized for the one binding the fragment needs.
        List<a_2<BulletinBoardPostingDetailsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends a_2<BulletinBoardPostingDetailsFragment> {

        @Override
        public void a(BulletinBoardPostingDetailsFragment fragment,
                      d_2 presenter) {
            // A presenter of any other type than BulletinBoardPostingDetailsPresenter makes this
            // cast throw ClassCastException.
            fragment.presenter = (BulletinBoardPostingDetailsPresenter) presenter;
        }

        @Override
        public d_2<?> e(BulletinBoardPostingDetailsFragment fragment) {
            // The fragment creates its own presenter, so its setup decides the initial state.
            return fragment.createPresenter();
        }

        public PresenterBinding() {
            // LOCAL scopes the presenter to this fragment; the class here must match the cast.
            super("presenter", PresenterType.LOCAL, null,
                    BulletinBoardPostingDetailsPresenter.class);
        }
    }
}
