/*
 * Presenter for a web view screen with two entry points. Given a module id, it loads that module,
 * attaches an OAuth access token, and asks the view to show it with the current occupant. Given a
 * URL, it asks the view to load that URL directly. The OAuth manager is injected lazily through
 * Koin and resolved only when a token is needed.
 */
package com.welravia.mainapp.webview.presenter

import com.welravia.authorization.oauth.OAuthManager
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.modules.model.Module
import com.welravia.mainapp.modules.model.ModuleRepository
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import io.reactivex.Single
import io.reactivex.SingleSource
import org.koin.core.KoinComponent
import org.koin.core.inject
import webview.WebViewView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WebViewPresenter() : BasePresenter<WebViewView>(), KoinComponent {

    private val oAuthManagerLazy: Lazy<OAuthManager> = inject()
    private val oAuthManager: OAuthManager
        get() = oAuthManagerLazy.value

    internal constructor(moduleId: Int) : this() {
        // Takes only the first emitted module and fails if none arrives; later work moves to the
        // io scheduler.
        val moduleSource: Single<Module> = ModuleRepository.observeModuleById(moduleId.toString()).firstOrError().observeOn(Schedulers.io())

        val attachToken: (Module) -> SingleSource<out Pair<Module, String?>> = { module ->
            // The parent user's token is used when the current authorization has a parent user
            val hasParent = BuildingRepository.getUserAuthorization()?.hasParentUser ?: false
            val oAuthToken = if (hasParent) {
                oAuthManager.getParentUserToken()
            } else {
                oAuthManager.getUserToken()
            }

            Single.just(Pair(module, oAuthToken?.accessToken))
        }

        // Switches back to the main thread before onSuccess touches the view.
        val moduleWithToken: Single<Pair<Module, String?>> = moduleSource.flatMap(attachToken).observeOn(AndroidSchedulers.mainThread())

        val onSuccess: (Pair<Module, String?>) -> Unit = { pair ->
            val module = pair.component1()
            val token = pair.component2()
            viewState.showModule(UnitLookupRepository.getCurrentOccupant(), module, token)
        }

        val onError: (Throwable) -> Unit = { }

        val disposable = moduleWithToken.subscribe(onSuccess, onError)
        addDisposables(disposable)
    }

    internal constructor(webUrl: String) : this() {
        viewState.loadWebUrl(webUrl)
    }
}
