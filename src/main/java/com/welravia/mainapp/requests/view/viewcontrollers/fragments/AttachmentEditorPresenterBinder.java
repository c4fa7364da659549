/*
 * Connects an AttachmentEditorPresenter to an AttachmentEditorFragment for the Moxy MVP library.
 * The single field returned by getPresenterFields lets Moxy obtain a presenter through
 * providePresenter and then inject it with bind.
 */
package com.welravia.mainapp.requests.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.requests.presenter.AttachmentEditorPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

public class AttachmentEditorPresenterBinder extends com.arellomobile.mvp.PresenterBinder<AttachmentEditorFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<AttachmentEditorFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<AttachmentEditorFragment>> result = new ArrayList<>(1);
        result.add(new AttachmentEditorPresenterBinding());
        return result;
    }

    public class AttachmentEditorPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<AttachmentEditorFragment> {
        public AttachmentEditorPresenterBinding() {
            // LOCAL, under the tag "presenter". The class given here must match the cast in bind()
            // below.
            super("presenter", PresenterType.LOCAL, null, AttachmentEditorPresenter.class);
        }

        @Override
        public void bind(AttachmentEditorFragment target, MvpPresenter presenter) {
            // Writes straight into the fragment's presenter field, so that field must be visible
            // to this package and able to hold an AttachmentEditorPresenter.
            target.presenter = (AttachmentEditorPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AttachmentEditorFragment target) {
            // Creation is handed to the fragment's createPresenter, so the fragment decides how
            // the presenter is built.
            return target.createPresenter();
        }
    }
}
