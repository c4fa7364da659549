/*
 * Base MvpView for guest screens, adding navigation back to the guest list.
 */
package com.welravia.mainapp.sollarix.view;

import contract.AmenityModuleContract;

public interface GuestsBaseView extends moxy.MvpView, AmenityModuleContract {
  void backToGuestsList();
}
