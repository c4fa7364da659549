package com.welravia.mainapp.accesscontrol.tlj.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import digitalkey.SharedPresenter;

public class TljSettingsPresenterProvider extends ViewStateProvider {

  /**
   * Supplies a new SharedPresenter instance as the view state on each call.
   */
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new SharedPresenter();
  }
}
