package com.welravia.mainapp.accesscontrol.salto.presenter

import accesspoints.BaseLockSettingsPresenter
import com.welravia.authorization.RetrofitException
import com.welravia.mainapp.accesscontrol.salto.model.SaltoRepository
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R
import io.reactivex.Single
import com.welravia.mainapp.core.model.Identifiable
import app.ui.access.BluetoothView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SaltoDigitalKeyBluetoothPresenter(private val saltoRepository: SaltoRepository) :
    BaseLockSettingsPresenter<BluetoothView>() {

    override fun proceed() {
        // An invalid key is replaced by one from fetchSaltoKey, which is not checked again. A
        // valid key passes straight through.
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
                viewState.hideProgress()
            }
            .subscribe({
                // A result whose mKeyData is null never reaches the view.
                it.mKeyData?.let { digitalSaltoKey -> viewState.onBluetoothEnabled(digitalSaltoKey) }
            }, { error ->
                val errorMessage = when {
                    // Only network-kind Retrofit failures show the connectivity message. Every
                    // other failure, Retrofit or not, shows the generic error.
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
