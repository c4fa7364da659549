/*
 * Supplies the view state that a WebViewPresenter records its view commands in.
 */
package com.welravia.mainapp.webview.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import webview.WebViewViewState;

/** Gives each WebViewPresenter a new WebViewViewState. */
public class WebViewPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A new instance per call, so presenters never share queued commands.
        return new WebViewViewState();
    }
}
