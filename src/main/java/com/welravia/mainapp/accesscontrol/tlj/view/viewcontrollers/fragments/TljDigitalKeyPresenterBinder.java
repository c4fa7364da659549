package com.welravia.mainapp.accesscontrol.tlj.view.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.accesscontrol.tlj.presenter.TljDigitalKeyPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a single LOCAL-scoped presenter into TljDigitalKeyFragment's tljDigitalKeyPresenter field.
 */
public class TljDigitalKeyPresenterBinder extends
    PresenterBinder<TljDigitalKeyFragment> {

  @Override
  public List<PresenterField<TljDigitalKeyFragment>> getPresenterFields() {
    List<PresenterField<TljDigitalKeyFragment>> presenterBinders = new ArrayList<>(1);
    presenterBinders.add(new TljDigitalKeyPresenterField());
    return presenterBinders;
  }

  public class TljDigitalKeyPresenterField extends
      PresenterField<TljDigitalKeyFragment> {

    public TljDigitalKeyPresenterField() {
      // The tag matches the field that bind assigns; rename both together.
      super("tljDigitalKeyPresenter", PresenterType.LOCAL, null,
          TljDigitalKeyPresenter.class);
    }

    @Override
    public void bind(TljDigitalKeyFragment target,
        MvpPresenter presenter) {
      // The cast holds only while createPresenter returns a TljDigitalKeyPresenter.
      target.tljDigitalKeyPresenter = (TljDigitalKeyPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(
        TljDigitalKeyFragment target) {
      // Creation is left to the fragment, unlike the Bluetooth and location binders.
      return target.createPresenter();
    }
  }
}
