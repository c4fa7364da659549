/*
 * Adds a progress indicator and the visibility of three trigger buttons to TriggersView.
 */
package com.welravia.mainapp.sollarix.view;

public interface ExtendedTriggersView extends TriggersView {
  void showProgress(boolean progress);

  void showButtons(boolean showSensorTriggers, boolean showArrivingHome, boolean showLeavingHome);
}
