/*
 * Shows amenities through two delegates, one for V2 items and one for legacy items, and both send
 * taps to the same AmenityItemClickListener. The DelegatesManager decides which delegate renders
 * each AmenityItem.
 */
package com.welravia.mainapp.amenity.view.adapters

import app.amenity.adapter.AmenityAdapter2
import app.amenity.adapter.AmenityV2Adapter
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.view.adapters.delegateadapter.BaseListAdapter
import com.welravia.mainapp.core.view.adapters.delegateadapter.DelegatesManager

class AmenityAdapter(
    amenityClickListener: AmenityItemClickListener
) : BaseListAdapter<AmenityItem>(DelegatesManager<AmenityItem>()), SpacingItemDecoration.Selectable {

    init {
        delegatesManager.addDelegate(AmenityV2Adapter {
            amenityClickListener.onAmenityClick(it)
        })

        delegatesManager.addDelegate(AmenityAdapter2 {
            amenityClickListener.onAmenityClick(it)
        })
    }

    override fun isNotLastPosition(position: Int): Boolean {
        return position != currentList.size
    }

    /**
     * Passes the new list to submitList in BaseListAdapter.
     */
    fun updateItems(amenities: List<AmenityItem>) = submitList(amenities)
}
