/*
 * Base for presenters of a ConfirmationView; every subclass must supply a refresh() action.
 */
package com.welravia.mainapp.core.presenter;

import coreviews.ConfirmationView;

public abstract class RefreshablePresenter extends BasePresenter<ConfirmationView> {
    public abstract void refresh();
}
