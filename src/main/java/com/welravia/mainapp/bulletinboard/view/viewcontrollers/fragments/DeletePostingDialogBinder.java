package com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.bulletinboard.presenter.DeletePostingDialogPresenter;

import app.presenter.registry.d_2;
import app.presenter.registry.h_2;

import w2.a_2;

import java.util.ArrayList;
import java.util.List;

public class DeletePostingDialogBinder extends h_2<DeletePostingDialogFragment> {

    @Override
    public List<a_2<DeletePostingDialogFragment>> a() {
        List<a_2<DeletePostingDialogFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends a_2<DeletePostingDialogFragment> {

        @Override
        public void a(DeletePostingDialogFragment fragment,
                      d_2 presenter) {
            // Only a DeletePostingDialogPresenter passes this cast; any other type throws
            // ClassCastException.
            fragment.presenter = (DeletePostingDialogPresenter) presenter;
        }

        @Override
        public d_2<?> e(DeletePostingDialogFragment fragment) {
            // The dialog fragment supplies its own presenter through createPresenter.
            return fragment.createPresenter();
        }

        public PresenterBinding() {
            // LOCAL scopes the presenter to this dialog; keep the class in step with the cast.
            super("presenter", PresenterType.LOCAL, null,
                    DeletePostingDialogPresenter.class);
        }
    }
}
