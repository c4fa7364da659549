/*
 * Opens the nearest door: openDoor reads the stored client credentials, initialises the SDK if it
 * has no configuration yet, loads the mobile key, rejects a pass whose site list is empty and asks
 * the repository to unlock the nearest access point. Work runs on the io scheduler and results
 * reach the view on the main thread. One cancellation signal is shared with cancelPendingOpen, so
 * the unlock can be stopped from outside or once a final state arrives.
 */
package com.welravia.mainapp.accesscontrol.cynefen.presenter

import accesspoints.DigitalKeyPresenter
import android.os.CancellationSignal
import com.cynefen.sdk.CynefenSDK
import com.cynefen.sdk.enums.AccessPointCommunicationState
import com.cynefen.sdk.model.CynefenConfiguration
import com.welravia.mainapp.accesscontrol.cynefen.model.CynefenRepository
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CynefenDigitalKeyPresenter(private val cynefenRepository: CynefenRepository) : DigitalKeyPresenter() {

    /**
     * Set only by openDoor; calling cancelPendingOpen before that throws, because the lateinit
     * property is still unset.
     */
    private lateinit var cancellationSignal: CancellationSignal
    /**
     * Starts already disposed, so the first openDoor can dispose it without a null check.
     */
    private var disposable: Disposable = Disposables.disposed()

    override fun openDoor() {
        // A fresh signal is needed on each call because a cancelled CancellationSignal stays
        // cancelled.
        cancellationSignal = CancellationSignal()
        // Drops the previous chain first, so a repeated call stops the older attempt from updating
        // the view.
        disposable.dispose()
        val disposable = cynefenRepository.getCynefenClientCredentials()
            .map { clientCredentials ->
                if (CynefenSDK.getInstance()
                        .cynefenConfiguration == null && clientCredentials.clientId != null && clientCredentials.clientSecret != null
                ) {
                    // Init runs only when no configuration exists and both values are non-null;
                    // otherwise the credentials are ignored and any existing setup stays.
                    CynefenSDK.getInstance().init(
                        applicationContext,
                        CynefenConfiguration(clientCredentials.clientId, clientCredentials.clientSecret, true, false)
                    )
                }
            }.flatMap {
                cynefenRepository.getCynefenMobileKey()
            }
            .map {
                // A mobile pass without any sites cannot open a lock
                if (it.mobilePass?.sites?.isEmpty() == true) {
                    // A null pass or a null site list gets through; only an empty list fails, and
                    // it ends in the error callback.
                    throw IllegalArgumentException()
                }
                it
            }
            .flatMapPublisher {
                cynefenRepository.unlockNearestAccessPoint(arrayListOf(it.toCynefenOnairPass()), cancellationSignal)
            }
            .timeout(30, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.showProgress()
            }
            .subscribe(
                {
                    // Other states are ignored and the stream keeps waiting; a gap of over 30
                    // seconds between emissions ends it with a timeout error.
                    when (it.communicationState) {
                        AccessPointCommunicationState.SUCCESS -> {
                            cancelPendingOpen()
                            viewState.hideProgress()
                            viewState.onDoorOpened(getStringResource(R.string.open_door_success_message))
                        }
                        AccessPointCommunicationState.FAILED -> {
                            cancelPendingOpen()
                            viewState.hideProgress()
                            viewState.showError(getStringResource(R.string.error_unknown))
                        }
                        else -> {}
                    }
                },
                {
                    // Timeouts, the empty-site rejection and repository failures all end here with
                    // the same message.
                    cancelPendingOpen()
                    viewState.hideProgress()
                    viewState.showError(getStringResource(R.string.error_unknown))
                }
            )

        // The local val shadows the field, so it is stored here explicitly for the next openDoor
        // to dispose.
        this.disposable = disposable

        addDisposable(disposable)
    }

    fun cancelPendingOpen() {
        cancellationSignal.cancel()
    }

}
