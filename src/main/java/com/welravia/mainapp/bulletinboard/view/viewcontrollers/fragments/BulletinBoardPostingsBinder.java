/*
 * Connects a BulletinBoardPostingsFragment to its presenter for Moxy. Unlike the binders that call
 * the fragment's createPresenter, this field builds the presenter with its no-argument constructor
 * and ignores the fragment. It registers the presenter as WEAK under a class-named tag instead of
 * a per-fragment LOCAL one.
 */
package com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardPostingsPresenter;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class BulletinBoardPostingsBinder extends PresenterBinder<BulletinBoardPostingsFragment> {

    @Override
    public List<PresenterField<BulletinBoardPostingsFragment>> getPresenterFields() {
        List<PresenterField<BulletinBoardPostingsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField<BulletinBoardPostingsFragment> {

        @Override
        public void bind(BulletinBoardPostingsFragment fragment,
                      MvpPresenter presenter) {
            fragment.presenter = (BulletinBoardPostingsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BulletinBoardPostingsFragment fragment) {
            // The fragment argument is unused, so any setup the presenter needs cannot come from
            // the fragment here.
            return new BulletinBoardPostingsPresenter();
        }

        public PresenterBinding() {
            // With the WEAK type, the tag names the presenter in Moxy's shared store, so views
            // that bind the same tag can receive the same instance.
            super("BulletinBoardPostingsPresenter", PresenterType.WEAK, null,
                    BulletinBoardPostingsPresenter.class);
        }
    }
}
