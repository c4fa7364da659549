package com.welravia.mainapp.accesscontrol.tlj.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import servicestate.LocationServicesEnabledNotifier;

public class TljDigitalKeyPresenterProvider extends ViewStateProvider {

  /**
   * Each call builds a new LocationServicesEnabledNotifier as this provider's view state.
   */
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new LocationServicesEnabledNotifier();
  }
}
