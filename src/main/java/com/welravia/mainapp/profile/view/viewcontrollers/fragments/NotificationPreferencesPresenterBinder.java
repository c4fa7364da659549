/*
 * Connects NotificationPreferencesFragment to its presenter through the MVP library's binder
 * contract. getPresenterFields reports exactly one field. Its binding asks the fragment itself to
 * build the presenter, and bind stores the presenter it is handed into the fragment's presenter
 * field.
 */
package com.welravia.mainapp.profile.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.profile.presenter.NotificationPreferencesPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import com.arellomobile.mvp.presenter.PresenterField;

public class NotificationPreferencesPresenterBinder extends PresenterBinder<NotificationPreferencesFragment>
{
    @Override
    public List<PresenterField<NotificationPreferencesFragment>> getPresenterFields()
    {
        // A new single-element list is built on every call.
        List<PresenterField<NotificationPreferencesFragment>> bindings = new ArrayList<PresenterField<NotificationPreferencesFragment>>(1);
        bindings.add(new NotificationPreferencesPresenterBinding());
        return bindings;
    }

    public class NotificationPreferencesPresenterBinding extends PresenterField<NotificationPreferencesFragment>
    {
        public NotificationPreferencesPresenterBinding()
        {
            // Describes the fragment field named "presenter" with LOCAL scope and a null tag. The
            // class given here must match the cast in bind.
            super("presenter", PresenterType.LOCAL, null, NotificationPreferencesPresenter.class);
        }

        @Override
        public void bind(NotificationPreferencesFragment target, MvpPresenter presenter)
        {
            // A presenter of any other type makes this cast throw ClassCastException.
            target.presenter = (NotificationPreferencesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NotificationPreferencesFragment source)
        {
            // Construction is left to the fragment's createPresenter. Whatever that returns must
            // be a NotificationPreferencesPresenter, or bind will fail on its cast.
            return source.createPresenter();
        }
    }
}
