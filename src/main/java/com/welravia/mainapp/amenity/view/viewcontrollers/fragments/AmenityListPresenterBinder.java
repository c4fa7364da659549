package com.welravia.mainapp.amenity.view.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.amenity.presenter.AmenityListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a single LOCAL-scoped presenter into AmenityListFragment's presenter field.
 */
public class AmenityListPresenterBinder extends PresenterBinder<AmenityListFragment> {

  @Override
  public List<PresenterField<AmenityListFragment>> getPresenterFields() {
    List<PresenterField<AmenityListFragment>> presenterBinders = new ArrayList<>(1);
    presenterBinders.add(new AmenityListPresenterField());
    return presenterBinders;
  }

  public class AmenityListPresenterField extends PresenterField<AmenityListFragment> {

    public AmenityListPresenterField() {
      // The tag "presenter" matches the field that bind assigns.
      super("presenter", PresenterType.LOCAL, null, AmenityListPresenter.class);
    }

    @Override
    public void bind(AmenityListFragment target, MvpPresenter presenter) {
      target.presenter = (AmenityListPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(AmenityListFragment target) {
      // Creation is left to the fragment's createPresenter.
      return target.createPresenter();
    }
  }
}
