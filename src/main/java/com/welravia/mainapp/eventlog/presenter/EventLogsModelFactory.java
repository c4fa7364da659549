/*
 * Supplies Moxy with a new EventLogsModel view state on each getViewState call.
 */
package com.welravia.mainapp.eventlog.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;

import viewstate.EventLogsModel;
import moxy.viewstate.MvpViewState;

public class EventLogsModelFactory extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new EventLogsModel();
	}
}
