/*
 * Hosts the Salto access screens in one activity, starting with the locks list for an optional
 * lock id passed through createIntent. Fragments call the callback methods to move between the
 * login, Bluetooth, location, digital key and PIN input screens, and most of these screens are
 * pushed onto the back stack. The PIN request is shown as a bottom sheet under a fixed tag.
 * showPinResult later finds the sheet by that tag, dismisses it and opens PIN input with the
 * returned IQ id and secret.
 */
package com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.access.BluetoothEnabledView
import app.ui.access.LocationServicesEnabledView
import app.ui.access.SaltoLoginView
import base.BaseActivity
import com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments.SaltoDigitalKeyBluetoothFragment
import com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments.SaltoDigitalKeyFragment
import com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments.SaltoDigitalKeyLocationFragment
import com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments.SaltoLocksFragment
import com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments.SaltoLoginFragment
import com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments.SaltoPinCallback
import com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments.SaltoPinInputFragment
import com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments.SaltoRequestPinFragment
import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.utils.changeFragmentWithTransaction
import com.welravia.src.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SaltoActivity : BaseActivity(), SaltoLoginView, BluetoothEnabledView,
        LocationServicesEnabledView, SaltoPinCallback {

    override fun onBluetoothEnabled(saltoKey: String) {
        // Pops the most recent back-stack entry synchronously, for example the one
        // openBluetoothScreen pushed. The digital key screen then replaces it instead of stacking
        // above it.
        supportFragmentManager.popBackStackImmediate()
        openDigitalKeyScreen(saltoKey)
    }

    override fun onLocationServicesEnabled(saltoKey: String) {
        supportFragmentManager.popBackStackImmediate()
        openDigitalKeyScreen(saltoKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is null when createIntent was called without a lockId.
        var lockExtraId = intent.getStringExtra(LOCK_ID_EXTRA)

        // After recreation the fragment manager restores the existing fragments, so the locks list
        // is added only on first creation to avoid a duplicate.
        if (savedInstanceState == null) {
            changeFragment(
                fragment = SaltoLocksFragment.newInstance(lockExtraId),
                tag = SaltoLocksFragment.getTag()
            )
        }
    }

    override fun openSaltoLoginScreen() {
        changeFragmentWithTransaction(SaltoLoginFragment.newInstance(), true) {
            // In setCustomAnimations, the arguments are enter, exit, pop-enter and pop-exit. Login
            // slides in from the bottom and slides back out when popped, and the zeros leave the
            // other two transitions unanimated.
            setCustomAnimations(
                R.anim.fragment_enter_bottom,
                0,
                0,
                R.anim.fragment_pop_exit_bottom)
        }
    }

    override fun openBluetoothScreen() {
        changeFragment(
            fragment = SaltoDigitalKeyBluetoothFragment.newInstance(),
            addToBackStack = true,
            allowStateLoss = true
        )
    }

    override fun openLocationServicesScreen() {
        changeFragment(
            fragment = SaltoDigitalKeyLocationFragment.newInstance(),
            addToBackStack = true,
            allowStateLoss = true
        )
    }

    override fun openPinRequestScreen(lockId: String) {
        // Shown as a dialog rather than a back-stack entry. The TAG is what showPinResult uses to
        // find it again.
        SaltoRequestPinFragment.newInstance(lockId).show(supportFragmentManager, SaltoRequestPinFragment.TAG)
    }

    override fun openDigitalKeyScreen(saltoKey: String) {
        changeFragment(
            fragment = SaltoDigitalKeyFragment.newInstance(saltoKey),
            addToBackStack = true,
            allowStateLoss = true
        )
    }

    override fun showPinResult(iqId: String, iqSecret: String) {
        // Requires the PIN request sheet to still be attached under its TAG. If it is missing, the
        // non-null cast throws.
        val fragment = supportFragmentManager.findFragmentByTag(SaltoRequestPinFragment.TAG) as BottomSheetDialogFragment
        fragment.dismiss()

        changeFragment(
            fragment = SaltoPinInputFragment.newInstance(iqId, iqSecret),
            addToBackStack = true,
            allowStateLoss = true)
    }

    companion object {
        fun createIntent(context: Context, lockId: String? = null): Intent {
            val intent = Intent(context, SaltoActivity::class.java)
            // lockId may be null, and onCreate then reads a null extra back.
            intent.putExtra(LOCK_ID_EXTRA, lockId)

            return intent
        }

        private const val LOCK_ID_EXTRA = "lock_id_extra"
    }
}
