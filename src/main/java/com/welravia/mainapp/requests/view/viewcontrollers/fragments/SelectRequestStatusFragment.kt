/*
 * Shows the repair request statuses in a list and hands the user's choice to a presenter.
 * newInstance stores the currently selected status id in the arguments, and onViewCreated reads it
 * back into the adapter along with the title and spacing. The adapter reports a tap through
 * onStatusSelected, which calls the presenter's applyStatusFilter. The view methods showStatusList
 * and statusPicked fill the adapter and pass the pick on to the host's callbacks.
 */
package com.welravia.mainapp.requests.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.requests.model.RequestStatus
import com.welravia.mainapp.requests.presenter.RepairRequestFilterPresenter
import com.welravia.mainapp.requests.view.adapters.RepairRequestStatusAdapter
import com.welravia.mainapp.requests.view.adapters.RequestStatusListener
import com.welravia.src.R
import kotlinx.android.synthetic.main.fragment_list.*
import app.requests.ui.StatusPickerBaseView
import app.requests.ui.StatusPickerView

class SelectRequestStatusFragment :
    BaseMvpFragment<StatusPickerBaseView>(),
    StatusPickerView,
    RequestStatusListener {

    private val statusAdapter = RepairRequestStatusAdapter(this)

    override fun getCallbacksClass(): Class<StatusPickerBaseView> = StatusPickerBaseView::class.java

    /**
     * Must be assigned before the first tap on a status, because onStatusSelected reads it and an
     * unset lateinit throws.
     */
    lateinit var presenter: RepairRequestFilterPresenter

    override fun statusPicked() {
        // The call is skipped when getCallbacks() returns null, so the pick is dropped without
        // error.
        getCallbacks()?.statusPicked()
    }

    override fun showStatusList(statusList: List<RequestStatus>) {
        statusAdapter.statusList = statusList
    }

    override fun onStatusSelected(status: RequestStatus) {
        presenter.applyStatusFilter(status)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.title = getString(R.string.maint_request_select_status_title)

        recyclerView.addItemDecoration(SpacingItemDecoration())

        // The key is always present when the fragment comes from newInstance. If arguments is
        // null, the adapter gets null instead of RequestStatus.None.value.
        statusAdapter.selectedStatusId = arguments?.getInt(KEY_SELECTED_STATUS, RequestStatus.None.value)

        recyclerView.adapter = statusAdapter
    }

    companion object {
        private const val KEY_SELECTED_STATUS = "key_selected_status"

        /**
         * A null id is stored as RequestStatus.None.value, so the "no status" case is written to
         * the bundle explicitly.
         */
        fun newInstance(selectedStatusId: Int?): SelectRequestStatusFragment {
            return SelectRequestStatusFragment().apply {
                arguments = bundleOf(
                    KEY_SELECTED_STATUS to (selectedStatusId ?: RequestStatus.None.value)
                )
            }
        }
    }
}
