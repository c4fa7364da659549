/*
 * Hosts a WebView that shows either a given page or a module page, which it reaches through a
 * gateway URL carrying an encrypted token. The factory methods store either a URL and title or a
 * module id in the arguments, and providePresenter uses them to pick the presenter constructor;
 * loadWebUrl or showModule then loads the page. For the resident module, the gateway URL is saved
 * in a preference so the same page can be reloaded later without a connection. Besides loading,
 * the fragment hands downloads to DownloadManager and opens them when a completion broadcast
 * arrives (the receiver is registered only between onStart and onStop), turns mailto links into an
 * email intent, and passes file chooser results back to the page.
 */
package com.welravia.mainapp.webview.view.viewcontrollers.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.MailTo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.os.bundleOf

import com.welravia.crashlytics.CrashReporter
import com.welravia.mainapp.core.model.PrivateStoragePreference
import com.welravia.mainapp.core.model.SyncPreferences
import com.welravia.mainapp.core.utils.ImageUtils
import com.welravia.mainapp.core.utils.PermissionChecks
import com.welravia.mainapp.core.utils.extractFilenameFromContentDisposition
import com.welravia.mainapp.core.utils.extractFilenameFromUrl
import com.welravia.mainapp.core.utils.createDocumentFileName
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.core.utils.getEncryptedTokenForModule
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.isNetworkConnected
import com.welravia.mainapp.core.utils.makeEmailIntent
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.utils.resolveActivity
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.modules.model.Module
import com.welravia.mainapp.network.WebConfig
import com.welravia.mainapp.networkold.BLClientOld
import com.welravia.mainapp.unitlookup.model.Occupant
import com.welravia.mainapp.webview.presenter.WebViewPresenter
import com.welravia.src.R

import io.sentry.Sentry
import io.sentry.event.Event
import io.sentry.event.EventBuilder

import java.io.File
import java.net.URLEncoder

import kotlinx.android.synthetic.main.fragment_web.*

import org.koin.core.KoinComponent
import org.koin.core.inject

import webview.WebViewView

import contract.AmenityModuleContract

open class WebViewFragment : BaseMvpFragment<AmenityModuleContract>(), WebViewView, KoinComponent {

    /**
     * Set by onShowFileChooser and answered and cleared in onActivityResult; a newer chooser call
     * replaces it, so at most one callback is pending.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Set only for the resident module, in onViewCreated; elsewhere it stays null, every get()
     * through it yields null, and no offline reload happens.
     */
    private var urlPreference: PrivateStoragePreference<String>? = null
    private var isResident = false

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var webViewPresenter : WebViewPresenter

    /** A view of this page's layout by id; subclasses may cache the look-up. */
    open fun getCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * A URL argument takes priority over a module id. With arguments present but no module id key,
     * getInt returns 0; the CUSTOM id is used only when there are no arguments at all. Example:
     * newInstanceForModule(5) has no URL, so the presenter gets 5.
     */
    fun providePresenter(): WebViewPresenter {
        arguments?.getString(ARG_WEB_URL)?.let { //is it an external webpage
            return WebViewPresenter(it)
        }
        return WebViewPresenter(arguments?.getInt(ARG_MODULE_ID) ?: Module.Type.CUSTOM.id)
    }

    private val crashReporter : CrashReporter by inject()

    override fun getCallbacksClass(): Class<AmenityModuleContract> {
        return AmenityModuleContract::class.java
    }

    /**
     * Back first steps through the WebView history, and the fragment itself is popped by the base
     * class only when there is no earlier page.
     */
    override fun popChildFragment(): Boolean {
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        } else {
            return super.popChildFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_web, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments the comparison is against null and is false; with no module id key it
        // compares 0.
        isResident = arguments?.getInt(ARG_MODULE_ID) == Module.Type.RESIDENT_ID.id
        if (isResident) {
            urlPreference = SyncPreferences.residentUrlPreference()
        }
        initializeWebView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // The Up arrow acts like back, so it also walks the page history before leaving.
            item.itemId == android.R.id.home -> {
                popChildFragment()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // While visible, the window resizes for the keyboard so page inputs stay above it; onStop
        // restores pan mode.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Paired with the unregister in onStop, so downloads that finish while the fragment is
        // stopped are not opened.
        context?.registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    override fun onStop() {
        super.onStop()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        context?.unregisterReceiver(downloadReceiver)
    }

    override fun loadWebUrl(webUrl: String) {
        activity?.title = arguments?.getString(ARG_TITLE)
        // When offline, the check may already have shown a dialog; either way nothing is loaded.
        if (!checkConnectionOrShowError()) {
            return
        }
        webView.loadUrl(webUrl)
    }

    override fun showModule(occupant: Occupant?, module: Module, accessToken: String?) {
        activity?.title = module.name
        // When offline, a stored resident URL lets the flow continue into loadModuleUrl, which
        // reloads that page; with none stored, the check's dialog is showing and the method stops.
        if (!checkConnectionOrShowError()) {
            val url = urlPreference?.get()
            if (url.isNullOrBlank()) {
                return
            }
        }
        val type = Module.Type.fromId(module.remoteId)

        // Custom modules load their appPath directly, without a token or header; a null appPath
        // loads nothing.
        if (type == Module.Type.CUSTOM) {
            module.appPath?.let {
                webView.loadUrl(it)
            }
        } else {
            loadModuleUrl(occupant, type, accessToken)
        }
    }

    /**
     * @return true if connected, false otherwise; shows an error dialog when offline and no page is stored
     */
    private fun checkConnectionOrShowError(): Boolean {
        val connected = isNetworkConnected()
        // The dialog appears only when offline with no stored page, and its button pops the back
        // stack so the user leaves the empty page. The return value reflects connectivity alone,
        // so a caller with a stored page must decide for itself, as showModule does.
        if (!connected) {
            val offlineUrl = urlPreference?.get()
            if (offlineUrl.isNullOrBlank()) {
                AlertDialog.Builder(context)
                        .setTitle(getString(R.string.could_not_load_page))
                        .setMessage(getString(R.string.internet_offline))
                        .setNegativeButton(getString(R.string.ok_button)) { _, _ ->
                            fragmentManager?.popBackStackImmediate()
                        }.create().show()
            }
        }

        return connected
    }

    private fun loadModuleUrl(occupant: Occupant?, type: Module.Type, accessToken: String?) {
        // Only this path installs a download listener; pages opened through loadWebUrl or a custom
        // appPath get none from this class.
        webView.setDownloadListener({ url, userAgent, contentDisposition, mimetype, contentLength ->
            startDownload(url, userAgent, contentDisposition, mimetype, contentLength)
        })
        val offlineUrl : String? = urlPreference?.get()
        // Example: offline with a stored URL takes the else branch and reloads it. Online, or
        // offline on a first visit with nothing stored, builds a fresh gateway URL.
        if (isNetworkConnected() || offlineUrl.isNullOrBlank() ) { //user is connected or not connected first load
            val encryptedToken = getEncryptedToken(occupant, type)
            // A missing webservice or URL aborts with IllegalArgumentException before anything
            // loads.
            val webUrl = BLClientOld.webservice?.url
                    ?: throw IllegalArgumentException("Cannot load null Url")
            // A null token becomes an empty string, so the token parameter is still sent. Encoding
            // stops characters such as '+', '/' or '=' in the token from changing the query.
            val url = webUrl + "v2/global/mobileapp/MobileGateway.aspx?token=" + URLEncoder.encode(encryptedToken ?: "", Charsets.UTF_8.name())

            // The access token goes as an Authorization header, not in the URL that may be stored.
            webView.loadUrl(url, mapOf("Authorization" to accessToken))
            // Only the resident module saves the URL; this is the value the offline branch and
            // checkConnectionOrShowError later read.
            if (isResident) {
                urlPreference?.store(url)
            }
        } else {  //user going offline on resident screen
            webView.loadUrl(offlineUrl)
        }
    }

    private fun startDownload(url: String?, userAgent:String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        // Below Android 13, writing to the public Downloads folder needs this permission. This
        // download is not queued; after the permission is granted, only a new download event
        // starts one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !PermissionChecks.hasWriteStoragePermission()) {
            activity?.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1000)
            return
        }
        // DownloadManager does not share the WebView's cookies, so the page's cookies are copied
        // into the request to let session-bound files download.
        val cookieValue = CookieManager.getInstance().getCookie(url)
        // The file name is taken first from Content-Disposition, then from the URL, and otherwise
        // generated.
        var filename = extractFilenameFromContentDisposition(contentDisposition!!)

        if (filename == null) {
            filename = extractFilenameFromUrl(url!!)
            if (filename == null) {
                filename = createDocumentFileName()
            }
        }

        val request = DownloadManager.Request(Uri.parse(url))
        request.addRequestHeader("Cookie", cookieValue)
        request.setMimeType(mimetype)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)

        val dm = applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // If enqueue throws IllegalStateException, it is reported to both crash tools with the
        // URL, MIME type and file name, and the user is not told.
        try {
            dm.enqueue(request)
        } catch (ex: IllegalStateException) {
            crashReporter.logException(ex)
            Sentry.capture(EventBuilder()
                    .withLevel(Event.Level.ERROR)
                    .withExtra("download_url", url)
                    .withExtra("download_mime_type", mimetype)
                    .withExtra("download_file_name", filename)
            )
        }
    }


    /**
     * Open so subclasses can supply another token. A null occupant sends an empty id. Any failure
     * is logged and yields null, which loadModuleUrl encodes as an empty token.
     */
    protected open fun getEncryptedToken(occupant : Occupant?, type: Module.Type): String? {
        try {
            return getEncryptedTokenForModule(
                    type,
                    occupant?.remoteId ?: "",
                    "97"
            )
        } catch (exception: Exception) {
            crashReporter.logException(exception)
            exception.printStackTrace()
        }
        return null
    }

    private val downloadReceiver = object: BroadcastReceiver() {
        // getColumnIndex can return -1, which lint flags; the columns read here are standard
        // DownloadManager columns.
        @SuppressLint("Range")
        override fun onReceive(context: Context, intent: Intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
                // A missing id falls back to 0, which matches no row, so nothing opens.
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)

                val manager = applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

                try {
                    val query = DownloadManager.Query()
                    query.setFilterById(downloadId)
                    val cursor = manager.query(query)
                    // If no row matches, nothing is opened, and the cursor is still closed.
                    if (cursor.moveToFirst()) {
                        val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        val filePath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                        val fileType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE))

                        if (DownloadManager.STATUS_SUCCESSFUL == status) {
                            // The local file URI is turned into a File, and ImageUtils turns that
                            // into a Uri for another app; the read flag lets the viewer open it.
                            Uri.parse(filePath).path?.let {
                                val safePath: Uri = ImageUtils.getFileUri(File(it))
                                val viewIntent = Intent(Intent.ACTION_VIEW)
                                viewIntent.setDataAndType(safePath, fileType)
                                viewIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                viewIntent.resolveActivity { startActivity(it) }
                            }
                        }
                    }
                    cursor.close()
                } catch (ex: Exception) {
                    crashReporter.logException(ex)
                    ex.printStackTrace()
                }

            }
        }
    }

    /**
     * Returning true stops the WebView from loading the URL itself. Only mailto is handled here,
     * and subclasses can override this to intercept other schemes.
     */
    protected open fun handleUrl(url: String) : Boolean {
        when {
            url.startsWith("mailto:") -> {
                val mailTo = MailTo.parse(url)
                val intent = makeEmailIntent(mailTo.to)
                intent.resolveActivity { startActivity(it) }

                return true
            }
        }

        return false
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initializeWebView() {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // The synthetic view lookup can give null once the view is gone, so callbacks
                // arriving late do not crash.
                val progress = progress_bar
                if (progress != null) {
                    hide(progress)
                }
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                val progress = progress_bar
                if (progress != null) {
                    show(progress)
                }
                super.onPageStarted(view, url, favicon)
            }

            // Newer WebView versions call the request overload and older ones call the string
            // overload; both go through handleUrl so mailto links behave the same.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                when {
                    request != null -> {
                        if (handleUrl(request.url.toString())) {
                            return true
                        }
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                when {
                    url != null -> {
                        if (handleUrl(url)) {
                            return true
                        }
                    }
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        // Pages shown here can run scripts and use web storage.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        webView.webChromeClient = object : WebChromeClient() {
            // Returning true means this dialog owns the result. Every exit (OK, Cancel, back or
            // tapping outside) calls confirm or cancel, so the page's confirm() call always gets
            // an answer.
            override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
                AlertDialog.Builder(view.context)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok) { dialog, which -> result.confirm() }
                    .setNegativeButton(android.R.string.cancel) { dialog, which -> result.cancel() }
                    .setOnCancelListener { result.cancel() }
                    .create()
                    .show()

                return true
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                val progY = progress_bar
                if (progY != null) {
                    progY.progress = newProgress
                }
                // Hiding at 100 duplicates onPageFinished, so the bar also goes away if one
                // callback fires without the other.
                if (newProgress == 100) {
                    val progress = progress_bar
                    if (progress != null)
                        hide(progress)
                }
                super.onProgressChanged(view, newProgress)
            }

            // Any file type is offered, and a single Uri is returned. Returning true obliges the
            // fragment to answer the callback later, which onActivityResult does.
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
                this@WebViewFragment.filePathCallback = filePathCallback
                val intent = Intent(Intent.ACTION_GET_CONTENT);
                intent.type = "*/*";
                intent.resolveActivity { intentChooser ->
                    startActivityForResult(intentChooser, 1)
                }
                return true
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only results for the file chooser request (code 1) are handled.
            requestCode != 1 -> return
        }
        // With no pending callback there is nothing to answer.
        if (filePathCallback == null) return
        when {
            // Example: a picked file arrives as a data string and is returned as a one-element
            // array. Cancelling returns null, which tells the WebView no file was chosen so the
            // page can open the chooser again.
            resultCode == Activity.RESULT_OK && data != null && data.dataString != null -> {
                filePathCallback?.onReceiveValue(arrayOf(Uri.parse(data.dataString!!)))
                filePathCallback = null
            }
            else -> {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            }
        }
    }

    companion object Factory {
        const val ARG_MODULE_ID = "arg_module_id"
        const val ARG_WEB_URL = "arg_web_url"
        const val ARG_TITLE = "arg_title"

        /**
         * No title is stored; showModule uses the module name as the title.
         */
        fun newInstanceForModule(moduleId: Int): WebViewFragment {
            val fragment = WebViewFragment()

            fragment.arguments = bundleOf(
                    ARG_MODULE_ID to moduleId
            )
            return fragment
        }

        /**
         * The title stored here is applied in loadWebUrl.
         */
        fun newInstanceForUrl(webUrl: String, title: String) : WebViewFragment {
            val fragment = WebViewFragment()

            fragment.arguments = bundleOf(
                ARG_WEB_URL to webUrl,
                ARG_TITLE to title
            )

            return fragment
        }

    }
}
