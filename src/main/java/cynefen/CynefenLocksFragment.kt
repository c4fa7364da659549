/*
 * Supplies CynefenLocksPresenter to the shared access-point list and turns a ready key into a
 * switch to the host's main screen.
 */
package cynefen

import app.ui.access.SaltoFlowView
import com.welravia.mainapp.accesscontrol.base.view.viewcontrollers.fragments.AccessPointsFragment
import com.welravia.mainapp.accesscontrol.cynefen.presenter.CynefenLocksPresenter
import navigation.BrivoNavigationListener
import org.koin.android.ext.android.get

/**
 * The Cynefen lock list; a ready phone key opens the key screen.
 */
class CynefenLocksFragment : AccessPointsFragment<SaltoFlowView, BrivoNavigationListener>(), SaltoFlowView {

    companion object {
        fun newInstance() = CynefenLocksFragment()

        /**
         * Returns the simple class name, CynefenLocksFragment.
         */
        fun fragmentTag(): String = CynefenLocksFragment::class.java.simpleName
    }

    /**
     * Written by CynefenLocksFragmentBinder before the base class reads presenter.
     */
    lateinit var cynefenLocksPresenter: CynefenLocksPresenter

    override val presenter: CynefenLocksPresenter
        get() = cynefenLocksPresenter

    /**
     * Koin resolves the presenter's constructor argument.
     */
    fun createPresenter() = CynefenLocksPresenter(get())

    override fun getCallbacksClass(): Class<BrivoNavigationListener> = BrivoNavigationListener::class.java

    override fun openSaltoLoginScreen() {}

    override fun openPinRequestScreen(lockId: String) {}

    override fun openDigitalKeyScreen(saltoKey: String) {
        // The host shows its main screen; with no callbacks attached, nothing happens.
        getCallbacks()?.showMainScreen()
    }
}
