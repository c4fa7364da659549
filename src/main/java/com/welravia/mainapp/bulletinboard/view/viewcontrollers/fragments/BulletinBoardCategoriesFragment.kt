/*
 * Lists the categories of one posting type and hands the user's choice to the presenter. The type
 * id comes from the arguments set by newInstance. The presenter pushes categories through
 * showCategories into the adapter and may call openPostingDetails. That call marks the fragment to
 * animate out and forwards to the host activity as PostingNavigationView. The adapter lives as
 * long as the fragment: it is attached to each new view in onViewCreated and detached in
 * onDestroyView.
 */
package com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.bulletinboard.view.BulletinBoardView
import app.bulletinboard.view.PostingNavigationView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardCategoriesPresenter
import com.welravia.mainapp.bulletinboard.view.adapters.BulletinBoardCategoriesAdapter
import com.welravia.mainapp.bulletinboard.view.adapters.BulletinBoardCategoryListener
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.src.R

class BulletinBoardCategoriesFragment : BaseMvpFragment<PostingNavigationView>(),
    BulletinBoardView, BulletinBoardCategoryListener {

    override fun getCallbacksClass(): Class<PostingNavigationView> = PostingNavigationView::class.java

    /**
     * Must be assigned before any category is tapped, because onCategorySelected reads it without
     * a check.
     */
    lateinit var presenter: BulletinBoardCategoriesPresenter

    override fun showTitle(title: String) {
        activity?.title = title
    }

    override fun openPostingDetails(postingId: String?) {
        // Set before navigating so that the exit transition caused by the next fragment change
        // picks the custom animation.
        shouldAnimateExit = true
        listener?.openPostingDetails(postingId)
    }

    fun createPresenter(): BulletinBoardCategoriesPresenter {
        // A missing argument becomes an empty type id instead of null.
        return BulletinBoardCategoriesPresenter(arguments?.getString(ARG_TYPE_ID).orEmpty())
    }

    override fun showCategories(categories: List<BulletinBoardCategory>) {
        adapter.categories = categories
    }


    override fun onCategorySelected(category: BulletinBoardCategory) {
        presenter.openCategory(category)
    }

    private var shouldAnimateExit = false

    //region View
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return when {
            // Only an exit after openPostingDetails uses R.anim.fragment_exit. Entering, or
            // leaving any other way, returns null and keeps the default transition.
            !enter && shouldAnimateExit -> AnimationUtils.loadAnimation(context,
                R.anim.fragment_exit
            )
            else -> null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return container?.inflate2(R.layout.fragment_list)
    }

    override fun onDestroyView() {
        // Detaches the fragment-lifetime adapter from the RecyclerView being destroyed; the next
        // view attaches it again.
        view?.findViewById<RecyclerView>(ViewIds.LIST_VIEW)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each onViewCreated gets a fresh RecyclerView, so the decoration is added once per view.
        requireView().findViewById<RecyclerView>(ViewIds.LIST_VIEW)
            .addItemDecoration(SpacingItemDecoration())
        requireView().findViewById<RecyclerView>(ViewIds.LIST_VIEW).adapter = adapter
    }
    //endregion

    //region Adapter
    private val adapter = BulletinBoardCategoriesAdapter(listener = this)
    //endregion

    companion object Factory {
        private const val ARG_TYPE_ID = "arg_type_id"

        fun newInstance(typeId: String): BulletinBoardCategoriesFragment {
            return BulletinBoardCategoriesFragment().apply {
                // The type id lives in the arguments bundle, so it survives recreation of the
                // fragment.
                arguments = bundleOf(ARG_TYPE_ID to typeId)
            }
        }
    }
}
