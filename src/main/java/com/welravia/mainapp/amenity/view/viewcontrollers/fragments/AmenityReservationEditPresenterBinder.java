package com.welravia.mainapp.amenity.view.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.amenity.presenter.AbstractAmenityReservationPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the abstract reservation presenter type, shared with the create binder, into the edit
 * fragment.
 */
public class AmenityReservationEditPresenterBinder extends PresenterBinder<AmenityReservationEditFragment> {

  @Override
  public List<PresenterField<AmenityReservationEditFragment>> getPresenterFields() {
    List<PresenterField<AmenityReservationEditFragment>> presenterBinders = new ArrayList<>(1);
    presenterBinders.add(new AmenityReservationEditPresenterField());
    return presenterBinders;
  }

  public class AmenityReservationEditPresenterField extends PresenterField<AmenityReservationEditFragment> {

    public AmenityReservationEditPresenterField() {
      // The tag "presenter" matches the field that bind assigns; rename both together.
      super("presenter", PresenterType.LOCAL, null, AbstractAmenityReservationPresenter.class);
    }

    @Override
    public void bind(AmenityReservationEditFragment target, MvpPresenter presenter) {
      target.reservationPresenter = (AbstractAmenityReservationPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(AmenityReservationEditFragment target) {
      // The fragment's createPresenter must return an AbstractAmenityReservationPresenter subtype.
      return target.createPresenter();
    }
  }
}
