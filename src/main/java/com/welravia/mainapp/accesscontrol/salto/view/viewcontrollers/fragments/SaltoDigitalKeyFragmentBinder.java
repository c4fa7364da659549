/*
 * Moxy binder for SaltoDigitalKeyFragment that reports one presenter field. Although the names say
 * digital key, the presenter created and injected is a SaltoOpenDoorPresenter.
 */
package com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.accesscontrol.salto.presenter.SaltoOpenDoorPresenter;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.presenter.PresenterField;

public class SaltoDigitalKeyFragmentBinder extends PresenterBinder<SaltoDigitalKeyFragment> {


    @Override
    public List<PresenterField<SaltoDigitalKeyFragment>> getPresenterFields() {
        List<PresenterField<SaltoDigitalKeyFragment>> result = new ArrayList<>(1);
        result.add(new SaltoDigitalKeyPresenterBinding());
        return result;
    }

    public class SaltoDigitalKeyPresenterBinding extends PresenterField<SaltoDigitalKeyFragment> {

	public SaltoDigitalKeyPresenterBinding()
	{
		// The name string matches the fragment field assigned in bind, and SaltoOpenDoorPresenter
		// is the class registered for it.
		super("saltoDigitalKeyPresenter", PresenterType.LOCAL, null, SaltoOpenDoorPresenter.class);
	}

	@Override
	public void bind(SaltoDigitalKeyFragment target, MvpPresenter presenter) {
            // The field must be reachable from this package. If Moxy passes a presenter that is
            // not a SaltoOpenDoorPresenter, this cast throws ClassCastException.
            target.saltoDigitalKeyPresenter = (SaltoOpenDoorPresenter)presenter;
	}

	@Override
	public MvpPresenter<?> providePresenter(SaltoDigitalKeyFragment target) {
		// The fragment builds the presenter, for example supplying the key that
		// SaltoOpenDoorPresenter needs in its constructor.
		return target.createPresenter();
	}
}

}
