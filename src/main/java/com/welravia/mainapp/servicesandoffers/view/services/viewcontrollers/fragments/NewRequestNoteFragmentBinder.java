/*
 * Wires a NewRequestNotePresenter into NewRequestNoteFragment for Moxy. The one PresenterBinding
 * from getPresenterFields creates the presenter through providePresenter when Moxy has none for
 * its tag. bind then writes it into the fragment's presenter field.
 */
package com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.servicesandoffers.presenter.services.NewRequestNotePresenter;

import java.util.ArrayList;
import java.util.List;

public class NewRequestNoteFragmentBinder extends PresenterBinder<NewRequestNoteFragment> {

    @Override
    public List<PresenterField<NewRequestNoteFragment>> getPresenterFields() {
        // Sized for the one binding added next.
        final List<PresenterField<NewRequestNoteFragment>> res = new ArrayList<PresenterField<NewRequestNoteFragment>>(1);
        res.add(new PresenterBinding());
        return res;
    }

    public class PresenterBinding extends PresenterField<NewRequestNoteFragment> {
        public PresenterBinding() {
            // LOCAL scope and tag "presenter" key the stored presenter to this fragment; the class
            // argument must match the cast in bind.
            super("presenter", PresenterType.LOCAL, null, NewRequestNotePresenter.class);
        }

        @Override
        public void bind(NewRequestNoteFragment target, MvpPresenter presenter) {
            // Another presenter type here throws ClassCastException, and the field must stay
            // non-private for this assignment.
            target.presenter = (NewRequestNotePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewRequestNoteFragment target) {
            // The fragment's createPresenter builds the presenter, so construction details are
            // changed in the fragment.
            return target.createPresenter();
        }
    }
}
