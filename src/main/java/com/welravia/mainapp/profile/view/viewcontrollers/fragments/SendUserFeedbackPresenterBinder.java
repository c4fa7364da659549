/*
 * Connects SendUserFeedbackFragment to its presenter through the MVP library's binder contract.
 * getPresenterFields reports exactly one field. Its binding builds a new SendUserFeedbackPresenter
 * when the library asks, and bind stores the presenter it is handed into the fragment's presenter
 * field.
 */
package com.welravia.mainapp.profile.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.profile.presenter.SendUserFeedbackPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import com.arellomobile.mvp.presenter.PresenterField;

public class SendUserFeedbackPresenterBinder extends PresenterBinder<SendUserFeedbackFragment>
{
    @Override
    public List<PresenterField<SendUserFeedbackFragment>> getPresenterFields()
    {
        // A new single-element list is built on every call.
        List<PresenterField<SendUserFeedbackFragment>> bindings = new ArrayList<PresenterField<SendUserFeedbackFragment>>(1);
        bindings.add(new SendUserFeedbackPresenterBinding());
        return bindings;
    }

    public class SendUserFeedbackPresenterBinding extends PresenterField<SendUserFeedbackFragment>
    {
        public SendUserFeedbackPresenterBinding()
        {
            // Describes the fragment field named "presenter" with LOCAL scope and a null tag. The
            // class given here must match the cast in bind.
            super("presenter", PresenterType.LOCAL, null, SendUserFeedbackPresenter.class);
        }

        @Override
        public void bind(SendUserFeedbackFragment target, MvpPresenter presenter)
        {
            // A presenter of any other type makes this cast throw ClassCastException.
            target.presenter = (SendUserFeedbackPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SendUserFeedbackFragment source)
        {
            // Uses the no-argument constructor. The fragment passed in is not consulted.
            return new SendUserFeedbackPresenter();
        }
    }
}
