/*
 * Shows the details of one amenity in one of two layouts: a RecyclerView of operational hours, or
 * a multiday block with allowed days, restrictions and check-in/check-out text. newInstance stores
 * the amenity id in the arguments, and createPresenter reads it back to build the presenter with a
 * repository resolved from Koin. Each of the two listener callbacks shows its own layout and hides
 * the other one, so whichever is called last decides what is visible. Every view lookup goes
 * through a per-view cache, which onDestroyView empties.
 */
package com.welravia.mainapp.amenity.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import amenities.AmenityDetailsListener
import amenities.AmenityDetailsView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.amenity.model.Amenity
import com.welravia.mainapp.amenity.model.AmenityRepository
import com.welravia.mainapp.amenity.presenter.AmenityDetailsPresenter
import com.welravia.mainapp.amenity.view.adapters.OperationalHoursAdapter
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseFragment
import com.welravia.src.R
import org.koin.core.KoinComponent
import org.koin.core.get

class AmenityDetailsFragment : BaseFragment<AmenityDetailsView>(), AmenityDetailsListener,
    KoinComponent {

    override fun getLayoutId() = R.string.amenity_reservations_tab_details

    override fun getCallbacksClass(): Class<AmenityDetailsView> {
        return AmenityDetailsView::class.java
    }

    /**
     * Must be assigned before it is first read, or the lateinit access throws.
     */
    lateinit var presenter: AmenityDetailsPresenter

    /**
     * Reads the id under the same key that newInstance writes. If the arguments or the key are
     * missing, it throws IllegalArgumentException instead of building a presenter with no id.
     */
    fun createPresenter(): AmenityDetailsPresenter {
        val amenityId = arguments?.getString("args_amenity_id")
            ?: throw IllegalArgumentException("Amenity id must not be null")

        val amenityRepository = get<AmenityRepository>()
        return AmenityDetailsPresenter(
            amenityId,
            amenityRepository
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_amenity_details, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the hierarchy that was just destroyed. Clearing them makes
        // the next view creation look up fresh views.
        clearViewCache()
    }

    /**
     * Maps view ids to views of the current hierarchy only.
     */
    private val viewCache = mutableMapOf<Int, View>()
    override fun clearViewCache() = viewCache.clear()
    /**
     * A cache miss falls back to findViewById. A hit is stored, but a null result (no view yet, or
     * no such id) is not, so later calls retry. Callers cast with `as`, which throws if the result
     * is null.
     */
    fun getCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    /**
     * Hides the multiday group and shows the hours list. A null name becomes an empty string.
     */
    override fun showAmenityDetails(amenity: Amenity) {
        (getCachedView(ViewIds.multidayReservationDetails) as Group).hide()
        (getCachedView(ViewIds.amenityDetailsRecyclerView) as RecyclerView).show()
        (getCachedView(ViewIds.amenityName) as TextView).text = amenity.name.orEmpty()

        // A new adapter replaces the old one on every call. Null operationalHours give an empty list.
        val adapter = OperationalHoursAdapter()
        adapter.updateOperationalHours(amenity.operationalHours.orEmpty())
        (getCachedView(ViewIds.amenityDetailsRecyclerView) as RecyclerView).adapter = adapter
    }

    /**
     * Shows the multiday group and hides the hours list. allowedDays goes into the
     * multidayAmenityName view, with null turned into an empty string. checkIn and checkOut are
     * assigned as given, so a null value leaves the TextView empty.
     */
    override fun showMultidayAmenityDetails(
        allowedDays: String?,
        restrictions: String?,
        checkIn: String?,
        checkOut: String?
    ) {
        (getCachedView(ViewIds.multidayReservationDetails) as Group).show()
        (getCachedView(ViewIds.amenityDetailsRecyclerView) as RecyclerView).hide()
        (getCachedView(ViewIds.multidayAmenityName) as TextView).text = allowedDays.orEmpty()

        // Any non-null restrictions value shows both the title and the description. Null hides
        // both, so neither is left showing stale text.
        if (restrictions != null) {
            (getCachedView(ViewIds.restrictionsTitle) as TextView).show()
            (getCachedView(ViewIds.restrictionsDescription) as TextView).show()
            (getCachedView(ViewIds.restrictionsDescription) as TextView).text = restrictions
        } else {
            (getCachedView(ViewIds.restrictionsTitle) as TextView).hide()
            (getCachedView(ViewIds.restrictionsDescription) as TextView).hide()
        }
        (getCachedView(ViewIds.checkInText) as TextView).text = checkIn
        (getCachedView(ViewIds.checkOutText) as TextView).text = checkOut
    }

    companion object {
        /**
         * The "args_amenity_id" key must match the one createPresenter reads.
         */
        fun newInstance(amenityId: String): AmenityDetailsFragment {
            return AmenityDetailsFragment().apply {
                arguments = bundleOf(
                    "args_amenity_id" to amenityId
                )
            }
        }
    }

}
