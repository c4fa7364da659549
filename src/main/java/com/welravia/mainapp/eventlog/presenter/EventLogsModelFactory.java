package com.welravia.mainapp.eventlog.presenter;

import app.presenter.registry.g_2;
import app.presenter.registry.k_2;

import viewstate.EventLogsModel;
import x2.a_2;

public class EventLogsModelFactory extends k_2 {
	@Override
	public a_2<? extends g_2> a() {
		// Returns a new EventLogsModel on every call; nothing is cached.
		return new EventLogsModel();
	}
}
