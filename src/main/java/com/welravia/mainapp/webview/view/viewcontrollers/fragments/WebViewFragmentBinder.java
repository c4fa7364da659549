/*
 * Tells Moxy how to create and store WebViewFragment's presenter: one LOCAL field, built by the
 * fragment's providePresenter and written into webViewPresenter.
 */
package com.welravia.mainapp.webview.view.viewcontrollers.fragments;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.webview.presenter.WebViewPresenter;

import java.util.Collections;
import java.util.List;

import moxy.MvpPresenter;

/** Wires WebViewPresenter into WebViewFragment: the fragment's providePresenter makes it, bind stores it. */
public class WebViewFragmentBinder extends PresenterBinder<WebViewFragment> {

    @Override
    public List<PresenterField<WebViewFragment>> getPresenterFields() {
        // One entry under the field name webViewPresenter, with a null tag and the LOCAL type, so
        // the presenter belongs to this fragment and is not shared by tag.
        return Collections.<PresenterField<WebViewFragment>>singletonList(
                new PresenterField<WebViewFragment>("webViewPresenter", PresenterType.LOCAL, null, WebViewPresenter.class) {
                    @Override
                    public void bind(WebViewFragment target, MvpPresenter presenter) {
                        // The cast holds because the entry declares WebViewPresenter.class and the
                        // instance comes from providePresenter.
                        target.webViewPresenter = (WebViewPresenter) presenter;
                    }

                    @Override
                    public MvpPresenter<?> providePresenter(WebViewFragment delegate) {
                        // Creation is left to the fragment, which picks the constructor arguments.
                        return delegate.providePresenter();
                    }
                });
    }
}
