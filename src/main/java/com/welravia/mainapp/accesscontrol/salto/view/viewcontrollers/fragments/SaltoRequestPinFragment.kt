/*
 * The whole flow starts when the user taps the card. requestPin chains three repository calls on
 * the io scheduler: it looks up the lock, fetches the IQ secret, then requests the PIN. It
 * delivers the result on the main thread. While the chain runs, the card is disabled and a
 * progress bar replaces the title. doFinally restores them. On failure, a server error body or a
 * thrown exception becomes a message dialog. The subscription lives in disposables, which are
 * disposed in onDestroyView.
 */
package com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import com.welravia.authorization.RetrofitException
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.accesscontrol.salto.model.SaltoError
import com.welravia.mainapp.accesscontrol.salto.model.SaltoRepository
import com.welravia.mainapp.core.model.ModelRegistry
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.src.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

/**
 * Bottom sheet that fetches the Salto IQ secret, requests the PIN e-mail for the IQ, then passes the
 * IQ id and secret to the hosting activity.
 */
class SaltoRequestPinFragment : BottomSheetDialogFragment() {

    companion object {

        /**
         * Simple class name, usable as the fragment manager tag when showing this sheet.
         */
        val TAG = SaltoRequestPinFragment::class.java.simpleName

        /**
         * The lock id travels in the arguments so it survives recreation.
         */
        fun newInstance(lockId: String): SaltoRequestPinFragment = SaltoRequestPinFragment().apply {
            arguments = bundleOf("lock_id_arg" to lockId)
        }
    }

    /**
     * Both stay null until the chain reaches the matching step, and a later tap overwrites them.
     */
    private var iqId: String? = null
    private var iqSecret: String? = null

    /**
     * Resolved lazily by Koin on first access, which here is the first tap.
     */
    private val repository: SaltoRepository by inject()

    private val disposables: CompositeDisposable = CompositeDisposable()

    private fun requestPin(view: View) {
        // If no site id is stored or no lock id was passed, the method returns with no spinner and
        // no message.
        val siteId = ModelRegistry.INSTANCE.saltoSiteIdStore.get() ?: return
        val lockId = arguments?.getString("lock_id_arg") ?: return

        // The secret is fetched before the PIN request. iqId and iqSecret are stored as side
        // effects along the way and are read only after the PIN request response arrives.
        repository.observeLock(lockId)
            .flatMap { lock ->
                lock.iq?.remoteId?.let { remoteId ->
                    iqId = remoteId
                    // The IQ remote id from the lock is used both here and for the PIN request.
                    repository.fetchIqSecret(siteId, remoteId)
                        .flatMap { iqSecret ->
                            this.iqSecret = iqSecret
                            // The response to this PIN request is what reaches subscribe; the
                            // secret itself only arrives through the field.
                            repository.requestPin(siteId, remoteId)
                        }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // doOnSubscribe runs on the thread that calls subscribe, here the click's main
                // thread. Disabling the card stops a second tap from starting a parallel chain.
                requireView().findViewById<CardView>(ViewIds.requestSaltoCardView).isEnabled = false
                requireView().findViewById<TextView>(ViewIds.requestPinTitle).visibility = View.GONE
                requireView().findViewById<ProgressBar>(ViewIds.requestPinProgress).visibility = View.VISIBLE
            }
            .doFinally { resetRequestPinView() }
            .subscribe({ response ->
                if (response.isSuccessful) {
                    when {
                        // The callback fires only if both values are set and the activity
                        // implements SaltoPinCallback; otherwise a successful response shows
                        // nothing.
                        iqId != null && iqSecret != null -> (activity as? SaltoPinCallback)?.showPinResult(iqId!!, iqSecret!!)
                    }
                } else {
                    // The error body is parsed as SaltoError JSON. If it has no errorMessage, the
                    // generic unknown-error text is shown.
                    val error = Gson().fromJson(response.errorBody()?.string(), SaltoError::class.java)
                    showMessage(error.errorMessage ?: getString(R.string.error_unknown))
                }
            }, { throwable ->
                val errorMessage = when (throwable) {
                    is RetrofitException -> {
                        // Only network failures get the connectivity text; every other exception
                        // kind shows the generic error.
                        when (throwable.kind) {
                            RetrofitException.Kind.NETWORK -> getString(R.string.no_connectivity_text)
                            else -> getString(R.string.error_unknown)
                        }
                    }
                    else -> getString(R.string.error_unknown)
                }
                showMessage(errorMessage)
            })
            .run { disposables.add(this) }
    }

    /**
     * Undoes the three changes made in doOnSubscribe. It is called from doFinally after success or
     * error.
     */
    private fun resetRequestPinView() {
        requireView().findViewById<CardView>(ViewIds.requestSaltoCardView).isEnabled = true
        requireView().findViewById<TextView>(ViewIds.requestPinTitle).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(ViewIds.requestPinProgress).visibility = View.GONE
    }

    private fun showMessage(text: String) {
        // Uses childFragmentManager so the dialog is tied to this bottom sheet rather than the
        // activity.
        MessageDialogFragment.newInstance(text).show(childFragmentManager, MessageDialogFragment.tag())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_salto_request_pin, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancels any request still in flight once the view is gone.
        disposables.dispose()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The stored user e-mail is inserted into the string resource, and Html.fromHtml renders
        // any markup it contains.
        requireView().findViewById<TextView>(ViewIds.saltoEntryCodeRequiredDesc).text = Html.fromHtml(getString(R.string.salto_entry_code_required_description, ModelRegistry.INSTANCE.saltoUserEmailStore.get()))
        // Each tap starts a new request chain.
        requireView().findViewById<CardView>(ViewIds.requestSaltoCardView).setOnClickListener { requestPin(it) }
    }
}
