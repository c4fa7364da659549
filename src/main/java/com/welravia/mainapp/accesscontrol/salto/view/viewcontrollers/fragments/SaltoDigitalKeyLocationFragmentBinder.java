/*
 * Moxy binder that reports a single presenter field for SaltoDigitalKeyLocationFragment. It asks
 * the fragment to create a SaltoDigitalKeyLocationPresenter and stores it in the fragment's
 * saltoDigitalKeyLocationPresenter field.
 */
package com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.accesscontrol.salto.presenter.SaltoDigitalKeyLocationPresenter;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.presenter.PresenterField;

public class SaltoDigitalKeyLocationFragmentBinder extends PresenterBinder<SaltoDigitalKeyLocationFragment> {


    @Override
    public List<PresenterField<SaltoDigitalKeyLocationFragment>> getPresenterFields() {
        List<PresenterField<SaltoDigitalKeyLocationFragment>> result = new ArrayList<>(1);
        result.add(new SaltoDigitalKeyLocationPresenterBinding());
        return result;
    }

    public class SaltoDigitalKeyLocationPresenterBinding extends PresenterField<SaltoDigitalKeyLocationFragment> {

	public SaltoDigitalKeyLocationPresenterBinding()
	{
		// The name string matches the field that bind assigns. The presenter is registered with
		// PresenterType.LOCAL, a null third argument and the SaltoDigitalKeyLocationPresenter
		// class.
		super("saltoDigitalKeyLocationPresenter", PresenterType.LOCAL, null, SaltoDigitalKeyLocationPresenter.class);
	}

	@Override
	public void bind(SaltoDigitalKeyLocationFragment target, MvpPresenter presenter) {
            // The binder writes the field directly, so the field cannot be private; a presenter of
            // another class fails this cast with ClassCastException.
            target.saltoDigitalKeyLocationPresenter = (SaltoDigitalKeyLocationPresenter)presenter;
	}

	@Override
	public MvpPresenter<?> providePresenter(SaltoDigitalKeyLocationFragment target) {
		// Creation is delegated entirely to the fragment's createPresenter.
		return target.createPresenter();
	}
}

}
