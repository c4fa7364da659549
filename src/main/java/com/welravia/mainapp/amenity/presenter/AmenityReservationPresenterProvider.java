package com.welravia.mainapp.amenity.presenter;

import amenities.AmenityDetailsBroadcaster;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AmenityReservationPresenterProvider extends ViewStateProvider {

  /**
   * Each call creates a new AmenityDetailsBroadcaster as the view state.
   */
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new AmenityDetailsBroadcaster();
  }
}
