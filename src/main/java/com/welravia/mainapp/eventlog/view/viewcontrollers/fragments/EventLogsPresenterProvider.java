package com.welravia.mainapp.eventlog.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.eventlog.presenter.EventLogsPresenter;

import java.util.ArrayList;
import java.util.List;

import app.presenter.registry.d_2;
import app.presenter.registry.h_2;
import w2.a_2;

public class EventLogsPresenterProvider extends h_2<EventLogsFragment> {

	@Override
	public List<a_2<EventLogsFragment>> a() {
		List<a_2<EventLogsFragment>> list = new ArrayList<>(1);

		list.add(new EventLogsPresenterBinding());

		return list;
	}

	public class EventLogsPresenterBinding extends a_2<EventLogsFragment> {
		public EventLogsPresenterBinding() {
			super("EventLogsPresenter", PresenterType.WEAK, null,
				EventLogsPresenter.class);
		}

		@Override
		public void a(EventLogsFragment target, d_2 presenter) {
			// Throws ClassCastException if the supplied presenter is not an EventLogsPresenter.
			target.presenter22 = (EventLogsPresenter) presenter;
		}

		@Override public d_2<?> e(
			EventLogsFragment delegated) {
			// Ignores the fragment and builds a fresh presenter, so the fragment cannot supply its
			// own.
			return new EventLogsPresenter();
		}
	}
}
