package com.welravia.mainapp.accesscontrol.tlj.presenter;

import accesspoints.BaseLockSettingsPresenter;

import servicestate.ServicesListener;

public final class TljDigitalKeyBluetoothPresenter extends BaseLockSettingsPresenter<ServicesListener> {

  /**
   * Tells the view Bluetooth is enabled every time the view becomes ready.
   */
  @Override
  public void proceed() {
    getViewState().onBluetoothEnabled();
  }
}
