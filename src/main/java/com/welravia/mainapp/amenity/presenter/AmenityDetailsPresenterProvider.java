package com.welravia.mainapp.amenity.presenter;

import amenities.AmenityListBroadcaster;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AmenityDetailsPresenterProvider extends ViewStateProvider {

  /**
   * Each call creates a new AmenityListBroadcaster as the view state.
   */
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new AmenityListBroadcaster();
  }
}
