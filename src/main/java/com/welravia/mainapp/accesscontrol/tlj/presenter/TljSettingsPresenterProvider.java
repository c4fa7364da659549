package com.welravia.mainapp.accesscontrol.tlj.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import settings.SettingsView;

public class TljSettingsPresenterProvider extends ViewStateProvider {

  /**
   * Supplies a new SettingsView instance as the view state on each call.
   */
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new SettingsView();
  }
}
