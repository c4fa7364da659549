package com.welravia.mainapp.calendar.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.calendar.presenter.CalendarEventsPresenter;

import java.util.ArrayList;
import java.util.List;

import app.presenter.registry.d_2;
import app.presenter.registry.h_2;
import w2.a_2;

/**
 * Lists a single provider, which fills CalendarEventsFragment.presenter.
 */
public class CalendarEventsPresenterBinder extends h_2<CalendarEventsFragment> {

    /**
     * Builds a new one-element list on every call, so a caller changing it does not affect later
     * calls.
     */
    @Override
    public List<a_2<CalendarEventsFragment>> a() {
        List<a_2<CalendarEventsFragment>> fields = new ArrayList<>(1);
        fields.add(new EventsPresenterProvider());
        return fields;
    }

    /**
     * Unlike the LOCAL binders beside it, this one uses PresenterType.WEAK and the tag
     * "CalendarEventsPresenter" instead of "presenter".
     */
    public class EventsPresenterProvider extends a_2<CalendarEventsFragment> {
        public EventsPresenterProvider() {
            super("CalendarEventsPresenter", PresenterType.WEAK, null, CalendarEventsPresenter.class);
        }

        /**
         * Unchecked cast: a presenter of any other class throws ClassCastException here.
         */
        @Override
        public void a(CalendarEventsFragment object, d_2 presenter) {
            object.presenter = (CalendarEventsPresenter) presenter;
        }

        /**
         * Creation is left to the fragment's createPresenter.
         */
        @Override
        public d_2<?> e(CalendarEventsFragment delegate) {
            return delegate.createPresenter();
        }
    }
}
