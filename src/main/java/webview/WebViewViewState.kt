/*
 * Each call is kept under AddToEndSingleStrategy and replayed to views that attach later. Both
 * methods build their command through relay.
 */
package webview

import com.welravia.mainapp.modules.model.Module
import com.welravia.mainapp.unitlookup.model.Occupant
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/** View state of WebViewPresenter: the last page to load is kept and replayed to a new view. */
class WebViewViewState : MvpViewState<WebViewView>(), WebViewView {
    override fun loadWebUrl(webUrl: String) = relay("loadWebUrl") { it.loadWebUrl(webUrl) }
    override fun showModule(occupant: Occupant?, module: Module, accessToken: String?) =
        relay("showModule") { it.showModule(occupant, module, accessToken) }

    /**
     * loadWebUrl and showModule use separate tags, so one of each can be kept. A repeat of either
     * replaces the earlier one of that tag and moves it to the end of the replay order.
     */
    private fun relay(tag: String, call: (WebViewView) -> Unit) {
        val command = object : ViewCommand<WebViewView>(tag, AddToEndSingleStrategy::class.java) {
            override fun apply(view: WebViewView) = call(view)
        }
        viewCommands.beforeApply(command)
        if (views.isNullOrEmpty()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }
}
