package com.welravia.mainapp.amenity.presenter;

import amenities.ReservationViewDispatcher;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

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
