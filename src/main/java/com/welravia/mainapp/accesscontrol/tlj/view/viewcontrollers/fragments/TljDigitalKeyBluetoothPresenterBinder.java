package com.welravia.mainapp.accesscontrol.tlj.view.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.accesscontrol.tlj.presenter.TljDigitalKeyBluetoothPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a single LOCAL-scoped presenter into TljDigitalKeyBluetoothFragment's
 * tljDigitalKeyBluetoothPresenter field.
 */
public class TljDigitalKeyBluetoothPresenterBinder extends
    PresenterBinder<TljDigitalKeyBluetoothFragment> {

  @Override
  public List<PresenterField<TljDigitalKeyBluetoothFragment>> getPresenterFields() {
    List<PresenterField<TljDigitalKeyBluetoothFragment>> presenterBinders = new ArrayList<>(1);
    presenterBinders.add(new BluetoothPresenterField());
    return presenterBinders;
  }

  public class BluetoothPresenterField extends
      PresenterField<TljDigitalKeyBluetoothFragment> {

    public BluetoothPresenterField() {
      // The tag matches the field that bind assigns; rename both together.
      super("tljDigitalKeyBluetoothPresenter", PresenterType.LOCAL, null,
          TljDigitalKeyBluetoothPresenter.class);
    }

    @Override
    public void bind(TljDigitalKeyBluetoothFragment target,
        MvpPresenter presenter) {
      // The cast holds because providePresenter only ever returns this type.
      target.tljDigitalKeyBluetoothPresenter = (TljDigitalKeyBluetoothPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(
        TljDigitalKeyBluetoothFragment target) {
      // Built directly, not through the fragment, so it takes no fragment state.
      return new TljDigitalKeyBluetoothPresenter();
    }
  }
}
