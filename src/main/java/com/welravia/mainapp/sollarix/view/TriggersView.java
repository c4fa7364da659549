/*
 * MvpView that opens a time trigger, the sensor triggers or the device triggers.
 */
package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.SollarixTimeTrigger;
import contract.AmenityModuleContract;

public interface TriggersView extends moxy.MvpView, AmenityModuleContract {
  void showOpenTimeTrigger(SollarixTimeTrigger timeTrigger);

  void openSensorTriggers();

  void openDeviceTriggers();
}
