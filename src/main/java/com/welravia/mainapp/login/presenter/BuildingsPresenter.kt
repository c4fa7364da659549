/*
 * Drives the building picker: filter text feeds repository queries whose results go to the view,
 * and picking a building either goes back, shows an error or logs in to it. The filter subject
 * exists from construction but is only subscribed on first view attach, so text sent before then
 * survives as its latest value. A 403 on building login triggers a separate login call whose
 * success result is ignored and whose failure shows a generic error.
 */
package com.welravia.mainapp.login.presenter

import com.welravia.authorization.RetrofitException
import com.welravia.mainapp.BLApplication
import com.welravia.mainapp.buildings.model.AuthorizedBuilding
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.network.BLClient
import com.welravia.mainapp.networkold.BLClientOld
import com.welravia.src.R
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.BehaviorSubject
import app.auth.view.BuildingsView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BuildingsPresenter : BasePresenter<BuildingsView>() {

    /**
     * Calls the old client's login only for its side effects; a failure shows the generic error,
     * and the subscription is tracked for disposal.
     */
    private fun refreshBuildings() {
        BLClientOld.login()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { _ ->
                    viewState.showError(getStringResource(R.string.error_unknown))
                })
                .let { addDisposables(it) }
    }

    /**
     * Starts with an empty string, so the first query after attach runs with an empty filter.
     */
    private val filterSubject = BehaviorSubject.createDefault<String>("")

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDisposables(
            filterSubject.hide()
                    .toFlowable(BackpressureStrategy.LATEST)
                    .switchMap { BuildingRepository.instance.observeAuthorizedBuildings(it, it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ authorizedBuildings ->
                        view.showBuildings(authorizedBuildings)
                    })
        )
    }

    fun filterBuildings(text : String) {
        // Trimmed, so "  lobby " queries as "lobby"; repeated identical text is not deduplicated
        // and restarts the query.
        filterSubject.onNext(text.trim())
    }

    fun onBuildingSelected(building: AuthorizedBuilding) {
        val authorizedBuilding = BuildingRepository.instance.getAuthorizedBuilding()
        // A null current building or loginId makes this false, so the code falls through to the
        // checks below.
        if (authorizedBuilding?.loginId?.equals(building.loginId) == true) {
            viewState.goBack()
        } else if (!building.canLogin) {
            viewState.showError(getStringResource(R.string.error_building_login_not_allowed))
        } else {
            addDisposables(BLClient.instance.loginUnit(building)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { viewState.showProgressIndicator(true) }
                    .doFinally { viewState.showProgressIndicator(false) }
                    .subscribe({ _ ->
                        viewState.openHomeScreen()
                    }, { e ->
                        if ((e as? RetrofitException)?.errorCode == 403) {
                            refreshBuildings()
                        } else {
                            viewState.showError(getStringResource(R.string.error_unknown))
                        }
                    })
            )
        }
    }

    fun clearSession() {
        BLApplication.component.clearSession()
    }

}
