package com.welravia.mainapp.accesscontrol.salto.presenter

import android.content.SharedPreferences
import accesspoints.AccessPointPresenter
import com.welravia.mainapp.accesscontrol.salto.model.LockedState
import com.welravia.mainapp.accesscontrol.salto.model.OtpWithLockedState
import com.welravia.mainapp.accesscontrol.salto.model.SaltoLock2
import com.welravia.mainapp.accesscontrol.salto.model.SaltoRepository
import com.welravia.mainapp.core.model.ModelRegistry
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R
import hashing.HashUtils
import app.frontdesk.callbacks.AccessPoint
import io.reactivex.Single
import views.AccessOptionItem
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SaltoLocksPresenter(
    private val siteId: String?,
    private val saltoRepository: SaltoRepository
): AccessPointPresenter<AccessOptionItem>() {

    private var selectedLock: SaltoLock2? = null

    override fun onStart() {
        super.onStart()
        if (ModelRegistry.INSTANCE.getPaymentStore().saltoSiteId.isNullOrEmpty()) {
            // Locks are loaded once the site id has been stored
            ModelRegistry.INSTANCE.getPaymentStore().preferences.registerOnSharedPreferenceChangeListener(storageListener)
            view.showSiteIdMissing()
        } else {
            getLocks()
        }
    }

    override fun onAccessPointAddedToBookmarks(accessPointId: String) {
        addDisposable(saltoRepository.getLock(accessPointId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ lock ->
                val newLock = lock.copy(isFavourite = !lock.isFavourite)
                saltoRepository.saveLock(newLock)
            }, {}))

    }

    override fun onAccessPointClick(accessPointId: String) {
        addDisposable(saltoRepository.getLock(accessPointId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ lock ->
                onSaltoLockClick(lock)
            }, {}))
    }

    override fun onBluetoothAndLocationEnabled() {
        addDisposable(saltoRepository.getSaltoKey()
            .flatMap {
                // An unregistered key is fetched again; a registered one is used as it is.
                if (!it.isRegistered) {
                    saltoRepository.fetchSaltoKey()
                } else {
                    Single.just(it)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showKeyLoading() }
            .doFinally { view.hideKeyLoading() }
            .subscribe({
                it.key?.let { key ->
                    view.setSaltoKey(key)
                }
            }, {
                showError(it)
            }))
    }

    private fun getLocks() {
        // The stored site id is sent as the access token. Nothing loads while it is null.
        ModelRegistry.INSTANCE.getPaymentStore().saltoSiteId?.let { accessToken ->
            addDisposable(saltoRepository.getLocks(accessToken)
                .map { locks ->
                    locks.map { lock ->
                        if (lock.id == siteId) {
                            // Remembers the lock whose id matches siteId, so
                            // handleSelectedLockClick can open it without a tap on the list.
                            selectedLock = lock
                        }
                        AccessPoint(lock.id, lock.name, lock.isFavourite, false)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .subscribe({ locksListItems ->
                    setAccessPoints(locksListItems)
                    view.showLocks(locksListItems)
                    siteId?.let { siteId ->
                        view.selectLock(siteId)
                    }
                }, {
                    showError(it)
                }))
        }
    }

    // One-time code built from the current UTC time, the pin and the password id
    private fun createOpenRequest(pin: String, passwordId: Int): OtpWithLockedState {
        // The input is the 14-digit UTC time, then the pin, then the id, e.g. pin "1234" and id 7
        // give "<14 digits>12347". UTC keeps it independent of the device time zone.
        val digest = HashUtils.hash(
            "${DateTime.now().withZone(DateTimeZone.UTC).toString("yyyyMMddHHmmss")}$pin${passwordId}"
        )
        return OtpWithLockedState(digest, LockedState.UNLOCKED.value)
    }

    private fun onSaltoLockClick(lock: SaltoLock2) {
        ModelRegistry.INSTANCE.getPaymentStore().saltoSiteId?.let { accessToken ->
            addDisposable(saltoRepository.getLockIds(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { updateAccessPointStatus(lock.id, true) }
                .subscribe({ onlineLocks ->
                    if (onlineLocks.contains(lock.lockIq?.iqId)) {
                        openSaltoLock(lock)
                    } else {
                        selectedLock = lock
                        updateAccessPointStatus(lock.id, false)
                        saltoRepository.scanForLocks()
                        view.selectLock(lock.id)
                    }
                }, {
                    updateAccessPointStatus(lock.id, false)
                    showError(it)
                }))
        }
    }

    private fun openSaltoLock(lock: SaltoLock2) {
        lock.remoteId?.let { lockRemoteId ->
            addDisposable(saltoRepository.getCredentials()
                .flatMap {
                    // Invalid credentials are fetched again using the lock's iqId.
                    if (!it.isValid) {
                        lock.lockIq?.iqId?.let { clayJson ->
                            saltoRepository.fetchCredentials(clayJson)
                        }
                    } else {
                        Single.just(it)
                    }
                }
                .flatMap {
                    val accessToken = ModelRegistry.INSTANCE.getPaymentStore().saltoSiteId
                    val pin = it.pin
                    val handshake = it.handshake
                    if (accessToken != null && pin != null && handshake != null) {
                        val request = createOpenRequest(pin, handshake.toInt())
                        saltoRepository.openLock(accessToken, lockRemoteId, request)
                    } else {
                        Single.just(lock)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { updateAccessPointStatus(lock.id, false) }
                .subscribe({
                    saltoRepository.saveLock(it)
                    view.showMessage(getStringResource(R.string.open_door_success_message))
                }, {
                    showError(it)
                }))
        }
    }

    fun handleSelectedLockClick() {
        selectedLock?.let { lock ->
            onSaltoLockClick(lock)
        }
    }

    /**
     * Kept in a field because SharedPreferences does not hold a strong reference to its listeners.
     */
    private val storageListener = object : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            if (key == "salto_site_id_pref") {
                // Unregister before loading, so the locks load once even if the site id is written
                // again later.
                ModelRegistry.INSTANCE.getPaymentStore().preferences.unregisterOnSharedPreferenceChangeListener(this)
                getLocks()
            }
        }
    }
}
