/*
 * Supplies CynefenLockDetailPresenter to the shared location-services screen and acts on its
 * outcome. When services are enabled, the host goes back to its root; close pops this fragment.
 */
package cynefen

import com.welravia.mainapp.accesscontrol.base.view.viewcontrollers.fragments.DigitalKeyLocationFragment
import com.welravia.mainapp.accesscontrol.cynefen.presenter.CynefenLockDetailPresenter
import navigation.BrivoScreenListener
import org.koin.android.ext.android.get
import views.BuildingService

/**
 * The Cynefen "turn location services on" screen; once they are on, back to the lock list.
 */
class CynefenLockDetailFragment : DigitalKeyLocationFragment<BuildingService, BrivoScreenListener>(), BuildingService {

    companion object {
        fun newInstance() = CynefenLockDetailFragment()
    }

    /**
     * Written by CynefenLockDetailFragmentBinder and read through locationPresenter.
     */
    lateinit var cynefenLockDetailPresenter: CynefenLockDetailPresenter

    override val locationPresenter: CynefenLockDetailPresenter
        get() = cynefenLockDetailPresenter

    fun createPresenter() = CynefenLockDetailPresenter(get())

    override fun getCallbacksClass(): Class<BrivoScreenListener> = BrivoScreenListener::class.java

    override fun onLocationServicesEnabled(saltoKey: String) {
        // Nothing happens when no host callbacks are attached.
        getCallbacks()?.navigateBackToRoot()
    }

    override fun close() {
        // Pops only while the fragment is attached and not already leaving, so a repeated close
        // during the asynchronous pop does nothing.
        if (isAdded && !isRemoving) parentFragmentManager.popBackStack()
    }
}
