package com.welravia.mainapp.calendar.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.calendar.presenter.CalendarEventDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

import app.presenter.registry.d_2;
import app.presenter.registry.h_2;
import w2.a_2;

/**
 * Lists a single provider, which fills CalendarEventDetailsFragment.presenter.
 */
public class CalendarEventDetailsPresenterBinder extends h_2<CalendarEventDetailsFragment> {

    /**
     * Builds a new one-element list on every call, so a caller changing it does not affect later
     * calls.
     */
    @Override
    public List<a_2<CalendarEventDetailsFragment>> a() {
        List<a_2<CalendarEventDetailsFragment>> fields = new ArrayList<>(1);
        fields.add(new DetailsPresenterProvider());
        return fields;
    }

    /**
     * Declares the presenter as LOCAL under the tag "presenter"; the class given here is the type
     * a() casts to.
     */
    public class DetailsPresenterProvider extends a_2<CalendarEventDetailsFragment> {
        public DetailsPresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, CalendarEventDetailsPresenter.class);
        }

        /**
         * Unchecked cast: a presenter of any other class throws ClassCastException here.
         */
        @Override
        public void a(CalendarEventDetailsFragment object, d_2 presenter) {
            object.presenter = (CalendarEventDetailsPresenter) presenter;
        }

        /**
         * Creation is left to the fragment's createPresenter, so any setup done there applies.
         */
        @Override
        public d_2<?> e(CalendarEventDetailsFragment delegate) {
            return delegate.createPresenter();
        }
    }
}
