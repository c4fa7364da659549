/*
 * Supplies Moxy with the view state for the buildings screen. Each getViewState call returns a new
 * BuildingsViewDispatcher.
 */
package com.welravia.mainapp.login.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.auth.view.BuildingsViewDispatcher;

public class BuildingsPresenterFactory extends ViewStateProvider {
  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new BuildingsViewDispatcher();
  }
}
