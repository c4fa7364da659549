package com.welravia.mainapp.sollarix.view;

import contract.AmenityModuleContract;

public interface TimeRangeView extends moxy.MvpView, AmenityModuleContract {
  /**
   * Opens the access details of the guest; an id of -1 stands for none yet.
   */
  void openAccessDetailsScreen(long guestId, long accessId);
}
