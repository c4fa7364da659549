package com.welravia.mainapp.contacts.view.dialogs;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.contacts.presenter.DirectionPresenter;

import java.util.ArrayList;
import java.util.List;

import app.presenter.registry.d_2;
import app.presenter.registry.h_2;
import w2.a_2;

/**
 * Lists a single provider, which fills DirectionDialogFragment.presenter.
 */
public class DirectionDialogPresenterBinder extends h_2<DirectionDialogFragment> {

    /**
     * Builds a new one-element list on every call.
     */
    @Override
    public List<a_2<DirectionDialogFragment>> a() {
        List<a_2<DirectionDialogFragment>> fields = new ArrayList<>(1);
        fields.add(new DirectionPresenterProvider());
        return fields;
    }

    public class DirectionPresenterProvider extends a_2<DirectionDialogFragment> {
        public DirectionPresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, DirectionPresenter.class);
        }

        /**
         * Unchecked cast: a presenter of any other class throws ClassCastException here.
         */
        @Override
        public void a(DirectionDialogFragment object, d_2 presenter) {
            object.presenter = (DirectionPresenter) presenter;
        }

        /**
         * Builds the presenter directly and ignores the delegate, so the dialog has no say in how
         * it is created.
         */
        @Override
        public d_2<?> e(DirectionDialogFragment delegate) {
            return new DirectionPresenter();
        }
    }
}
