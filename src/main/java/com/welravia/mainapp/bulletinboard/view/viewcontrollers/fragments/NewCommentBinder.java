/*
 * Connects a NewCommentFragment to its presenter for Moxy. The single field asks the fragment's
 * createPresenter for the instance and then writes the result into the fragment's presenter field,
 * so the fragment controls how the presenter is built.
 */
package com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.bulletinboard.presenter.NewCommentPresenter;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class NewCommentBinder extends PresenterBinder<NewCommentFragment> {

    @Override
    public List<PresenterField<NewCommentFragment>> getPresenterFields() {
        List<PresenterField<NewCommentFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField<NewCommentFragment> {

        @Override
        public void bind(NewCommentFragment fragment,
                      MvpPresenter presenter) {
            // The cast throws a ClassCastException if Moxy delivers a presenter of another class.
            fragment.presenter = (NewCommentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewCommentFragment fragment) {
            return fragment.createPresenter();
        }

        public PresenterBinding() {
            // LOCAL keeps one presenter per fragment under the tag "presenter", with a null
            // presenter id.
            super("presenter", PresenterType.LOCAL, null, NewCommentPresenter.class);
        }
    }
}
