package com.welravia.mainapp.accesscontrol.tlj.view.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.accesscontrol.tlj.presenter.TljDigitalKeyLocationPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a single LOCAL-scoped presenter into TljDigitalKeyLocationFragment's
 * tljDigitalKeyLocationPresenter field.
 */
public class TljDigitalKeyLocationPresenterBinder extends
    PresenterBinder<TljDigitalKeyLocationFragment> {

  @Override
  public List<PresenterField<TljDigitalKeyLocationFragment>> getPresenterFields() {
    List<PresenterField<TljDigitalKeyLocationFragment>> presenterBinders = new ArrayList<>(1);
    presenterBinders.add(new TljDigitalKeyLocationPresenterField());
    return presenterBinders;
  }

  public class TljDigitalKeyLocationPresenterField extends
      PresenterField<TljDigitalKeyLocationFragment> {

    public TljDigitalKeyLocationPresenterField() {
      // The tag matches the field that bind assigns; rename both together.
      super("tljDigitalKeyLocationPresenter", PresenterType.LOCAL, null,
          TljDigitalKeyLocationPresenter.class);
    }

    @Override
    public void bind(TljDigitalKeyLocationFragment target,
        MvpPresenter presenter) {
      // The cast holds because providePresenter only ever returns this type.
      target.tljDigitalKeyLocationPresenter = (TljDigitalKeyLocationPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(
        TljDigitalKeyLocationFragment target) {
      // Built directly, not through the fragment, so it takes no fragment state.
      return new TljDigitalKeyLocationPresenter();
    }
  }
}
