/*
 * Tells Moxy how to create and inject the single presenter of a CalendarEventDetailsFragment.
 * getPresenterFields returns a list holding one DetailsPresenterProvider. Moxy asks that field for
 * a presenter through providePresenter, which defers to the fragment's own createPresenter(). The
 * result goes to bind, which writes it into the fragment's presenter field.
 */
package com.welravia.mainapp.calendar.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.calendar.presenter.CalendarEventDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

public class CalendarEventDetailsPresenterBinder extends PresenterBinder<CalendarEventDetailsFragment> {

    @Override
    public List<PresenterField<CalendarEventDetailsFragment>> getPresenterFields() {
        // Sized for the one field this fragment declares; a new list is built on every call.
        List<PresenterField<CalendarEventDetailsFragment>> fields = new ArrayList<>(1);
        fields.add(new DetailsPresenterProvider());
        return fields;
    }

    /**
     * Declares the presenter as LOCAL under the tag "presenter"; the class given here is the type
     * bind() casts to.
     */
    public class DetailsPresenterProvider extends PresenterField<CalendarEventDetailsFragment> {
        public DetailsPresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, CalendarEventDetailsPresenter.class);
        }

        @Override
        public void bind(CalendarEventDetailsFragment object, MvpPresenter presenter) {
            object.presenter = (CalendarEventDetailsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CalendarEventDetailsFragment delegate) {
            return delegate.createPresenter();
        }
    }
}
