/*
 * Connects a DeletePostingDialogFragment to its presenter for Moxy. The one presenter field gets
 * the instance from the fragment's createPresenter and then injects it into the fragment's
 * presenter field, keeping it LOCAL to that dialog fragment.
 */
package com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.bulletinboard.presenter.DeletePostingDialogPresenter;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class DeletePostingDialogBinder extends PresenterBinder<DeletePostingDialogFragment> {

    @Override
    public List<PresenterField<DeletePostingDialogFragment>> getPresenterFields() {
        List<PresenterField<DeletePostingDialogFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField<DeletePostingDialogFragment> {

        @Override
        public void bind(DeletePostingDialogFragment fragment,
                      MvpPresenter presenter) {
            // A presenter of any class other than DeletePostingDialogPresenter makes this cast
            // throw a ClassCastException.
            fragment.presenter = (DeletePostingDialogPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DeletePostingDialogFragment fragment) {
            // Runs only when Moxy has no stored presenter for this fragment, not on every bind.
            return fragment.createPresenter();
        }

        public PresenterBinding() {
            // LOCAL scopes the presenter to this fragment under the tag "presenter"; no presenter
            // id is given.
            super("presenter", PresenterType.LOCAL, null,
                    DeletePostingDialogPresenter.class);
        }
    }
}
