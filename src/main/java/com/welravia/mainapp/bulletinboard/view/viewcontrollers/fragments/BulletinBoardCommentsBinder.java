/*
 * Connects a BulletinBoardCommentsFragment to its presenter for Moxy. The one listed field obtains
 * the presenter from the fragment's own createPresenter and then assigns it to the fragment's
 * presenter field, so the fragment decides how the presenter is built.
 */
package com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardCommentsPresenter;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class BulletinBoardCommentsBinder extends PresenterBinder<BulletinBoardCommentsFragment> {

    @Override
    public List<PresenterField<BulletinBoardCommentsFragment>> getPresenterFields() {
        List<PresenterField<BulletinBoardCommentsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField<BulletinBoardCommentsFragment> {

        @Override
        public void bind(BulletinBoardCommentsFragment fragment,
                      MvpPresenter presenter) {
            fragment.presenter = (BulletinBoardCommentsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BulletinBoardCommentsFragment fragment) {
            // Moxy calls this only when no presenter is stored yet, so createPresenter does not
            // run again on a later bind of the same presenter.
            return fragment.createPresenter();
        }

        public PresenterBinding() {
            // LOCAL keeps the presenter per fragment under the tag "presenter", with no presenter
            // id.
            super("presenter", PresenterType.LOCAL, null,
                    BulletinBoardCommentsPresenter.class);
        }
    }
}
