/*
 * Connects ChangePasswordFragment to its presenter through the MVP library's binder contract.
 * getPresenterFields reports exactly one field. Its binding describes that field, builds a new
 * ChangePasswordPresenter when the library asks for one, and bind stores the presenter it is
 * handed into the fragment's presenter field.
 */
package com.welravia.mainapp.profile.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.profile.presenter.ChangePasswordPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import com.arellomobile.mvp.presenter.PresenterField;

public class ChangePasswordPresenterBinder extends PresenterBinder<ChangePasswordFragment>
{
    @Override
    public List<PresenterField<ChangePasswordFragment>> getPresenterFields()
    {
        // The list is rebuilt on every call, so callers never share a list between calls.
        List<PresenterField<ChangePasswordFragment>> bindings = new ArrayList<PresenterField<ChangePasswordFragment>>(1);
        bindings.add(new ChangePasswordPresenterBinding());
        return bindings;
    }

    public class ChangePasswordPresenterBinding extends PresenterField<ChangePasswordFragment>
    {
        public ChangePasswordPresenterBinding()
        {
            // Describes the fragment field named "presenter" with LOCAL scope and a null tag. The
            // class given here must match the cast in bind.
            super("presenter", PresenterType.LOCAL, null, ChangePasswordPresenter.class);
        }

        @Override
        public void bind(ChangePasswordFragment target, MvpPresenter presenter)
        {
            // A presenter of any other type makes this cast throw ClassCastException.
            target.presenter = (ChangePasswordPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChangePasswordFragment source)
        {
            // Uses the no-argument constructor. The fragment passed in is not consulted, unlike
            // binders that delegate to createPresenter.
            return new ChangePasswordPresenter();
        }
    }
}
