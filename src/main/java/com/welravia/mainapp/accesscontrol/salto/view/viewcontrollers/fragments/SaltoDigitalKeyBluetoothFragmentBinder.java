/*
 * Moxy binder that reports exactly one presenter field for the fragment. The fragment itself
 * creates that presenter, and the binder writes the result back into the fragment's
 * saltoDigitalKeyBluetoothPresenter field.
 */
package com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.accesscontrol.salto.presenter.SaltoDigitalKeyBluetoothPresenter;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.presenter.PresenterField;

public class SaltoDigitalKeyBluetoothFragmentBinder extends PresenterBinder<SaltoDigitalKeyBluetoothFragment> {


    @Override
    public List<PresenterField<SaltoDigitalKeyBluetoothFragment>> getPresenterFields() {
        List<PresenterField<SaltoDigitalKeyBluetoothFragment>> result = new ArrayList<>(1);
        result.add(new SaltoDigitalKeyBluetoothPresenterBinding());
        return result;
    }

    public class SaltoDigitalKeyBluetoothPresenterBinding extends PresenterField<SaltoDigitalKeyBluetoothFragment> {

	public SaltoDigitalKeyBluetoothPresenterBinding()
	{
		// The name string matches the field that bind writes to. The presenter is registered as
		// LOCAL, with a null third argument and SaltoDigitalKeyBluetoothPresenter as its class.
		super("saltoDigitalKeyBluetoothPresenter", PresenterType.LOCAL, null, SaltoDigitalKeyBluetoothPresenter.class);
	}

	@Override
	public void bind(SaltoDigitalKeyBluetoothFragment target, MvpPresenter presenter) {
            // The field must not be private, since this binder writes it directly. A presenter of
            // any other class would make this cast throw ClassCastException.
            target.saltoDigitalKeyBluetoothPresenter = (SaltoDigitalKeyBluetoothPresenter)presenter;
	}

	@Override
	public MvpPresenter<?> providePresenter(SaltoDigitalKeyBluetoothFragment target) {
		// How the presenter is built is left to the fragment's createPresenter; this method only
		// hands that result back.
		return target.createPresenter();
	}
}

}
