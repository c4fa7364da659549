package com.welravia.mainapp.amenity.presenter;

import amenities.ReservationViewDispatcher;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AmenityReservationEditPresenterProvider extends ViewStateProvider {

  /**
   * Shares the ReservationViewDispatcher type with AmenityListPresenterProvider; each call creates
   * a new one.
   */
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ReservationViewDispatcher();
  }
}
