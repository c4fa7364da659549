package com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardPostingsPresenter;

import app.presenter.registry.d_2;
import app.presenter.registry.h_2;

import w2.a_2;

import java.util.ArrayList;
import java.util.List;

public class BulletinBoardPostingsBinder extends h_2<BulletinBoardPostingsFragment> {

    @Override
    public List<a_2<BulletinBoardPostingsFragment>> a() {
        List<a_2<BulletinBoardPostingsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends a_2<BulletinBoardPostingsFragment> {

        @Override
        public void a(BulletinBoardPostingsFragment fragment,
                      d_2 presenter) {
            // The presenter must be a BulletinBoardPostingsPresenter, or this cast throws
            // ClassCastException.
            fragment.presenter = (BulletinBoardPostingsPresenter) presenter;
        }

        @Override
        public d_2<?> e(BulletinBoardPostingsFragment fragment) {
            // Built directly rather than through the fragment, so the fragment argument is unused.
            return new BulletinBoardPostingsPresenter();
        }

        public PresenterBinding() {
            // WEAK with this fixed tag lets views that use the same tag share one presenter while
            // any of them is alive.
            super("BulletinBoardPostingsPresenter", PresenterType.WEAK, null,
                    BulletinBoardPostingsPresenter.class);
        }
    }
}
