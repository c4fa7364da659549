/*
 * Connects a BulletinBoardTypesFragment to its presenter for Moxy. The single listed field creates
 * the presenter directly with its no-argument constructor, so nothing from the fragment reaches
 * it. The field then assigns the instance to the fragment's presenter field under LOCAL scope.
 */
package com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardTypesPresenter;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class BulletinBoardTypesBinder extends PresenterBinder<BulletinBoardTypesFragment> {

    @Override
    public List<PresenterField<BulletinBoardTypesFragment>> getPresenterFields() {
        List<PresenterField<BulletinBoardTypesFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField<BulletinBoardTypesFragment> {

        @Override
        public void bind(BulletinBoardTypesFragment fragment,
                      MvpPresenter presenter) {
            // Moxy passes an untyped presenter; a presenter of a different class fails this cast
            // with a ClassCastException.
            fragment.presenter = (BulletinBoardTypesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BulletinBoardTypesFragment fragment) {
            // The fragment is ignored; Moxy calls this only when it has no stored presenter for
            // the tag.
            return new BulletinBoardTypesPresenter();
        }

        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null,
                    BulletinBoardTypesPresenter.class);
        }
    }
}
