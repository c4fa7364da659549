/*
 * Hosts the Salto account-linking page in a WebView that is built in code with JavaScript enabled.
 * Each navigation is handed to the presenter's onRedirect, whose Boolean decides whether the
 * WebView skips that page. The presenter drives the screen back through loadUrl, showErrorMessage
 * and openSaltoLocksScreen.
 */
package com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.access.SaltoLocksView
import com.welravia.mainapp.accesscontrol.salto.presenter.SaltoLoginPresenter
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import moxy.MvpAppCompatFragment
import org.koin.android.ext.android.get

/**
 * Links the Salto account in a web view: every page the web view is sent to goes through the
 * presenter's onRedirect first, which takes over the app's own callback addresses.
 */
class SaltoLoginFragment : MvpAppCompatFragment(), SaltoLocksView {

    companion object {
        fun newInstance() = SaltoLoginFragment()
    }

    /**
     * lateinit: reading it before it is assigned throws, and shouldOverrideUrlLoading reads it on
     * every navigation.
     */
    lateinit var presenter: SaltoLoginPresenter

    /**
     * Cleared in onDestroyView so the fragment keeps no destroyed view; after that, loadUrl does
     * nothing.
     */
    private var webView: WebView? = null

    fun createPresenter() = SaltoLoginPresenter(get())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                // Returning true makes the WebView skip the page, while false lets it load
                // normally.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
                    presenter.onRedirect(request.url.toString())
            }
            webView = this
        }

    override fun onDestroyView() {
        webView = null
        super.onDestroyView()
    }

    override fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    override fun showErrorMessage(errorMessage: String) {
        MessageDialogFragment.newInstance(errorMessage).show(childFragmentManager, MessageDialogFragment.tag())
    }

    /**
     * Popping the back stack returns to the screen underneath rather than opening a new one.
     */
    override fun openSaltoLocksScreen() {
        parentFragmentManager.popBackStack()
    }
}
