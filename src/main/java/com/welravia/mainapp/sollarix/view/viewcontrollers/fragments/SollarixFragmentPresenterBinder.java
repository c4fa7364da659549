/*
 * Gives Moxy one LOCAL presenter field for SollarixRoutineSensorTriggersFragment.
 * getPresenterFields returns that one binding. Its providePresenter creates a new presenter, and
 * its bind casts the presenter into target.presenter.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.OpenTimeTriggerPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds an OpenTimeTriggerPresenter into SollarixRoutineSensorTriggersFragment's presenter field,
 * whatever the binder's name suggests.
 */
public class SollarixFragmentPresenterBinder extends PresenterBinder<SollarixRoutineSensorTriggersFragment> {

  @Override
  public List<PresenterField<SollarixRoutineSensorTriggersFragment>> getPresenterFields() {
    List<PresenterField<SollarixRoutineSensorTriggersFragment>> presenterBindings = new ArrayList<>(1);

    presenterBindings.add(new SollarixFragmentPresenterBinding());

    return presenterBindings;
  }

  public class SollarixFragmentPresenterBinding
      extends PresenterField<SollarixRoutineSensorTriggersFragment> {

    public SollarixFragmentPresenterBinding() {
      // Tag "presenter", LOCAL scope, a null custom id and OpenTimeTriggerPresenter as the
      // presenter class.
      super("presenter", PresenterType.LOCAL, null, OpenTimeTriggerPresenter.class);
    }

    @Override
    public void bind(SollarixRoutineSensorTriggersFragment target, MvpPresenter presenter) {
      // The fragment's field must accept OpenTimeTriggerPresenter, and the cast throws for any
      // other presenter type.
      target.presenter = (OpenTimeTriggerPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(SollarixRoutineSensorTriggersFragment delegate) {
      // Needs nothing from the fragment; the presenter is built with no arguments.
      return new OpenTimeTriggerPresenter();
    }
  }
}
