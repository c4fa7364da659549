package com.welravia.mainapp.amenity.presenter;

import amenities.ReservationViewDispatcher;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AmenityListPresenterProvider extends ViewStateProvider {

  /**
   * Shares the ReservationViewDispatcher type with AmenityReservationEditPresenterProvider; each
   * call creates a new one.
   */
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ReservationViewDispatcher();
  }
}
