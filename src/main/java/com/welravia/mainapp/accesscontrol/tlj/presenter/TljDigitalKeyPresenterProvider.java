package com.welravia.mainapp.accesscontrol.tlj.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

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
