// Stand-in for Moxy 1.x's com.arellomobile.mvp.PresenterBinder (its fields list is typed PresenterField<T>, not moxy's <? super T>).
package com.arellomobile.mvp;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.List;

public abstract class PresenterBinder<PresentersContainer> {

    public abstract List<PresenterField<PresentersContainer>> getPresenterFields();
}
