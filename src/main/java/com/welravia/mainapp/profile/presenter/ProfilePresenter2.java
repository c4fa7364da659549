/*
 * Presenter that shows the current occupant's login info once and forwards password clicks to the
 * view as a navigation command.
 */
package com.welravia.mainapp.profile.presenter;

import com.welravia.mainapp.core.presenter.BasePresenter;
import com.welravia.mainapp.profile.view.LoginInfoView;
import com.welravia.mainapp.unitlookup.model.Occupant;
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository;

public final class ProfilePresenter2 extends BasePresenter<LoginInfoView> {

  @Override
  protected void onFirstViewAttach() {
    super.onFirstViewAttach();
    // Runs only for the first attached view, and commands go through the view state so it can
    // replay them to later views. With no current occupant, nothing is shown and no error is
    // raised.
    final Occupant occupant = UnitLookupRepository.INSTANCE.getCurrentOccupant();
    if (occupant != null) {
      getViewState().showLoginInfo(occupant);
    }
  }

  public final void onPasswordClick() {
    getViewState().openChangePasswordScreen();
  }

}
