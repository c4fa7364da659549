/*
 * Shows the list of posting types as the first screen of the add-posting flow. A tap in the
 * adapter goes to the presenter through onTypeSelected. The presenter answers through
 * openCategoriesFragment, which this fragment forwards to the host activity implementing
 * CategoriesView. The presenter also supplies the list through showTypes, which hands it to the
 * adapter.
 */
package com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bulletinboard.view.CategoriesView
import app.bulletinboard.view.PostingTypesView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategoryType
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardTypesPresenter
import com.welravia.mainapp.bulletinboard.view.adapters.BulletinBoardTypesAdapter
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.src.R

class BulletinBoardTypesFragment : BaseMvpFragment<CategoriesView>(),
    PostingTypesView {

    override fun getCallbacksClass(): Class<CategoriesView> = CategoriesView::class.java

    /**
     * The adapter's click lambda reads this without a check, so it must be set before the first
     * tap.
     */
    lateinit var presenter: BulletinBoardTypesPresenter

    override fun openCategoriesFragment(typeId: String) {
        // Does nothing when no host listener is attached.
        listener?.openCategoriesFragment(typeId)
    }

    override fun showTypes(types: List<BulletinBoardCategoryType>) {
        adapter.types = types
    }

    //region View
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return container?.inflate2(R.layout.fragment_list)
    }

    override fun onDestroyView() {
        // Detaches the adapter, which lives as long as the fragment, from the view being
        // destroyed.
        view?.findViewById<RecyclerView>(ViewIds.LIST_VIEW)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(ViewIds.LIST_VIEW)
            .addItemDecoration(SpacingItemDecoration())
        requireView().findViewById<RecyclerView>(ViewIds.LIST_VIEW).adapter = adapter
        // The title is set on every view creation rather than once, so a recreated view shows it
        // again.
        activity?.title = getString(R.string.marketplace_add_posting)
    }
    //endregion

    //region Adapter
    private val adapter = BulletinBoardTypesAdapter {
        presenter.onTypeSelected(it)
    }
    //endregion

    companion object Factory {
        fun newInstance(): BulletinBoardTypesFragment {
            // Takes no arguments, unlike the categories fragment, which needs a type id.
            return BulletinBoardTypesFragment()
        }
    }
}
