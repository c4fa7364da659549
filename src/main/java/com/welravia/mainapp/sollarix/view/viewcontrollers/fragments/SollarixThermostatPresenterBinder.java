/*
 * Tells Moxy how to fill SollarixThermostatFragment's presenter field through one binding. The
 * fragment's createPresenter builds the ThermostatPresenter, and bind casts it and stores it in
 * target.presenter.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.ThermostatPresenter;

import java.util.ArrayList;
import java.util.List;

public class SollarixThermostatPresenterBinder extends PresenterBinder<SollarixThermostatFragment> {

  @Override
  public List<PresenterField<SollarixThermostatFragment>> getPresenterFields() {
    List<PresenterField<SollarixThermostatFragment>> presenterBindings = new ArrayList<>(1);

    presenterBindings.add(new SollarixThermostatPresenterBinding());

    return presenterBindings;
  }

  public class SollarixThermostatPresenterBinding extends PresenterField<SollarixThermostatFragment> {

    public SollarixThermostatPresenterBinding() {
      // Declares a LOCAL field tagged "presenter" with no custom id, keyed by
      // ThermostatPresenter's class.
      super("presenter", PresenterType.LOCAL, null, ThermostatPresenter.class);
    }

    @Override
    public void bind(SollarixThermostatFragment target, MvpPresenter presenter) {
      // createPresenter must return a ThermostatPresenter, or this cast throws.
      target.presenter = (ThermostatPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(SollarixThermostatFragment delegate) {
      // Hands creation to the fragment, so the fragment chooses how the presenter is set up.
      return delegate.createPresenter();
    }
  }
}
