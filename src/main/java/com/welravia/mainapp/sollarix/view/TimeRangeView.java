package com.welravia.mainapp.sollarix.view;

import contract.AmenityModuleContract;

public interface TimeRangeView extends moxy.MvpView, AmenityModuleContract {
  /**
   * Both bounds are long values; nothing here requires fromMs to be at most toMs.
   */
  void showTimeRange(long fromMs, long toMs);
}
