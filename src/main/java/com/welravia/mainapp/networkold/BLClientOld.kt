/*
 * Keeps one process-wide client for the legacy resident API. initialize must run first: it stores
 * the WebConfig and builds the Retrofit service that login and latestMobileVersion read, so
 * calling either one earlier throws because apiService is still unset. login fetches the user
 * profile and, on success, merges it into Realm through BuildingRepository after flagging the
 * currently authorized building as verified.
 */
package com.welravia.mainapp.networkold

import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.buildings.model.UserProfile
import com.welravia.mainapp.core.model.AppVersionInfo
import com.welravia.mainapp.network.WebConfig
import com.welravia.mainapp.networkold.retrofit.BLApiServiceOld
import io.realm.Realm
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

object BLClientOld {

    lateinit var apiService: BLApiServiceOld
    var webservice: WebConfig? = null
        private set

    val latestMobileVersion: Single<AppVersionInfo>
        get() {
            // A getter, so each read builds a new Single and a new request. The id is sent as
            // {app_id}.
            return apiService.getMobileAppVersion(97).subscribeOn(Schedulers.io())
        }

    fun login(): Single<UserProfile> {
        return apiService.userAuthorization
                .doOnSuccess(this::saveUserAuthorization)
    }

    fun initialize(webservice: WebConfig) {
        this.webservice = webservice
        // Retrofit needs a base URL that ends in a slash, and this suffix supplies one;
        // webservice.url must also end in a slash, or the two strings run together into a single
        // wrong path segment.
        apiService = BLApiServiceOld.createApiService(webservice.url + "services/MobileLinkResident1_7.svc/rest/")
    }

    fun hasSelectedBuilding(): Boolean {
        return BuildingRepository.authorizedBuilding?.loginId != null
    }

    private fun saveUserAuthorization(profile: UserProfile) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction { transactionRealm -> updateSelectedBuilding(profile, transactionRealm) }
        realm.close()
    }

    private fun updateSelectedBuilding(profile: UserProfile, localRealm: Realm) {
        val buildings = profile.buildings
        val selectedBuilding = buildings?.firstOrNull { building -> building.getLoginIdValue() == BuildingRepository.authorizedBuilding?.loginId }
        selectedBuilding?.setVerifiedValue(true)
        BuildingRepository.mergeUserAuthorization(profile, localRealm)
    }
}
