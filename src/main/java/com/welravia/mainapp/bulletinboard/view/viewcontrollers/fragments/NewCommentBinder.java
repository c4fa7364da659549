package com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.bulletinboard.presenter.NewCommentPresenter;

import app.presenter.registry.d_2;
import app.presenter.registry.h_2;

import w2.a_2;

import java.util.ArrayList;
import java.util.List;

public class NewCommentBinder extends h_2<NewCommentFragment> {

    @Override
    public List<a_2<NewCommentFragment>> a() {
        List<a_2<NewCommentFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends a_2<NewCommentFragment> {

        @Override
        public void a(NewCommentFragment fragment,
                      d_2 presenter) {
            // The presenter must be a NewCommentPresenter, or this cast throws ClassCastException.
            fragment.presenter = (NewCommentPresenter) presenter;
        }

        @Override
        public d_2<?> e(NewCommentFragment fragment) {
            // The fragment builds its presenter through its own createPresenter.
            return fragment.createPresenter();
        }

        public PresenterBinding() {
            // LOCAL scopes the presenter to this fragment; the class must match the cast.
            super("presenter", PresenterType.LOCAL, null, NewCommentPresenter.class);
        }
    }
}
