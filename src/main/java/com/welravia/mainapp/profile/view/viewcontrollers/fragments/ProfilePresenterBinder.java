/*
 * Connects ProfileFragment to its ProfilePresenter through the MVP library's binder contract.
 * getPresenterFields reports one field. Its binding asks the fragment to build the presenter, and
 * bind stores the presenter it is handed into the fragment's presenter field.
 */
package com.welravia.mainapp.profile.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.profile.presenter.ProfilePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import com.arellomobile.mvp.presenter.PresenterField;

public class ProfilePresenterBinder extends PresenterBinder<ProfileFragment>
{
    @Override
    public List<PresenterField<ProfileFragment>> getPresenterFields()
    {
        // A new single-element list is built on every call.
        List<PresenterField<ProfileFragment>> bindings = new ArrayList<PresenterField<ProfileFragment>>(1);
        bindings.add(new ProfilePresenterBinding());
        return bindings;
    }

    public class ProfilePresenterBinding extends PresenterField<ProfileFragment>
    {
        public ProfilePresenterBinding()
        {
            // Describes the field named "presenter" with LOCAL scope and a null tag. The class
            // must match the cast in bind.
            super("presenter", PresenterType.LOCAL, null, ProfilePresenter.class);
        }

        @Override
        public void bind(ProfileFragment target, MvpPresenter presenter)
        {
            // A presenter of any other type makes this cast throw ClassCastException.
            target.presenter = (ProfilePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfileFragment source)
        {
            // Delegates construction to the fragment's createPresenter. Its result must be a
            // ProfilePresenter.
            return source.createPresenter();
        }
    }
}
