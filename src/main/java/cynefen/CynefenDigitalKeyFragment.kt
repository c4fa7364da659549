/*
 * Plugs a CynefenDigitalKeyPresenter into the shared DigitalKeyFragment.
 * CynefenDigitalKeyFragmentBinder creates it via createPresenter and stores it in
 * cynefenDigitalKeyPresenter, which digitalKeyPresenter exposes to the base class.
 */
package cynefen

import com.welravia.mainapp.accesscontrol.base.view.viewcontrollers.fragments.DigitalKeyFragment
import com.welravia.mainapp.accesscontrol.cynefen.presenter.CynefenDigitalKeyPresenter
import contract.AmenityModuleContract
import org.koin.android.ext.android.get

/**
 * The Cynefen phone key: opens the nearest door when shown and from the retry card.
 */
class CynefenDigitalKeyFragment : DigitalKeyFragment() {

    companion object {
        fun newInstance() = CynefenDigitalKeyFragment()
    }

    /**
     * Set by the binder; reading it earlier throws.
     */
    lateinit var cynefenDigitalKeyPresenter: CynefenDigitalKeyPresenter

    override val digitalKeyPresenter: CynefenDigitalKeyPresenter
        get() = cynefenDigitalKeyPresenter

    /**
     * get() resolves the constructor argument from Koin.
     */
    fun createPresenter() = CynefenDigitalKeyPresenter(get())

    override fun getCallbacksClass(): Class<AmenityModuleContract> = AmenityModuleContract::class.java
}
