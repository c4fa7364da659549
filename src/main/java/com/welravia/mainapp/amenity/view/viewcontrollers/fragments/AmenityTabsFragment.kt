package com.welravia.mainapp.amenity.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer

import moxy.MvpView

import com.welravia.mainapp.amenity.presenter.AmenityModuleTabPresenter
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseModelFragment

import contract.AmenityModuleContract

import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * A [Fragment] subclass.
 * Use the [AmenityTabsFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class AmenityTabsFragment : BaseModelFragment<AmenityModuleContract>(), MvpView,
    KoinComponent {

    companion object {
        private val TAG = AmenityTabsFragment::class.java.simpleName
        private const val ARG_TITLE = "args_amenity_reservations_title"

        fun getTag(): String {
            return TAG
        }

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment AmenityTabsFragment.
         */
        fun newInstance(title: String?): AmenityTabsFragment {
            // The title is kept in the arguments bundle so that it is restored when the framework
            // re-creates the fragment through its no-arg constructor.
            val fragment = AmenityTabsFragment()
            fragment.arguments = bundleOf(
                ARG_TITLE to title
            )

            return fragment
        }
    }

    override fun getCallbacksClass(): Class<AmenityModuleContract> = AmenityModuleContract::class.java

    /**
     * Builds new fragment instances on every call. The amenity list comes before the reservation
     * list.
     */
    override fun tabFragments(): List<BaseFragment<out AmenityModuleContract>> {
        return listOf(
            AmenityListFragment.newInstance(),
            AmenityReservationListFragment.newInstance()
        )
    }

    lateinit var presenter: AmenityModuleTabPresenter

    fun createPresenter(): AmenityModuleTabPresenter {
        return AmenityModuleTabPresenter(
            get()
        )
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
        // The title may be null, since newInstance accepts null. Nothing is set while no activity
        // is attached.
        activity?.title = arguments?.getString(ARG_TITLE)

        // Bound to viewLifecycleOwner, so the observer is removed with the view and is not added
        // twice when the view is re-created. presenter is lateinit and must be assigned before a
        // page is emitted.
        pageSelected.observe(viewLifecycleOwner, Observer { page ->
            presenter.selectPage(page)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
