/*
 * Lists repair request categories, or the subcategories of a parent, for the user to pick one. The
 * arguments carry three values: whether the picker was opened from request details, the id of the
 * selected category, and an optional parent id. The parent id goes to the presenter, while the
 * selected id and the subcategory flag configure the adapter. Row taps come back from the adapter
 * through onCategorySelected and go to the presenter. categoryPicked and openSubcategoryPicker
 * pass the result on to the host ConfirmationView. A flag set on a pick decides whether leaving
 * the picker plays an exit animation.
 */
package com.welravia.mainapp.requests.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.requests.model.RequestCategory2
import com.welravia.mainapp.requests.presenter.RepairRequestCategoryPickerPresenter
import com.welravia.mainapp.requests.view.adapters.RepairRequestCategoriesAdapter
import com.welravia.mainapp.requests.view.adapters.RequestCategoryListener
import com.welravia.src.R

import app.requests.ui.CategoryPickerView
import app.requests.ui.ConfirmationView

class RepairRequestCategoryPickerFragment : BaseMvpFragment<ConfirmationView>(),
    CategoryPickerView, RequestCategoryListener {

    /**
     * The adapter is a field, so it lives as long as the fragment rather than its view, and it
     * reports taps back to this fragment as its listener.
     */
    private val adapter = RepairRequestCategoriesAdapter(this)

    /**
     * Only categoryPicked sets this to true, and onCreateAnimation reads it; nothing here sets it
     * back to false.
     */
    private var exitAnimationPending = false

    lateinit var presenter: RepairRequestCategoryPickerPresenter

    override fun getCallbacksClass(): Class<ConfirmationView> = ConfirmationView::class.java

    protected fun createPresenter(): RepairRequestCategoryPickerPresenter {
        // This is null for a top-level picker, because newInstance defaults parentCategoryId to
        // null.
        val parentCategoryId = arguments?.getString(ARG_CATEGORY_PARENT_ID)
        return RepairRequestCategoryPickerPresenter(parentCategoryId)
    }

    override fun showTitle(title: String?) {
        activity?.setTitle(title)
    }

    override fun showData(categories: List<RequestCategory2>?) {
        // A null list is ignored, and the adapter keeps the categories it already shows.
        if (categories != null) {
            adapter.categories = categories
        }
    }

    override fun categoryPicked(categoryId: String?) {
        exitAnimationPending = true
        val fromDetails = arguments?.getBoolean(ARG_FROM_DETAILS) ?: false
        // The second argument is the inverse of the details flag: a picker opened from details
        // passes false, and a missing flag counts as false, so it passes true.
        getListener()?.onCategoryPicked(categoryId, !fromDetails)
    }

    override fun openSubcategoryPicker(categoryId: String?) {
        val fromDetails = arguments?.getBoolean(ARG_FROM_DETAILS) ?: false
        val selectedCategoryId = arguments?.getString(ARG_CATEGORY_ID)
        // This forwards the details flag and the originally selected id unchanged, together with
        // the category id supplied by the caller.
        getListener()?.openSubcategoryPicker(fromDetails, selectedCategoryId, categoryId)
    }

    override fun onCategorySelected(category: RequestCategory2) {
        presenter.onCategorySelected(category)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(ViewIds.recyclerView).addItemDecoration(SpacingItemDecoration())
        adapter.selectedCategoryId = arguments?.getString(ARG_CATEGORY_ID)
        // The adapter is in subcategory mode only when a parent id is present and not empty; a
        // parent id of "" or null gives false.
        adapter.subcategoryMode = !arguments?.getString(ARG_CATEGORY_PARENT_ID).isNullOrEmpty()
        view.findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Exit animation only when leaving a picker not opened from details after a category was picked
        val fromInitialPicker = !(arguments?.getBoolean(ARG_FROM_DETAILS) ?: false)
        // For example, a picker opened with fromRequestDetails = false that has had a category
        // picked and is now exiting loads fragment_exit. A picker opened from details always
        // returns null, which leaves the default transition.
        return if (fromInitialPicker && !enter && exitAnimationPending)
            AnimationUtils.loadAnimation(context, R.anim.fragment_exit)
        else null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Unlike the other two keys, this one is public.
         */
        const val ARG_FROM_DETAILS = "arg_from_details"

        private const val ARG_CATEGORY_ID = "arg_category_id"

        private const val ARG_CATEGORY_PARENT_ID = "arg_category_parent_id"

        fun newInstance(
            fromRequestDetails: Boolean,
            selectedCategory: String?,
            parentCategoryId: String? = null
        ): RepairRequestCategoryPickerFragment {
            return RepairRequestCategoryPickerFragment().apply {
                // Null ids are stored as null values, and the getString calls above read them back
                // as null.
                arguments = bundleOf(
                    ARG_FROM_DETAILS to fromRequestDetails,
                    ARG_CATEGORY_ID to selectedCategory,
                    ARG_CATEGORY_PARENT_ID to parentCategoryId
                )
            }
        }
    }
}
