/*
 * Supplies Moxy with the view state for the status-color presenter. Each getViewState call returns
 * a new TitleColorViewDispatcher.
 */
package com.welravia.mainapp.login.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.auth.view.TitleColorViewDispatcher;

public class StatusColorPresenterFactory extends ViewStateProvider {
  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new TitleColorViewDispatcher();
  }
}
