/*
 * Acts as a tab container for one amenity. It builds a create tab and a details tab, both given
 * the amenity id from its arguments, and sets the host activity's title. newInstance writes both
 * argument keys that this fragment and its details tab read.
 */
package com.welravia.mainapp.amenity.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import contract.AmenityModuleContract
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseModelFragment

class AmenityReservationsFragment : BaseModelFragment<AmenityModuleContract>() {
    override fun getCallbacksClass(): Class<AmenityModuleContract> {
        return AmenityModuleContract::class.java
    }

    /**
     * Each call builds new fragment instances, always in the order create, then details.
     */
    override fun tabFragments(): List<BaseFragment<out AmenityModuleContract>> {
        return listOf(
            AmenityReservationCreateFragment.newInstance(getAmenityId()),
            AmenityDetailsFragment.newInstance(getAmenityId())
        )
    }

    private fun getAmenityId(): String {
        // The !! throws NullPointerException if the arguments or the id are missing. newInstance
        // always sets the id.
        return arguments?.getString("args_amenity_id")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title can be null, since newInstance accepts null, and the activity title is then
        // set to null. If there is no activity, nothing is set.
        val title = arguments?.getString("args_amenity_reservations_title")
        activity?.title = title
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    /**
     * Maps view ids to views of the current hierarchy, and is cleared in onDestroyView.
     */
    private var viewCache = mutableMapOf<Int, View>()
    override fun clearViewCache() = viewCache.clear()
    fun getCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    companion object {
        /**
         * amenityId is stored under the same key that AmenityDetailsFragment reads.
         */
        fun newInstance(title: String?, amenityId: String): AmenityReservationsFragment {
            return AmenityReservationsFragment().apply {
                arguments = bundleOf(
                    "args_amenity_reservations_title" to title,
                    "args_amenity_id" to amenityId
                )
            }
        }
    }
}
