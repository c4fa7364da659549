/*
 * Drives a Salto lock screen: it loads the site's locks into the access point list, then unlocks a
 * lock, asks for a pin first, or opens the digital key. A stored site id comes first, so without
 * one the presenter opens the login screen and waits for that preference to change. A tap on a
 * lock checks whether its iq is activated for the site, then either sends a one-time open request
 * or asks for a pin. The field selectedLock links a list load or pin request to a later
 * handleSelectedLockClick call. Each Rx chain works on the io scheduler, reports on the main
 * thread and is added to the base presenter's disposables.
 */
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
import app.ui.access.SaltoFlowView
import com.welravia.mainapp.core.model.Identifiable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SaltoLocksPresenter(
    private val lockId: String?,
    private val saltoRepository: SaltoRepository
): AccessPointPresenter<SaltoFlowView>() {

    /**
     * Holds the lock to open later. It is set by getLocks when a lock's id equals lockId, or by
     * onSaltoLockClick when the lock's iq is not activated.
     */
    private var selectedLock: SaltoLock2? = null

    /**
     * With no site id stored, the listener is registered before the login screen opens, so the
     * stored id is not missed.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (ModelRegistry.INSTANCE.getSaltoSiteIdStore().get().isNullOrEmpty()) {
            // Locks are loaded once the site id has been stored
            ModelRegistry.INSTANCE.getSaltoSiteIdStore().preferences.registerOnSharedPreferenceChangeListener(storageListener)
            viewState.openSaltoLoginScreen()
        } else {
            getLocks()
        }
    }

    /**
     * Reads the lock and writes back a copy with the flag flipped, so a favourite lock becomes
     * non-favourite and the other way round.
     */
    override fun onFavouriteToggled(accessPointId: String) {
        addDisposables(saltoRepository.observeLock(accessPointId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ lock ->
                val newLock = lock.copy(isFavourite = !lock.isFavourite)
                saltoRepository.updateLock(newLock)
            }, {
                showError(it)
            }))

    }

    override fun onAccessPointSelected(accessPointId: String) {
        addDisposables(saltoRepository.observeLock(accessPointId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ lock ->
                onSaltoLockClick(lock)
            }, {
                showError(it)
            }))
    }

    /**
     * The stored key is used when valid and fetched otherwise. The progress indicator shows on
     * subscribe and hides on success and on error alike.
     */
    override fun openDigitalKey() {
        addDisposables(saltoRepository.observeSaltoKey()
            .flatMap {
                if (!Identifiable.IdentifiableChecks.isValid(it)) {
                    saltoRepository.fetchSaltoKey()
                } else {
                    Single.just(it)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showDigitalKeyProgress() }
            .doFinally { viewState.hideDigitalKeyProgress() }
            .subscribe({
                // With no key data, the key screen does not open and no error is shown.
                it.mKeyData?.let { key ->
                    viewState.openDigitalKeyScreen(key)
                }
            }, {
                showError(it)
            }))
    }

    private fun getLocks() {
        // The stored site id selects the locks. Nothing loads while it is null.
        ModelRegistry.INSTANCE.getSaltoSiteIdStore().get()?.let { siteId ->
            addDisposables(saltoRepository.fetchLocks(siteId)
                .map { locks ->
                    locks.map { lock ->
                        if (lock.id == lockId) {
                            // Remembers the lock whose id matches lockId, so
                            // handleSelectedLockClick can open it without a tap on the list.
                            selectedLock = lock
                        }
                        // Each lock maps to one AccessPoint in the same order, keeping id,
                        // customer reference and favourite flag.
                        AccessPoint(lock.id, lock.customerReference, lock.isFavourite, false)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .doFinally { viewState.hideProgress() }
                .subscribe({ locksListItems ->
                    setAccessPoints(locksListItems)
                    viewState.showAccessPoints(locksListItems)
                    lockId?.let { lockId ->
                        viewState.openPinRequestScreen(lockId)
                    }
                }, {
                    showError(it)
                }))
        }
    }

    // One-time code built from the current UTC time, the IQ secret and the pin
    private fun createOpenRequest(secret: String, pin: Int): OtpWithLockedState {
        // The input is the 14-digit UTC time, then the secret, then the pin, e.g. secret "ab" and
        // pin 1234 give "<14 digits>ab1234". UTC keeps it independent of the device time zone.
        val digest = HashUtils.hash(
            "${DateTime.now().withZone(DateTimeZone.UTC).toString("yyyyMMddHHmmss")}$secret${pin}"
        )
        // The hash is paired with the UNLOCKED state as the requested result.
        return OtpWithLockedState(digest, LockedState.UNLOCKED.state)
    }

    /**
     * The lock's access point is marked busy on subscribe. If its iq's remoteId is in the
     * activated list, the lock opens at once. Otherwise, for example when the lock has no iq, it
     * is remembered, the busy mark is cleared and a pin is requested. Errors also clear the busy
     * mark.
     */
    private fun onSaltoLockClick(lock: SaltoLock2) {
        ModelRegistry.INSTANCE.getSaltoSiteIdStore().get()?.let { siteId ->
            addDisposables(saltoRepository.fetchUserActivatedIqsIds(siteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { updateAccessPointStatus(lock.id, true) }
                .subscribe({ activatedIqIds ->
                    if (activatedIqIds.contains(lock.iq?.remoteId)) {
                        openSaltoLock(lock)
                    } else {
                        selectedLock = lock
                        updateAccessPointStatus(lock.id, false)
                        viewState.openPinRequestScreen(lock.id)
                    }
                }, {
                    updateAccessPointStatus(lock.id, false)
                    showError(it)
                }))
        }
    }

    private fun openSaltoLock(lock: SaltoLock2) {
        // A lock with no remoteId cannot be addressed, so nothing is sent.
        lock.remoteId?.let { lockRemoteId ->
            addDisposables(saltoRepository.observeSecretAndPin()
                .flatMap {
                    // Invalid credentials are fetched again using the remoteId of the lock's iq.
                    if (!Identifiable.IdentifiableChecks.isValid(it)) {
                        lock.iq?.remoteId?.let { iqId ->
                            saltoRepository.fetchSaltoIqSecretAndPin(iqId)
                        }
                    } else {
                        Single.just(it)
                    }
                }
                .flatMap {
                    val siteId = ModelRegistry.INSTANCE.getSaltoSiteIdStore().get()
                    val pin = it.pin
                    val secret = it.secret
                    // The site id is read again here. It, the pin and the secret must all be
                    // present, or the chain fails with an error that showError receives.
                    if (siteId != null && pin != null && secret != null) {
                        val request = createOpenRequest(secret, pin.toInt())
                        saltoRepository.openLock(siteId, lockRemoteId, request)
                    } else {
                        Single.error<SaltoLock2>(IllegalStateException("Access token, pin or secret is missing"))
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { updateAccessPointStatus(lock.id, false) }
                .subscribe({
                    // The lock returned by the server replaces the stored one before the success
                    // message shows.
                    saltoRepository.updateLock(it)
                    viewState.showSuccessSnackBar(getStringResource(R.string.open_door_success_message))
                }, {
                    showError(it)
                }))
        }
    }

    /**
     * Does nothing when no lock has been remembered. Otherwise it repeats the activation check, so
     * an iq activated in the meantime opens the lock directly.
     */
    fun handleSelectedLockClick() {
        selectedLock?.let { lock ->
            onSaltoLockClick(lock)
        }
    }

    /**
     * SharedPreferences holds change listeners only weakly. Keeping this listener in a field keeps
     * it alive while the login screen is open.
     */
    private val storageListener = object : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            // Other preference keys are ignored. Unregistering on the first matching change means
            // the locks load only once.
            if (key == "salto_site_id_pref") {
                ModelRegistry.INSTANCE.getSaltoSiteIdStore().preferences.unregisterOnSharedPreferenceChangeListener(this)
                getLocks()
            }
        }
    }
}
