package com.welravia.mainapp.requests.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.requests.presenter.AttachmentEditorPresenter;

import java.util.ArrayList;
import java.util.List;

import app.presenter.registry.d_2;

public class AttachmentEditorPresenterBinder extends v2.h_2<AttachmentEditorFragment> {
    /**
     * Supplies exactly one binding, for the fragment's presenter field.
     */
    @Override
    public List<w2.a_2<AttachmentEditorFragment>> a() {
        List<w2.a_2<AttachmentEditorFragment>> result = new ArrayList<>(1);
        result.add(new AttachmentEditorPresenterBinding());
        return result;
    }

    public class AttachmentEditorPresenterBinding extends w2.a_2<AttachmentEditorFragment> {
        public AttachmentEditorPresenterBinding() {
            // LOCAL, under the tag "presenter". The class given here must match the cast in a()
            // below.
            super("presenter", PresenterType.LOCAL, null, AttachmentEditorPresenter.class);
        }

        @Override
        public void a(AttachmentEditorFragment target, d_2 presenter) {
            // Any other presenter type fails here with ClassCastException.
            target.presenter = (AttachmentEditorPresenter) presenter;
        }

        @Override
        public d_2<?> e(AttachmentEditorFragment target) {
            // Creation is left to the fragment rather than done here.
            return target.createPresenter();
        }
    }
}
