/*
 * Moxy binder that reports one presenter field for SaltoPinInputFragment. It obtains the presenter
 * from the fragment and injects it, cast to SaltoPinInputPresenter, into the fragment field named
 * presenter.
 */
package com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.accesscontrol.salto.presenter.SaltoPinInputPresenter;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.presenter.PresenterField;

public class SaltoPinInputFragmentBinder extends PresenterBinder<SaltoPinInputFragment> {


    @Override
    public List<PresenterField<SaltoPinInputFragment>> getPresenterFields() {
        List<PresenterField<SaltoPinInputFragment>> result = new ArrayList<>(1);
        result.add(new SaltoPinInputPresenterBinding());
        return result;
    }

    public class SaltoPinInputPresenterBinding extends PresenterField<SaltoPinInputFragment> {

	public SaltoPinInputPresenterBinding()
	{
		// The name "presenter" matches the field assigned in bind, and the field is registered as
		// LOCAL with a null third argument and the SaltoPinInputPresenter class.
		super("presenter", PresenterType.LOCAL, null, SaltoPinInputPresenter.class);
	}

	@Override
	public void bind(SaltoPinInputFragment target, MvpPresenter presenter) {
            // The field must be visible from this package, and a presenter that is not a
            // SaltoPinInputPresenter fails this cast with ClassCastException.
            target.presenter = (SaltoPinInputPresenter)presenter;
	}

	@Override
	public MvpPresenter<?> providePresenter(SaltoPinInputFragment target) {
		// Creation is left to the fragment's providePresenter.
		return target.providePresenter();
	}
}

}
