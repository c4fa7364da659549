/*
 * Moxy binder that reports one presenter field for SaltoLocksFragment. It gets a
 * SaltoLocksPresenter from the fragment's createPresenter and assigns it to the fragment's
 * saltoLocksPresenter field.
 */
package com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.accesscontrol.salto.presenter.SaltoLocksPresenter;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.presenter.PresenterField;

public class SaltoLocksFragmentBinder extends PresenterBinder<SaltoLocksFragment> {


    @Override
    public List<PresenterField<SaltoLocksFragment>> getPresenterFields() {
        List<PresenterField<SaltoLocksFragment>> result = new ArrayList<>(1);
        result.add(new SaltoLocksPresenterBinding());
        return result;
    }

    public class SaltoLocksPresenterBinding extends PresenterField<SaltoLocksFragment> {

	public SaltoLocksPresenterBinding()
	{
		// The name string matches the field written in bind, and the presenter is registered as
		// LOCAL with a null third argument.
		super("saltoLocksPresenter", PresenterType.LOCAL, null, SaltoLocksPresenter.class);
	}

	@Override
	public void bind(SaltoLocksFragment target, MvpPresenter presenter) {
            // The field is written directly, so it cannot be private; any presenter of another
            // class fails this cast with ClassCastException.
            target.saltoLocksPresenter = (SaltoLocksPresenter)presenter;
	}

	@Override
	public MvpPresenter<?> providePresenter(SaltoLocksFragment target) {
		// The fragment decides how the SaltoLocksPresenter is built.
		return target.createPresenter();
	}
}

}
