package com.welravia.mainapp.amenity.view.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.amenity.presenter.AmenityReservationListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a single LOCAL-scoped presenter into AmenityReservationListFragment's presenter field.
 */
public class AmenityReservationListPresenterBinder extends PresenterBinder<AmenityReservationListFragment> {

  @Override
  public List<PresenterField<AmenityReservationListFragment>> getPresenterFields() {
    List<PresenterField<AmenityReservationListFragment>> presenterBinders = new ArrayList<>(1);
    presenterBinders.add(new AmenityReservationListPresenterField());
    return presenterBinders;
  }

  public class AmenityReservationListPresenterField extends PresenterField<AmenityReservationListFragment> {

    public AmenityReservationListPresenterField() {
      // The tag "presenter" matches the field that bind assigns; rename both together.
      super("presenter", PresenterType.LOCAL, null, AmenityReservationListPresenter.class);
    }

    @Override
    public void bind(AmenityReservationListFragment target, MvpPresenter presenter) {
      target.presenter = (AmenityReservationListPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(AmenityReservationListFragment target) {
      // Creation is left to the fragment, so its createPresenter decides the instance.
      return target.createPresenter();
    }
  }
}
