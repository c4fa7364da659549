package com.welravia.mainapp.amenity.view.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.amenity.presenter.AmenityModuleTabPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a single LOCAL-scoped presenter into AmenityTabsFragment's presenter field.
 */
public class AmenityModuleTabPresenterBinder extends PresenterBinder<AmenityTabsFragment> {

  @Override
  public List<PresenterField<AmenityTabsFragment>> getPresenterFields() {
    List<PresenterField<AmenityTabsFragment>> presenterBinders = new ArrayList<>(1);
    presenterBinders.add(new AmenityModuleTabPresenterField());
    return presenterBinders;
  }

  public class AmenityModuleTabPresenterField extends PresenterField<AmenityTabsFragment> {

    public AmenityModuleTabPresenterField() {
      // The tag "presenter" matches the field that bind assigns.
      super("presenter", PresenterType.LOCAL, null, AmenityModuleTabPresenter.class);
    }

    @Override
    public void bind(AmenityTabsFragment target, MvpPresenter presenter) {
      target.presenter = (AmenityModuleTabPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(AmenityTabsFragment target) {
      // Creation is left to the fragment's createPresenter.
      return target.createPresenter();
    }
  }
}
