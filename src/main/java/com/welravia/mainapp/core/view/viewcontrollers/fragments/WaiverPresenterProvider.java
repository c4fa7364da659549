/*
 * Binds a WaiverPresenter into a WaiverFragment's presenter field for the Moxy presenter
 * machinery. The one-element list from getPresenterFields holds a binding that obtains the
 * presenter from the fragment's createPresenter and later stores it back by casting.
 */
package com.welravia.mainapp.core.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.core.presenter.WaiverPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

public class WaiverPresenterProvider extends PresenterBinder<WaiverFragment> {
    @Override
    public List<PresenterField<WaiverFragment>> getPresenterFields() {
        List<PresenterField<WaiverFragment>> list = new ArrayList<PresenterField<WaiverFragment>>(1);

        list.add(new WaiverPresenterBinding());

        return list;
    }

    public class WaiverPresenterBinding extends PresenterField<WaiverFragment> {
        public WaiverPresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, WaiverPresenter.class);
        }

        @Override
        public void bind(WaiverFragment target, MvpPresenter presenter) {
            // Throws ClassCastException if createPresenter returned a presenter of another class.
            target.presenter = (WaiverPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WaiverFragment delegated) {
            return delegated.createPresenter();
        }
    }
}
