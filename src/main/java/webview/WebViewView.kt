package webview

import com.welravia.mainapp.modules.model.Module
import moxy.MvpView
import com.welravia.mainapp.unitlookup.model.Occupant

/** The web page screen: a plain URL, or a building module's page for the occupant. */
interface WebViewView : MvpView {
    fun loadWebUrl(webUrl: String)
    fun showModule(occupant: Occupant?, module: Module, accessToken: String?)
}
