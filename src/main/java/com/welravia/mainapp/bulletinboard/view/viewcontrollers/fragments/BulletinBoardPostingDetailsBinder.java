/*
 * Connects a BulletinBoardPostingDetailsFragment to its presenter for Moxy. The binder exposes one
 * presenter field. That field builds the presenter through the fragment's createPresenter and
 * injects it into the fragment's presenter field, which therefore has to be visible from this
 * package.
 */
package com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardPostingDetailsPresenter;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class BulletinBoardPostingDetailsBinder extends PresenterBinder<BulletinBoardPostingDetailsFragment> {

    @Override
    public List<PresenterField<BulletinBoardPostingDetailsFragment>> getPresenterFields() {
        List<PresenterField<BulletinBoardPostingDetailsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        // A one-element list, so Moxy manages exactly one presenter for this fragment.
        return bindings;
    }

    public class PresenterBinding extends PresenterField<BulletinBoardPostingDetailsFragment> {

        @Override
        public void bind(BulletinBoardPostingDetailsFragment fragment,
                      MvpPresenter presenter) {
            // The cast throws a ClassCastException if Moxy supplies a presenter of a different
            // class.
            fragment.presenter = (BulletinBoardPostingDetailsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BulletinBoardPostingDetailsFragment fragment) {
            return fragment.createPresenter();
        }

        public PresenterBinding() {
            // LOCAL ties the presenter to this fragment under the tag "presenter"; null gives no
            // presenter id.
            super("presenter", PresenterType.LOCAL, null,
                    BulletinBoardPostingDetailsPresenter.class);
        }
    }
}
