package com.welravia.mainapp.amenity.view.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.amenity.presenter.AbstractAmenityReservationPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the abstract reservation presenter type, shared with the edit binder, into the create
 * fragment.
 */
public class AmenityReservationCreatePresenterBinder extends PresenterBinder<AmenityReservationCreateFragment> {

  @Override
  public List<PresenterField<AmenityReservationCreateFragment>> getPresenterFields() {
    List<PresenterField<AmenityReservationCreateFragment>> presenterBinders = new ArrayList<>(1);
    presenterBinders.add(new AmenityReservationCreatePresenterField());
    return presenterBinders;
  }

  public class AmenityReservationCreatePresenterField extends PresenterField<AmenityReservationCreateFragment> {

    public AmenityReservationCreatePresenterField() {
      // The tag "presenter" matches the field that bind assigns; rename both together.
      super("presenter", PresenterType.LOCAL, null, AbstractAmenityReservationPresenter.class);
    }

    @Override
    public void bind(AmenityReservationCreateFragment target, MvpPresenter presenter) {
      target.reservationPresenter = (AbstractAmenityReservationPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(AmenityReservationCreateFragment target) {
      // The fragment's createPresenter must return an AbstractAmenityReservationPresenter subtype.
      return target.createPresenter();
    }
  }
}
