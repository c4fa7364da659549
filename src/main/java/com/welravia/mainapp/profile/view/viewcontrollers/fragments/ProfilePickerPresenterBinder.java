/*
 * Connects ProfilePickerFragment to a ProfileItemPresenter through the MVP library's binder
 * contract. getPresenterFields reports one field. Its binding asks the fragment to build the
 * presenter, and bind stores the presenter it is handed into the fragment's presenter field.
 */
package com.welravia.mainapp.profile.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.profile.presenter.ProfileItemPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import com.arellomobile.mvp.presenter.PresenterField;

public class ProfilePickerPresenterBinder extends PresenterBinder<ProfilePickerFragment>
{
    @Override
    public List<PresenterField<ProfilePickerFragment>> getPresenterFields()
    {
        // A new single-element list is built on every call.
        List<PresenterField<ProfilePickerFragment>> bindings = new ArrayList<PresenterField<ProfilePickerFragment>>(1);
        bindings.add(new ProfilePickerPresenterBinding());
        return bindings;
    }

    public class ProfilePickerPresenterBinding extends PresenterField<ProfilePickerFragment>
    {
        public ProfilePickerPresenterBinding()
        {
            // Describes the field named "presenter" with LOCAL scope and a null tag.
            // ProfileItemPresenter must match the cast in bind.
            super("presenter", PresenterType.LOCAL, null, ProfileItemPresenter.class);
        }

        @Override
        public void bind(ProfilePickerFragment target, MvpPresenter presenter)
        {
            // A presenter of any other type makes this cast throw ClassCastException.
            target.presenter = (ProfileItemPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfilePickerFragment source)
        {
            // Delegates construction to the fragment's createPresenter. Its result must be a
            // ProfileItemPresenter, or bind's cast fails.
            return source.createPresenter();
        }
    }
}
