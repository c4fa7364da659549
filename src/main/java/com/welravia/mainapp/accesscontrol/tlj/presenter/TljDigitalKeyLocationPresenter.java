package com.welravia.mainapp.accesscontrol.tlj.presenter;

import accesspoints.BaseLockDetailPresenter;

import servicestate.ServicesRequirementListener;

public final class TljDigitalKeyLocationPresenter extends BaseLockDetailPresenter<ServicesRequirementListener> {

  /**
   * Reports location services as enabled every time the view becomes ready.
   */
  @Override
  public void proceed() {
    getViewState().onLocationServicesEnabled();
  }
}
