/*
 * Supplies CynefenLockSettingsPresenter to the shared Bluetooth screen and acts on its outcome.
 * When Bluetooth is turned on, the host goes back to its root; close pops this fragment.
 */
package cynefen

import com.welravia.mainapp.accesscontrol.base.view.viewcontrollers.fragments.DigitalKeyBluetoothFragment
import com.welravia.mainapp.accesscontrol.cynefen.presenter.CynefenLockSettingsPresenter
import navigation.BrivoScreenListener
import org.koin.android.ext.android.get
import views.BrivoLockSettingsView

/**
 * The Cynefen "turn Bluetooth on" screen; once it is on, back to the lock list.
 */
class CynefenLockSettingsFragment : DigitalKeyBluetoothFragment<BrivoLockSettingsView, BrivoScreenListener>(), BrivoLockSettingsView {

    companion object {
        fun newInstance() = CynefenLockSettingsFragment()
    }

    /**
     * Written by CynefenLockSettingsFragmentBinder and read through bluetoothPresenter, so it must
     * be bound before the base class uses it.
     */
    lateinit var cynefenLockSettingsPresenter: CynefenLockSettingsPresenter

    override val bluetoothPresenter: CynefenLockSettingsPresenter
        get() = cynefenLockSettingsPresenter

    fun createPresenter() = CynefenLockSettingsPresenter(get())

    override fun getCallbacksClass(): Class<BrivoScreenListener> = BrivoScreenListener::class.java

    override fun onBluetoothEnabled(saltoKey: String) {
        // Skipped when no host callbacks are attached.
        getCallbacks()?.navigateBackToRoot()
    }

    override fun close() {
        // The guard lets only a fragment that is attached and not yet being removed ask for the
        // pop.
        if (isAdded && !isRemoving) parentFragmentManager.popBackStack()
    }
}
