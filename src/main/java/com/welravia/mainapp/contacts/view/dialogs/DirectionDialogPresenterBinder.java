/*
 * Wires the one DirectionPresenter of a DirectionDialogFragment into Moxy. getPresenterFields
 * returns a single LOCAL field tagged "presenter". providePresenter builds the presenter itself
 * rather than asking the dialog, and bind casts the result and stores it in the dialog's presenter
 * field.
 */
package com.welravia.mainapp.contacts.view.dialogs;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.contacts.presenter.DirectionPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

public class DirectionDialogPresenterBinder extends PresenterBinder<DirectionDialogFragment> {

    @Override
    public List<PresenterField<DirectionDialogFragment>> getPresenterFields() {
        List<PresenterField<DirectionDialogFragment>> fields = new ArrayList<>(1);
        fields.add(new DirectionPresenterProvider());
        return fields;
    }

    public class DirectionPresenterProvider extends PresenterField<DirectionDialogFragment> {
        public DirectionPresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, DirectionPresenter.class);
        }

        @Override
        public void bind(DirectionDialogFragment object, MvpPresenter presenter) {
            object.presenter = (DirectionPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DirectionDialogFragment delegate) {
            // The dialog takes no part in construction here, so any setup has to come from
            // DirectionPresenter's own constructor or from later calls.
            return new DirectionPresenter();
        }
    }
}
