/*
 * Connects LoginAndPasswordFragment, not a fragment named after this binder, to a
 * ProfilePresenter2 through the MVP library's binder contract. getPresenterFields reports one
 * field. Its binding builds the presenter directly, and bind stores the presenter it is handed
 * into the fragment's presenter field.
 */
package com.welravia.mainapp.profile.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.profile.presenter.ProfilePresenter2;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import com.arellomobile.mvp.presenter.PresenterField;

public class ProfileEditPresenterBinder extends PresenterBinder<LoginAndPasswordFragment>
{
    @Override
    public List<PresenterField<LoginAndPasswordFragment>> getPresenterFields()
    {
        // A new single-element list is built on every call.
        List<PresenterField<LoginAndPasswordFragment>> bindings = new ArrayList<PresenterField<LoginAndPasswordFragment>>(1);
        bindings.add(new ProfileEditPresenterBinding());
        return bindings;
    }

    public class ProfileEditPresenterBinding extends PresenterField<LoginAndPasswordFragment>
    {
        public ProfileEditPresenterBinding()
        {
            // Describes the field named "presenter" with LOCAL scope and a null tag.
            // ProfilePresenter2 here must match the cast in bind.
            super("presenter", PresenterType.LOCAL, null, ProfilePresenter2.class);
        }

        @Override
        public void bind(LoginAndPasswordFragment target, MvpPresenter presenter)
        {
            // A presenter of any other type makes this cast throw ClassCastException.
            target.presenter = (ProfilePresenter2) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LoginAndPasswordFragment source)
        {
            // Uses the no-argument constructor and ignores the fragment passed in.
            return new ProfilePresenter2();
        }
    }
}
