/*
 * Salto version of the base digital-key fragment. newInstance stores the Salto key in the
 * arguments under "salto_key_arg", and createPresenter reads it back to build the open-door
 * presenter. digitalKeyPresenter only exposes the lateinit field, which must be assigned before
 * use.
 */
package com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments

import androidx.core.os.bundleOf
import com.welravia.mainapp.accesscontrol.base.view.viewcontrollers.fragments.DigitalKeyFragment
import com.welravia.mainapp.accesscontrol.salto.presenter.SaltoOpenDoorPresenter
import contract.AmenityModuleContract

class SaltoDigitalKeyFragment : DigitalKeyFragment() {

    companion object {
        /**
         * The key is kept in arguments rather than a field, so it survives the fragment being
         * recreated by the system.
         */
        fun newInstance(saltoKey: String): SaltoDigitalKeyFragment = SaltoDigitalKeyFragment()
            .apply { arguments = bundleOf("salto_key_arg" to saltoKey) }
    }

    lateinit var saltoDigitalKeyPresenter: SaltoOpenDoorPresenter

    override fun getCallbacksClass(): Class<AmenityModuleContract> =
        AmenityModuleContract::class.java

    override val digitalKeyPresenter: SaltoOpenDoorPresenter
        get() = saltoDigitalKeyPresenter

    /**
     * If the arguments are missing or lack the key, the presenter is built with a null key.
     */
    fun createPresenter(): SaltoOpenDoorPresenter =
        SaltoOpenDoorPresenter(arguments?.getString("salto_key_arg"))

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
