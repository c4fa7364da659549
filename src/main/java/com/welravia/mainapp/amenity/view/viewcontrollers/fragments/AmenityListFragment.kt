package com.welravia.mainapp.amenity.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import amenities.AmenityListView
import amenities.AmenityOpenView

import com.welravia.mainapp.amenity.presenter.AmenityListPresenter
import com.welravia.mainapp.amenity.view.adapters.AmenityAdapter
import com.welravia.mainapp.amenity.view.adapters.AmenityItem
import com.welravia.mainapp.amenity.view.adapters.AmenityItemClickListener
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.src.R

import kotlinx.android.synthetic.main.fragment_list.*

import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * A [Fragment] subclass.
 * Use the [AmenityListFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class AmenityListFragment : BaseFragment<AmenityOpenView>(), AmenityListView, AmenityItemClickListener,
    KoinComponent {

    private val titleRes = R.string.amenity_reservations_tab_amenities_text

    companion object {
        private val TAG = AmenityListFragment::class.java.simpleName

        fun getTag(): String {
            return TAG
        }

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment AmenityListFragment.
         */
        fun newInstance(): AmenityListFragment =
            AmenityListFragment()
    }

    override fun getCallbacksClass(): Class<AmenityOpenView> = AmenityOpenView::class.java

    override fun getLayoutId() = titleRes

    lateinit var presenter: AmenityListPresenter
    /**
     * Built once with the fragment and given itself as click listener, so item clicks reach
     * onAmenityClick. The same adapter instance is reattached to each RecyclerView the fragment
     * inflates.
     */
    private val adapter: AmenityAdapter =
        AmenityAdapter(
            this
        )

    fun createPresenter(): AmenityListPresenter {
        return AmenityListPresenter(
            get(),
            get(),
            get(),
            get()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_list, container, false)
    }

    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView inflates a fresh RecyclerView each time, so the decoration is added once
        // per view and does not stack when the view is re-created.
        recyclerView.addItemDecoration(
            SpacingItemDecoration()
        )

        recyclerView.adapter =
            adapter
    }

    /**
     * fragmentManager is null while the fragment is not attached; the message is then dropped
     * without being shown.
     */
    override fun showStaffMessage(message: String) {
        fragmentManager?.let {
            MessageDialogFragment.newInstance(message).show(it, MessageDialogFragment.tag())
        }
    }

    /**
     * The list and the empty view are shown one at a time; showErrorDialog makes the reverse pair
     * of calls.
     */
    override fun showAmenities(amenities: List<AmenityItem>) {
        emptyListView.hide()
        recyclerView.show()
        adapter.updateItems(amenities)
    }

    /**
     * imageId must be a drawable resource id, because it goes straight to setImageResource.
     */
    override fun showErrorDialog(title: String, description: String, imageId: Int) {
        emptyListTitle.text = title
        emptyListDescription.text = description
        emptyListImage.setImageResource(imageId)

        emptyListView.show()
        recyclerView.hide()
    }

    override fun onAmenityClick(amenity: AmenityItem) {
        // presenter is lateinit, so a click that arrives before it is assigned throws
        // UninitializedPropertyAccessException.
        presenter.onAmenityClick(amenity)
    }

    /**
     * When getCallbacks() is null the selection is ignored. This path opens by remote id through
     * openAmenityV2, while openAmenity opens by amenity id.
     */
    override fun openAmenityV2(amenityRemoteId: String) {
        getCallbacks()?.openAmenityV2(amenityRemoteId)
    }

    override fun openAmenity(amenityId: String) {
        getCallbacks()?.openAmenity(amenityId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
