package com.welravia.mainapp.accesscontrol.tlj.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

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
