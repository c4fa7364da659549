package com.welravia.mainapp.amenity.view.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.amenity.presenter.AmenityDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a single LOCAL-scoped presenter into AmenityDetailsFragment's presenter field.
 */
public class AmenityDetailsPresenterBinder extends PresenterBinder<AmenityDetailsFragment> {

  @Override
  public List<PresenterField<AmenityDetailsFragment>> getPresenterFields() {
    List<PresenterField<AmenityDetailsFragment>> presenterBinders = new ArrayList<>(1);
    presenterBinders.add(new AmenityDetailsPresenterField());
    return presenterBinders;
  }

  public class AmenityDetailsPresenterField extends PresenterField<AmenityDetailsFragment> {

    public AmenityDetailsPresenterField() {
      // The tag "presenter" matches the field that bind assigns.
      super("presenter", PresenterType.LOCAL, null, AmenityDetailsPresenter.class);
    }

    @Override
    public void bind(AmenityDetailsFragment target, MvpPresenter presenter) {
      target.presenter = (AmenityDetailsPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(AmenityDetailsFragment target) {
      // Creation is left to the fragment's createPresenter.
      return target.createPresenter();
    }
  }
}
