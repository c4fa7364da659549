/*
 * Supplies Moxy with the one presenter field of a CalendarEventsFragment. The fragment builds the
 * presenter through createPresenter(), and bind stores it in the fragment's presenter field. This
 * field is declared WEAK and tagged "CalendarEventsPresenter" rather than LOCAL with the tag
 * "presenter".
 */
package com.welravia.mainapp.calendar.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.calendar.presenter.CalendarEventsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

public class CalendarEventsPresenterBinder extends PresenterBinder<CalendarEventsFragment> {

    @Override
    public List<PresenterField<CalendarEventsFragment>> getPresenterFields() {
        List<PresenterField<CalendarEventsFragment>> fields = new ArrayList<>(1);
        fields.add(new EventsPresenterProvider());
        return fields;
    }

    public class EventsPresenterProvider extends PresenterField<CalendarEventsFragment> {
        public EventsPresenterProvider() {
            // Arguments are the tag, the presenter type, a null presenter id and the class that
            // bind() casts to, in that order.
            super("CalendarEventsPresenter", PresenterType.WEAK, null, CalendarEventsPresenter.class);
        }

        @Override
        public void bind(CalendarEventsFragment object, MvpPresenter presenter) {
            object.presenter = (CalendarEventsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CalendarEventsFragment delegate) {
            return delegate.createPresenter();
        }
    }
}
