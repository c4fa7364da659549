package com.welravia.mainapp.amenity.presenter;

import amenities.ReservationViewDispatcher;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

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
