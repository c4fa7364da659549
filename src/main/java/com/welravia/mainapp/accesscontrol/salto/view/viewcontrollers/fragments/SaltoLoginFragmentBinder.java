/*
 * Moxy binder that reports one presenter field for SaltoLoginFragment. It gets a
 * SaltoLoginPresenter from the fragment and stores it in the fragment field named presenter.
 */
package com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.accesscontrol.salto.presenter.SaltoLoginPresenter;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.presenter.PresenterField;

public class SaltoLoginFragmentBinder extends PresenterBinder<SaltoLoginFragment> {


    @Override
    public List<PresenterField<SaltoLoginFragment>> getPresenterFields() {
        List<PresenterField<SaltoLoginFragment>> result = new ArrayList<>(1);
        result.add(new SaltoLoginPresenterBinding());
        return result;
    }

    public class SaltoLoginPresenterBinding extends PresenterField<SaltoLoginFragment> {

	public SaltoLoginPresenterBinding()
	{
		// The generic name "presenter" matches the field that bind assigns; the presenter is
		// registered as LOCAL with a null third argument.
		super("presenter", PresenterType.LOCAL, null, SaltoLoginPresenter.class);
	}

	@Override
	public void bind(SaltoLoginFragment target, MvpPresenter presenter) {
            // The field is written directly, so it cannot be private, and a presenter of another
            // class fails this cast with ClassCastException.
            target.presenter = (SaltoLoginPresenter)presenter;
	}

	@Override
	public MvpPresenter<?> providePresenter(SaltoLoginFragment target) {
            // Construction is left to the fragment's createPresenter.
            return target.createPresenter();
	}
}

}
