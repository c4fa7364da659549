/*
 * Lists the user's amenity reservations in a RecyclerView and switches between that list and an
 * empty-state view. Row actions come in through AmenityReservationActions and are forwarded to the
 * presenter, which is built from four Koin-resolved dependencies. Cancelling a reservation goes
 * through a Yes/No confirmation dialog before the presenter is asked to cancel. Navigation
 * requests from the presenter are passed on to the host callbacks, and staff messages are shown in
 * a MessageDialogFragment.
 */
package com.welravia.mainapp.amenity.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bundle.AmenityReservationsAnalytics
import amenities.ReservationOpenView
import amenities.ReservationsView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.amenity.model.AmenityReservation2
import com.welravia.mainapp.amenity.model.BaseReservation
import com.welravia.mainapp.amenity.model.ReservationsRepository
import com.welravia.mainapp.amenity.model.ReservationsRepositoryV2
import com.welravia.mainapp.amenity.presenter.AmenityReservationListPresenter
import com.welravia.mainapp.amenity.view.adapters.AmenityReservationActions
import com.welravia.mainapp.amenity.view.adapters.ReservationAdapter
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository2
import com.welravia.src.R
import org.koin.core.KoinComponent
import org.koin.core.get

class AmenityReservationListFragment : BaseFragment<ReservationOpenView>(), ReservationsView,
    AmenityReservationActions, KoinComponent {
    override fun getLayoutId() = R.string.amenity_reservations_tab_my_reservations_text

    override fun getCallbacksClass(): Class<ReservationOpenView> {
        return ReservationOpenView::class.java
    }

    /**
     * Must be assigned before any click or dialog callback reaches it, or the lateinit access
     * throws.
     */
    lateinit var presenter: AmenityReservationListPresenter

    /**
     * Resolves both reservation repositories (V2 and v1), the unit lookup repository and the
     * analytics object from Koin. They are passed in the same order as the presenter's constructor
     * parameters.
     */
    fun createPresenter(): AmenityReservationListPresenter {
        val reservationsRepositoryV2 = get<ReservationsRepositoryV2>()
        val v1ReservationsRepository = get<ReservationsRepository>()
        val unitLookupRepository = get<UnitLookupRepository2>()
        val amenityReservationsAnalytics = get<AmenityReservationsAnalytics>()

        return AmenityReservationListPresenter(
            reservationsRepositoryV2,
            v1ReservationsRepository,
            unitLookupRepository,
            amenityReservationsAnalytics
        )
    }
    /**
     * Created once per fragment instance, not per view. It therefore survives view recreation and
     * keeps its submitted items, and onViewCreated attaches this same instance to each new
     * RecyclerView.
     */
    private val adapter = ReservationAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.fragment_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (getCachedView(ViewIds.recyclerView) as RecyclerView).run {
            val dividerItemDecoration = SpacingItemDecoration()
            addItemDecoration(dividerItemDecoration)
            // Inside run, a bare `adapter` would mean RecyclerView.adapter. The label selects the
            // fragment's field instead.
            adapter = this@AmenityReservationListFragment.adapter
        }
    }

    /**
     * Holds views of the current hierarchy only. onDestroyView empties it.
     */
    private val viewCache = mutableMapOf<Int, View>()
    override fun clearViewCache() = viewCache.clear()
    /**
     * A null lookup result is not cached, so it is retried on the next call. The `as` casts used
     * by callers throw on null.
     */
    fun getCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    /**
     * Always shows the list, even for an empty list, because nothing here checks the size.
     */
    override fun showReservations(reservations: List<BaseReservation>) {
        (getCachedView(ViewIds.emptyListView) as ConstraintLayout).hide()
        (getCachedView(ViewIds.recyclerView) as RecyclerView).show()
        adapter.submitItems(reservations)
    }

    /**
     * Shows no dialog. It fills the empty-state title, description and image, then swaps the list
     * out for that view. imageId must be a drawable resource id.
     */
    override fun showErrorDialog(errorTitle: String, errorMessage: String, imageId: Int) {
        (getCachedView(ViewIds.emptyListTitle) as TextView).text = errorTitle
        (getCachedView(ViewIds.emptyListDescription) as TextView).text = errorMessage
        (getCachedView(ViewIds.emptyListImage) as ImageView).setImageResource(imageId)
        (getCachedView(ViewIds.emptyListView) as ConstraintLayout).show()
        (getCachedView(ViewIds.recyclerView) as RecyclerView).hide()
    }

    /**
     * Yes dismisses the dialog and then asks the presenter to cancel. No has a null listener, so
     * it only closes the dialog. requireActivity throws if the fragment is not attached.
     */
    override fun showCancelDialog(reservation: AmenityReservation2) {
        AlertDialog.Builder(requireActivity()).run {
            setPositiveButton(getString(R.string.boolean_yes_key)) { dialog, which ->
                dialog.dismiss()
                presenter.cancelReservation(reservation)
            }
            setNegativeButton(getString(R.string.boolean_no_key), null)
            val alertDialog = create()
            // The message is set on the built dialog before show, so it is visible from the start.
            alertDialog.setMessage(getString(R.string.amenity_cancel_confirmation_message))
            alertDialog.show()
        }
    }

    /**
     * Only forwards the click. Whether the confirmation dialog appears is up to the presenter.
     */
    override fun onCancelReservationClick(reservation: AmenityReservation2) {
        presenter.onCancelReservationClick(reservation)
    }

    /**
     * Forwards the selection to the presenter's openReservationDetails.
     */
    override fun onReservationSelected(reservation: AmenityReservation2) {
        presenter.openReservationDetails(reservation)
    }

    /**
     * Forwards clicks on any BaseReservation row, including rows that are not AmenityReservation2.
     */
    override fun onReservationClick(reservation: BaseReservation) {
        presenter.onReservationClick(reservation)
    }

    /**
     * When fragmentManager is null, the message is dropped without notice.
     */
    override fun showStaffMessage(message: String) {
        fragmentManager?.run {
            MessageDialogFragment.newInstance(message).show(this, MessageDialogFragment.tag())
        }
    }

    companion object {
        fun newInstance(): AmenityReservationListFragment {
            return AmenityReservationListFragment()
        }
    }

    /**
     * getCallbacks() can return null, and this request and the two below are then dropped.
     */
    override fun openReservationV2(reservationRemoteId: String) {
        getCallbacks()?.openReservationV2(reservationRemoteId)
    }

    override fun openReservation(amenityId: String, reservationId: String) {
        getCallbacks()?.openReservation(amenityId, reservationId)
    }

    override fun openReservationActivityLog(reservationId: String) {
        getCallbacks()?.openReservationActivityLog(reservationId)
    }
}
