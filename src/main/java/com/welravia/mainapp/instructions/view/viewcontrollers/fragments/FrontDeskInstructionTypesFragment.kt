/*
 * Shows the front-desk instruction types so one can be picked, and hands the pick back to the
 * host. The preselected type id is stored as a fragment argument by newInstance. In onViewCreated
 * it is passed to the adapter, and backToInstruction reads it again. Adapter taps go to the
 * presenter. The presenter drives the screen through show, showTitle and backToInstruction, and
 * backToInstruction forwards the result to the InstructionPickerView callbacks. presenter is
 * lateinit, so it must be assigned before any tap reaches onInstructionTypeSelected.
 */
package com.welravia.mainapp.instructions.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.instructions.model.FrontDeskInstructionType
import com.welravia.mainapp.instructions.model.FrontDeskInstructionTypesRepository
import com.welravia.mainapp.instructions.presenter.FrontDeskInstructionTypesPresenter
import com.welravia.mainapp.instructions.view.adapters.FrontDeskInstructionTypeAdapter
import com.welravia.mainapp.instructions.view.adapters.InstructionTypeAdapterListener
import com.welravia.src.R

import frontdesk.FrontDeskInstructionListener
import frontdesk.InstructionPickerView

import kotlinx.android.synthetic.main.fragment_list.*

import org.koin.android.ext.android.get

class FrontDeskInstructionTypesFragment :
    BaseMvpFragment<InstructionPickerView>(),
    FrontDeskInstructionListener,
    InstructionTypeAdapterListener {

    lateinit var presenter: FrontDeskInstructionTypesPresenter

    /**
     * The adapter gets this fragment as its listener, so item taps come back through
     * onInstructionTypeSelected.
     */
    private val adapter = FrontDeskInstructionTypeAdapter(this)

    override fun getCallbacksClass(): Class<InstructionPickerView> {
        return InstructionPickerView::class.java
    }

    /**
     * The types repository is resolved from Koin, and get throws if no definition for it is
     * registered.
     */
    protected fun createPresenter() =
        FrontDeskInstructionTypesPresenter(get<FrontDeskInstructionTypesRepository>())

    override fun show(types: List<FrontDeskInstructionType>) {
        // The whole list held by the adapter is replaced on each call.
        adapter.types = types
    }

    override fun showTitle() {
        activity?.title = getString(R.string.instruction_select_type)
    }

    /**
     * fromQuickAdd is true when no type was preselected, whether the key is missing, null or
     * empty.
     */
    override fun backToInstruction(selectedTypeId: String?) {
        getCallbacks()?.onTypePicked(
            selectedTypeId,
            arguments?.getString(KEY_SELECTED_TYPE).isNullOrEmpty()
        )
    }

    override fun onInstructionTypeSelected(selectedItem: FrontDeskInstructionType) {
        presenter.onTypeSelected(selectedItem)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.apply {
            addItemDecoration(SpacingItemDecoration())
        }

        // A missing bundle or key yields null, which the adapter receives as "nothing
        // preselected".
        adapter.selectedTypeId = arguments?.getString(KEY_SELECTED_TYPE)

        recyclerView.adapter = adapter
    }

    companion object {

        private const val KEY_SELECTED_TYPE = "key_selected_type"

        /**
         * A null selectedType is stored as a null value under the key, and getString reads that
         * back as null, the same as an absent key.
         */
        fun newInstance(selectedType: String?) =
            FrontDeskInstructionTypesFragment()
                .apply { arguments = bundleOf(KEY_SELECTED_TYPE to selectedType) }
    }
}
