/*
 * Shows a login page in a WebView and lets OAuthPresenter decide which navigations it takes over.
 * The presenter supplies the address through showLoginPage. Each url the page navigates to is
 * passed to handleRedirect, and a true result stops the WebView from loading it. A progress bar
 * appears when a page starts, follows the chrome client's progress, and hides at 100 or when the
 * page finishes. While the view exists the window resizes for the keyboard.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.graphics.Bitmap
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.popMainBackStack
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.sollarix.presenter.OAuthPresenter
import com.welravia.mainapp.sollarix.view.SollarixNavigationView
import com.welravia.src.R
import contract.AmenityModuleContract
import moxy.presenter.InjectPresenter

/**
 * Fragment which shows the login web page
 */
class SollarixLoginFragment : BaseMvpFragment<AmenityModuleContract>(), SollarixNavigationView {

    companion object {

        /**
         * Tag of this fragment, its simple class name
         */
        val tag: String = SollarixLoginFragment::class.java.simpleName

        /**
         * Creates a new instance of [SollarixLoginFragment]
         */
        fun newInstance(): SollarixLoginFragment {
            return SollarixLoginFragment()
        }
    }

    @InjectPresenter
    lateinit var presenter: OAuthPresenter

    override fun getCallbacksClass(): Class<AmenityModuleContract> = AmenityModuleContract::class.java

    /**
     * Needs the inflated view, so it runs from onViewCreated; calling it earlier makes requireView
     * throw.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        requireView().findViewById<WebView>(ViewIds.webView).apply {
            // Painting the background with the primary color keeps the area behind the page in the
            // app color while it loads.
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.primary_color))
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // The fragment's view is null once onDestroyView has run, so a late WebView
                    // callback does nothing.
                    this@SollarixLoginFragment.view?.findViewById<ProgressBar>(ViewIds.progress)
                        ?.let { it.hide() }
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    this@SollarixLoginFragment.view?.findViewById<ProgressBar>(ViewIds.progress)
                        ?.let { it.show() }
                    super.onPageStarted(view, url, favicon)
                }

                // The presenter gets the first chance to handle each url before it is loaded
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // A null request goes straight to the base client; a true from the presenter
                    // means it handled the url, and the WebView does not load it.
                    return request?.let { presenter.handleRedirect(it.url.toString()) } == true
                            || super.shouldOverrideUrlLoading(view, request)
                }

                // The string overload applies the same rule, so urls arriving through either
                // callback reach the presenter.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return url?.let { presenter.handleRedirect(it) } == true
                            || super.shouldOverrideUrlLoading(view, url)
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // Copies the 0 to 100 load progress into the bar; at 100 the bar is hidden,
                    // which may happen before onPageFinished hides it again.
                    this@SollarixLoginFragment.view?.findViewById<ProgressBar>(ViewIds.progress)?.progress = newProgress
                    if (newProgress == 100) {
                        this@SollarixLoginFragment.view?.findViewById<ProgressBar>(ViewIds.progress)
                            ?.let { it.hide() }
                    }
                    super.onProgressChanged(view, newProgress)
                }
            }
        }
    }

    override fun popChildFragment(): Boolean {
        // Always returns true, so the back press counts as consumed even when activity is null and
        // nothing is popped.
        activity?.popMainBackStack()
        return true
    }

    override fun openSollarixModule() {
        // popBackStack is asynchronous, so the fragment change happens later on the main thread.
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun showLoginPage(url: String) {
        requireView().findViewById<WebView>(ViewIds.webView).loadUrl(url)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(R.string.sollarix_smart_home)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window resizes when the keyboard opens so page fields stay reachable; onDestroyView
        // sets pan mode back.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return inflater.inflate(R.layout.fragment_web, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
    }
}
