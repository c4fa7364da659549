/*
 * Turns a four-digit PIN into an IQ activation request and lets the user ask for a new PIN by
 * email. activateIq combines a UTC timestamp, the IQ secret and the PIN into a hashed value, and
 * pairs it with a random four-digit code and the code's offset from the PIN. It then makes two
 * repository calls in sequence: the code upload, then setPin. Both flows read the site id from the
 * shared ModelRegistry store and return silently when it or the IQ fields are missing. Both report
 * progress and results through viewState on the main thread.
 */
package com.welravia.mainapp.accesscontrol.salto.presenter

import android.view.KeyEvent
import app.ui.access.IqActivationView
import hashing.HashUtils
import com.welravia.authorization.RetrofitException
import com.welravia.mainapp.accesscontrol.salto.model.OtpWithDelta
import com.welravia.mainapp.accesscontrol.salto.model.SaltoCredential
import com.welravia.mainapp.accesscontrol.salto.model.SaltoError
import com.welravia.mainapp.accesscontrol.salto.model.SaltoRepository
import com.welravia.mainapp.core.model.ModelRegistry
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.security.SecureRandom

class SaltoPinInputPresenter(private val iqId: String?,
                             private val iqSecret: String?,
                             private val saltoRepository: SaltoRepository)
    : BasePresenter<IqActivationView>() {

    /**
     * Each argument is expected to hold one decimal digit; the view's key filtering can use
     * isDigitKeyCode for this.
     */
    fun activateIq(firstPinDigit: String, secondPinDigit: String, thirdPinDigit: String, fourthPinDigit: String) {
        val paymentStore = ModelRegistry.INSTANCE.saltoSiteIdStore
        val siteId = paymentStore.get()
        if (siteId==null || iqId==null || iqSecret==null)
            return

        // Leading zeros are lost, so digits 0,4,2,7 give 427, and that shorter form is what goes
        // into the hashed text below. A non-digit argument makes toInt throw
        // NumberFormatException.
        val pinNum = "$firstPinDigit$secondPinDigit$thirdPinDigit$fourthPinDigit".toInt()

        // The 14-digit UTC timestamp, such as 20240105093000, is taken at call time, so the hash
        // depends on the moment activateIq runs.
        val timeStamp = DateTime.now().withZone(DateTimeZone.UTC).toString("yyyyMMddHHmmss")
        val plainText = "$timeStamp" + iqSecret + "$pinNum"
        val otp = HashUtils.hash(plainText)

        // nextInt(9000) returns 0..8999, so the code is always a four-digit number from 1000 to
        // 9999.
        val iqOtpNum = SecureRandom().nextInt(9000) + 1000

        // Offset between the generated code and the PIN, kept within 0..9999
        var delta = (iqOtpNum-pinNum) % 10000
        // Kotlin's % keeps the sign of the dividend. For example, code 1234 and PIN 5678 give
        // -4444, and adding 10000 turns that into 5556.
        delta = (delta+10000) % 10000

        if (delta < 1000)
            delta = "0$delta".toInt()

        // setPin is called only after uploadSecretAndPin emits, so a failed upload skips it and
        // goes straight to handleError.
        val disposable: Disposable = saltoRepository.uploadSecretAndPin(iqId, SaltoCredential(pin = "$iqOtpNum", secret = iqSecret))
                .flatMap { _ ->
                    saltoRepository.setPin(siteId, iqId, OtpWithDelta(otp, delta))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _ -> viewState.showProgress() }.doFinally { viewState.hideProgress() }
                .subscribe(
                        { response ->
                            if (response.isSuccessful)
                                viewState.onIqActivated()
                            else {
                                val errorBody = response.errorBody()?.string()
                                val saltoError = Gson().fromJson(errorBody, SaltoError::class.java)
                                // The server message is compared with the localized
                                // salto_otp_invalid text, so a match depends on that resource
                                // matching the server's wording exactly. Only that message offers
                                // a PIN retry; any other error body shows the generic message.
                                if (saltoError.errorMessage == getStringResource(R.string.salto_otp_invalid))
                                    viewState.showPinInputRetry()
                                else
                                    viewState.showErrorMessage(getStringResource(R.string.error_unknown))
                            } },
                        { throwable: Throwable -> handleError(throwable) })
        // Registered with the base presenter so the subscription is tracked alongside its other
        // disposables.
        addDisposables(disposable)
    }

    /**
     * Network failures wrapped in RetrofitException get the connectivity message. Every other
     * throwable, including other RetrofitException kinds, gets the generic error text.
     */
    private fun handleError(e: Throwable) {
        val message: String = if (e is RetrofitException) {
            when (e.kind) {
                RetrofitException.Kind.NETWORK ->
                    com.welravia.mainapp.core.utils.getStringResource(R.string.no_connectivity_text)
                else ->
                    com.welravia.mainapp.core.utils.getStringResource(R.string.error_unknown)
            }
        } else
            com.welravia.mainapp.core.utils.getStringResource(R.string.error_unknown)

        viewState.showErrorMessage(message)
    }

    /**
     * Accepts KEYCODE_0 through KEYCODE_9 inclusive.
     */
    fun isDigitKeyCode(keyCode: Int): Boolean {
        return listOf(KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9).contains(keyCode)
    }

    /**
     * Needs only the site id and iqId, not the secret. It uses its own progress calls so the
     * resend indicator is separate from the activation one.
     */
    fun reSendEmail() {
        val siteId = ModelRegistry.INSTANCE.saltoSiteIdStore.get()
        if (siteId==null || iqId==null)
            return
        val disposable: Disposable = saltoRepository.requestPin(siteId, iqId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _ -> viewState.showReSendEmailProgress() }.doFinally { viewState.hideReSendEmailProgress() }
                .subscribe(
                        { response ->
                            if (!response.isSuccessful) {
                                val errorBody = response.errorBody()?.string()
                                val saltoError = Gson().fromJson(errorBody, SaltoError::class.java)
                                // The server's message is shown to the user as-is, and the generic
                                // text is used only when the parsed error has no message.
                                val message = saltoError.errorMessage ?: getStringResource(R.string.error_unknown)
                                viewState.showErrorMessage(message)
                            }
                        },
                        { throwable: Throwable -> handleError(throwable) }
                )
        addDisposables(disposable)
    }
}
