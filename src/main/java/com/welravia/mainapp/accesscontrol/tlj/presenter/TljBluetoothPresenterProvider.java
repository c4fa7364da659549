package com.welravia.mainapp.accesscontrol.tlj.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import servicestate.ServicesStateNotifier;

public class TljBluetoothPresenterProvider extends ViewStateProvider {

  /**
   * Each call builds a new ServicesStateNotifier, so no view state is shared between calls.
   */
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ServicesStateNotifier();
  }
}
