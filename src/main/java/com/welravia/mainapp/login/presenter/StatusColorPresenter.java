/*
 * Sets a title's color once, when the first view attaches. The color resource picked by isSuccess
 * is turned into a color value and pushed to the view through Moxy's view state.
 */
package com.welravia.mainapp.login.presenter;

import com.welravia.mainapp.core.presenter.BasePresenter;
import com.welravia.mainapp.core.utils.UtilsKt;
import com.welravia.src.R;

import app.auth.view.TitleColorView;

/**
 * The isSuccess flag is fixed at construction and picks the title color.
 */
public final class StatusColorPresenter extends BasePresenter<TitleColorView> {
    private final boolean isSuccess;

    public StatusColorPresenter(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Only the resource id depends on the flag: true picks green_light, false picks deep_red,
        // and getColor then resolves that id.
        int titleColor = UtilsKt.getColor(this.isSuccess ? R.color.green_light : R.color.deep_red);

        this.getViewState().updateTitleColor(titleColor);
    }
}
