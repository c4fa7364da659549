/*
 * Shows Salto locks and forwards each navigation request (login, PIN entry, digital key) to host
 * callbacks typed as SaltoLoginView. An optional lock id is stored in the arguments by newInstance
 * and read back by createPresenter. From onCreate until onDestroy, a local broadcast receiver
 * listens for Salto IQ activation and re-runs the presenter's selected-lock handling.
 * saltoLocksPresenter must be assigned before the presenter is read or a broadcast arrives.
 */
package com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welravia.mainapp.accesscontrol.base.view.viewcontrollers.fragments.AccessPointsFragment
import com.welravia.mainapp.accesscontrol.salto.presenter.SaltoLocksPresenter
import app.ui.access.SaltoFlowView
import app.ui.access.SaltoLoginView
import org.koin.android.ext.android.get

class SaltoLocksFragment : AccessPointsFragment<SaltoFlowView, SaltoLoginView>(), SaltoFlowView {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, both from the
     * presenter getter and from saltoActivatedReceiver.
     */
    lateinit var saltoLocksPresenter: SaltoLocksPresenter

    override val presenter: SaltoLocksPresenter
        get() = saltoLocksPresenter

    override fun getCallbacksClass(): Class<SaltoLoginView> {
        return SaltoLoginView::class.java
    }

    override fun openSaltoLoginScreen() {
        // If getCallbacks() returns null, this request and the forwards below are dropped without
        // any signal.
        getCallbacks()?.openSaltoLoginScreen()
    }

    override fun openPinRequestScreen(lockId: String) {
        getCallbacks()?.openPinRequestScreen(lockId)
    }

    companion object {
        private val TAG = SaltoLocksFragment::class.java.simpleName

        /**
         * Returns the simple class name, "SaltoLocksFragment".
         */
        fun getTag() = SaltoLocksFragment.TAG

        /**
         * A null lockId is still stored under the key, so createPresenter later reads null and
         * gets the same result as a missing argument.
         */
        fun newInstance(lockId: String?) : SaltoLocksFragment {
            val fragment = SaltoLocksFragment()
            fragment.arguments = bundleOf("lock_id_arg" to lockId)
            return fragment
        }
    }

    /**
     * The "lock_id_arg" key must match the one written in newInstance.
     */
    fun createPresenter() = SaltoLocksPresenter(
        lockId = arguments?.getString("lock_id_arg"),
        saltoRepository = get()
    )

    override fun openDigitalKeyScreen(saltoKey: String) {
        getCallbacks()?.openDigitalKeyScreen(saltoKey)
    }

    // Re-runs the selected lock handling once Salto IQ has been activated
    private val saltoActivatedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            saltoLocksPresenter.handleSelectedLockClick()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentFilter = IntentFilter("salto_iq_activated_action")
        // Because it is registered in onCreate, the receiver stays active while the view is
        // destroyed and recreated.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(saltoActivatedReceiver, intentFilter)
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy uses requireContext while the fragment is still
        // attached.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(saltoActivatedReceiver)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
