/*
 * Lets the Moxy MVP library attach a RepairRequestCommentPresenter to a NewActivityLogFragment.
 * getPresenterFields returns one field description. Moxy builds the presenter through
 * providePresenter and passes it to bind, which assigns the fragment's presenter field.
 */
package com.welravia.mainapp.requests.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.requests.presenter.RepairRequestCommentPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

public class FormFragmentPresenterBinder extends com.arellomobile.mvp.PresenterBinder<NewActivityLogFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<NewActivityLogFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<NewActivityLogFragment>> result = new ArrayList<>(1);
        // One entry only, so this binder injects a single presenter into the fragment.
        result.add(new FormFragmentPresenterBinding());
        return result;
    }

    public class FormFragmentPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<NewActivityLogFragment> {
        public FormFragmentPresenterBinding() {
            // LOCAL RepairRequestCommentPresenter under the tag "presenter". The cast in bind()
            // depends on this class.
            super("presenter", PresenterType.LOCAL, null, RepairRequestCommentPresenter.class);
        }

        @Override
        public void bind(NewActivityLogFragment target, MvpPresenter presenter) {
            target.presenter = (RepairRequestCommentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewActivityLogFragment target) {
            // The fragment's createPresenter decides how the presenter is built; this binder never
            // constructs one itself.
            return target.createPresenter();
        }
    }
}
