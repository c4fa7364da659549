/*
 * Shows one announcement's HTML body in a WebView and moves a progress bar with page-load events.
 * newInstance stores the announcement id in the fragment arguments, and createPresenter reads it
 * back and pairs it with a repository resolved from Koin. showWebHtml sets up clients and settings
 * on the WebView each time it is called, then loads the HTML. Every view lookup goes through a
 * per-view cache that onDestroyView empties.
 */
package app.announcements.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import app.announcements.contract.AnnouncementDetailsBasePresenter
import app.announcements.contract.AnnouncementDetailsView
import com.welravia.mainapp.contentcreator.model.AnnouncementsRepository
import com.welravia.mainapp.contentcreator.presenter.AnnouncementDetailsPresenter
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.ViewIds
import com.welravia.src.R
import org.koin.core.KoinComponent

/**
 * The fragment to display the details of a particular announcement.
 */
class AnnouncementDetailsFragment : BaseMvpFragment<AnnouncementDetailsBasePresenter>(), AnnouncementDetailsView, KoinComponent {
    companion object {
        fun newInstance(announcementId: String): AnnouncementDetailsFragment {
            val announcementDetailsFragment = AnnouncementDetailsFragment()
            // The key must match the one read back in createPresenter, or presenter creation
            // throws.
            announcementDetailsFragment.arguments = bundleOf("args_announcement_id" to announcementId)
            return announcementDetailsFragment
        }
    }

    /**
     * Being lateinit, reading this before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var announcementDetailsPresenter: AnnouncementDetailsPresenter

    // Fields tied to the life cycle of the view.
    private val viewCache = mutableMapOf<Int, View>()

    override fun getCallbacksClass(): Class<AnnouncementDetailsBasePresenter> = AnnouncementDetailsBasePresenter::class.java

    /**
     * Throws IllegalArgumentException both when the fragment has no arguments and when the id is
     * missing. Otherwise each call builds a new presenter.
     */
    fun createPresenter(): AnnouncementDetailsPresenter {
        return arguments?.getString("args_announcement_id")?.let {
            getKoin().get<AnnouncementsRepository>().let { repository ->
                AnnouncementDetailsPresenter(it, repository)
            }
        } ?: throw IllegalArgumentException("Announcement id must not be null")
    }

    /**
     * The lint warning is suppressed because JavaScript is turned on in the settings below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun showWebHtml(webHtml: String) {
        // The callbacks look up the progress bar when each event fires, not when they are created.
        // After onDestroyView the lookup yields null and the safe call does nothing.
        getCachedView(ViewIds.webView).let {
            (it as WebView).webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    (getCachedView(R.id.progress_bar) as ProgressBar?)?.hide()
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    (getCachedView(R.id.progress_bar) as ProgressBar?)?.show()
                    super.onPageStarted(view, url, favicon)
                }
            }
        }
        // When progress reaches 100 the bar is hidden here as well as in onPageFinished, so
        // whichever event comes first hides it.
        getCachedView(ViewIds.webView).let {
            (it as WebView).webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(
                    view: WebView?,
                    newProgress: Int
                ) {
                    (getCachedView(R.id.progress_bar) as ProgressBar?)?.progress = newProgress
                    if (newProgress == 100) {
                        (getCachedView(R.id.progress_bar) as ProgressBar?)?.hide()
                    }
                    super.onProgressChanged(view, newProgress)
                }
            }
        }
        (getCachedView(ViewIds.webView) as WebView).setInitialScale(1)
        (getCachedView(ViewIds.webView) as WebView).settings.let { settings ->
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            // With loadWithOverviewMode, the page lays out at its own viewport width and is zoomed
            // out to fit. Cached content is preferred over the network.
            settings.useWideViewPort = true
            // JavaScript and DOM storage are needed for pages that script their content.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.loadsImagesAutomatically = true
        }
        (getCachedView(ViewIds.webView) as WebView).loadDataWithBaseURL(null, webHtml, "text/html", "UTF-8", null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Sets the activity title on attach, before any view exists; the call is skipped if there
        // is no activity.
        activity?.setTitle(getString(R.string.dashboard_title))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_web, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after the view is destroyed keeps stale views out of the cache. Otherwise a
        // recreated view would get views from the old layout.
        viewCache.clear()
    }

    /**
     * On a cache miss it searches the current view and stores the hit. A null result is not
     * cached, so the next call searches again. It returns null while the fragment has no view.
     */
    private fun getCachedView(id: Int): View? {
        return viewCache[id] ?: run {
            view?.findViewById<View>(id)?.also {
                viewCache[id] = it
            }
        }
    }
}
