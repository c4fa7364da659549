// Stand-in for Moxy 1.x's com.arellomobile.mvp.presenter.PresenterField: the 1.x 4-argument constructor over moxy 2.2.2's PresenterField.
package com.arellomobile.mvp.presenter;

import moxy.MvpPresenter;

public abstract class PresenterField<PresentersContainer> extends moxy.presenter.PresenterField<PresentersContainer> {

    protected PresenterField(String tag, PresenterType presenterType, String presenterId,
                             Class<? extends MvpPresenter> presenterClass) {
        super(tag, presenterId, presenterClass);
    }
}
