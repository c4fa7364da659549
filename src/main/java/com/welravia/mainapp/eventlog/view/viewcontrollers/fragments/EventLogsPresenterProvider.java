/*
 * Binds an EventLogsPresenter into an EventLogsFragment's presenter field for the Moxy presenter
 * machinery. getPresenterFields returns a one-element list; its binding is registered as WEAK
 * under the tag "EventLogsPresenter", builds the presenter itself and assigns it to the fragment
 * by casting in bind.
 */
package com.welravia.mainapp.eventlog.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.eventlog.presenter.EventLogsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

public class EventLogsPresenterProvider extends PresenterBinder<EventLogsFragment> {

	@Override
	public List<PresenterField<EventLogsFragment>> getPresenterFields() {
		List<PresenterField<EventLogsFragment>> list = new ArrayList<>(1);

		list.add(new EventLogsPresenterBinding());

		return list;
	}

	public class EventLogsPresenterBinding extends PresenterField<EventLogsFragment> {
		public EventLogsPresenterBinding() {
			super("EventLogsPresenter", PresenterType.WEAK, null,
				EventLogsPresenter.class);
		}

		@Override
		public void bind(EventLogsFragment target, MvpPresenter presenter) {
			target.presenter = (EventLogsPresenter) presenter;
		}

		@Override public MvpPresenter<?> providePresenter(
			EventLogsFragment delegated) {
			// The fragment passed in is ignored, so the presenter is always built with its
			// no-argument constructor.
			return new EventLogsPresenter();
		}
	}
}
