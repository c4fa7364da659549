/*
 * Connects RequestNotesFragment to a RequestNotesPresenter via Moxy. The single PresenterBinding
 * from getPresenterFields creates the presenter with providePresenter when Moxy holds none for its
 * tag. bind then assigns it to the fragment's presenter field.
 */
package com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.servicesandoffers.presenter.services.RequestNotesPresenter;

import java.util.ArrayList;
import java.util.List;

public class RequestNotesFragmentBinder extends PresenterBinder<RequestNotesFragment> {

    @Override
    public List<PresenterField<RequestNotesFragment>> getPresenterFields() {
        // Holds the one binding below.
        final List<PresenterField<RequestNotesFragment>> res = new ArrayList<PresenterField<RequestNotesFragment>>(1);
        res.add(new PresenterBinding());
        return res;
    }

    public class PresenterBinding extends PresenterField<RequestNotesFragment> {
        public PresenterBinding() {
            // LOCAL scope with tag "presenter" ties the stored presenter to this fragment; the
            // class argument must match the cast in bind.
            super("presenter", PresenterType.LOCAL, null, RequestNotesPresenter.class);
        }

        @Override
        public void bind(RequestNotesFragment target, MvpPresenter presenter) {
            // Another presenter class makes this cast throw ClassCastException, and the field must
            // stay visible to this package.
            target.presenter = (RequestNotesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RequestNotesFragment target) {
            // Relies on the fragment's createPresenter, so the fragment controls how the presenter
            // is made.
            return target.createPresenter();
        }
    }
}
