/*
 * Loads the Salto digital key for the location-services step and passes it to the view. proceed
 * reads the repository's key, fetches a replacement when the Identifiable check fails, works on
 * the io scheduler and delivers on the main thread. Progress is shown for the whole subscription,
 * errors become a message string, and the subscription is handed to addDisposable.
 */
package com.welravia.mainapp.accesscontrol.salto.presenter

import accesspoints.BaseLockDetailPresenter
import com.welravia.authorization.RetrofitException
import com.welravia.mainapp.accesscontrol.salto.model.SaltoRepository
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R
import io.reactivex.Single
import com.welravia.mainapp.core.model.Identifiable
import app.ui.access.LocationServicesFlowView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SaltoDigitalKeyLocationPresenter(private val saltoRepository: SaltoRepository) :
    BaseLockDetailPresenter<LocationServicesFlowView>() {

    override fun proceed() {
        saltoRepository.observeSaltoKey()
            .flatMap { saltoKeyData ->
                if (!Identifiable.IdentifiableChecks.isValid(saltoKeyData)) {
                    //if the key is invalid will fetch a valid one
                    saltoRepository.fetchSaltoKey()
                } else Single.just(saltoKeyData)
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                viewState.showProgress()
            }
            .doFinally {
                // doFinally runs on success, error and disposal, so the progress shown on
                // subscribe is always hidden.
                viewState.hideProgress()
            }
            .subscribe({
                // A null mKeyData is dropped without telling the view.
                it.mKeyData?.let { digitalSaltoKey -> viewState.onLocationServicesEnabled(digitalSaltoKey) }
            }, { error ->
                val errorMessage = when {
                    // Only a RetrofitException of kind NETWORK gets the connectivity text; any
                    // other error shows the unknown-error string.
                    error is RetrofitException -> when (error.kind) {
                        RetrofitException.Kind.NETWORK -> getStringResource(R.string.no_connectivity_text)
                        else -> getStringResource(R.string.error_unknown)
                    }
                    else -> getStringResource(R.string.error_unknown)
                }
                viewState.showErrorMessage(errorMessage)
            }).let { addDisposable(it) }
    }
}
