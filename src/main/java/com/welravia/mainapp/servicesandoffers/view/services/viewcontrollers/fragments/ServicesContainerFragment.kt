/*
 * Hosts the service form details and the provider info as two tabs of a model fragment, and
 * handles back navigation while a disclaimer is showing. Its arguments hold a form id and a
 * provider id. tabFragments gives the form id to both children and the provider id only to the
 * provider info tab. On view creation it sets the activity title.
 */
package com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.welravia.mainapp.core.utils.popMainBackStack
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseModelFragment
import com.welravia.src.R
import contract.AmenityModuleContract

class ServicesContainerFragment : BaseModelFragment<AmenityModuleContract>() {

    // A shown disclaimer is taken off the main back stack before the container itself
    override fun popChildFragment(): Boolean = if (
        activity?.supportFragmentManager?.findFragmentByTag(
            DisclaimerFragment.tag
        ) != null
    ) {
        // Only this branch pops the main back stack, and super.popChildFragment is skipped here.
        activity?.popMainBackStack()
        true
    } else {
        super.popChildFragment()
    }

    override fun getCallbacksClass(): Class<AmenityModuleContract> = AmenityModuleContract::class.java

    override fun tabFragments(): List<BaseFragment<out AmenityModuleContract>> {
        // The details tab gets an empty string when the id is missing, while the provider info tab
        // gets the raw value through formId, which may be null. For example, arguments without the
        // key give "" here and null below.
        val serviceRequestFormId = arguments?.getString("service_request_form_id") ?: ""
        val providerId = arguments?.getString("args_provider_id")
        val formId = arguments?.getString("service_request_form_id")

        return listOf(
            ServiceFormDetailsFragment.newInstance(serviceRequestFormId),
            ServiceFormProviderInfoFragment.newInstance(providerId, formId)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = getString(R.string.lifestyle_services)
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    private val viewCache = hashMapOf<Int, View>()

    private inline fun <reified V> findCachedView(id: Int): V? where V : View {
        val view = viewCache[id]
            ?: view?.findViewById<V>(id)?.also { viewCache[id] = it }
        return view as V?
    }

    companion object {
        val TAG = RequestDetailsPagerFragment::class.java.simpleName

        /**
         * These keys are the same ones tabFragments reads back when it builds the two tabs.
         */
        fun newInstance(serviceRequestFormId: String?, providerId: String?) =
            ServicesContainerFragment().apply {
                arguments = bundleOf(
                    "service_request_form_id" to serviceRequestFormId,
                    "args_provider_id" to providerId
                )
            }
    }
}
