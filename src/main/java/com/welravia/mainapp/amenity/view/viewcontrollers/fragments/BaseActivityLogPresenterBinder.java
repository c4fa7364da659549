package com.welravia.mainapp.amenity.view.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.core.presenter.BaseActivityLogPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the shared BaseActivityLogPresenter type into AmenityReservationActivityLogFragment's
 * presenter field.
 */
public class BaseActivityLogPresenterBinder extends PresenterBinder<AmenityReservationActivityLogFragment> {

  @Override
  public List<PresenterField<AmenityReservationActivityLogFragment>> getPresenterFields() {
    List<PresenterField<AmenityReservationActivityLogFragment>> presenterBinders = new ArrayList<>(1);
    presenterBinders.add(new BaseActivityLogPresenterField());
    return presenterBinders;
  }

  public class BaseActivityLogPresenterField extends PresenterField<AmenityReservationActivityLogFragment> {

    public BaseActivityLogPresenterField() {
      // The tag "presenter" matches the field that bind assigns; rename both together.
      super("presenter", PresenterType.LOCAL, null, BaseActivityLogPresenter.class);
    }

    @Override
    public void bind(AmenityReservationActivityLogFragment target, MvpPresenter presenter) {
      target.presenter = (BaseActivityLogPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(AmenityReservationActivityLogFragment target) {
      // Creation is left to the fragment, which picks the concrete presenter.
      return target.createPresenter();
    }
  }
}
