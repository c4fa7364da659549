/*
 * Shows the activity log of one repair request by giving the generic ActivityLogFragment a
 * RepairRequestActivityLogPresenter, with LogNavigationView as the type of the host callbacks.
 * newInstance stores the request id in the arguments, and createPresenter reads it back, using an
 * empty string when it is absent.
 */
package com.welravia.mainapp.requests.view.viewcontrollers.fragments

import androidx.core.os.bundleOf

import com.welravia.mainapp.core.presenter.BaseActivityLogPresenter
import com.welravia.mainapp.core.view.viewcontrollers.fragments.ActivityLogFragment
import com.welravia.mainapp.requests.presenter.RepairRequestActivityLogPresenter

import app.requests.ui.LogNavigationView

class RepairRequestActivityLogFragment :
    ActivityLogFragment<LogNavigationView>() {

    override lateinit var presenter: BaseActivityLogPresenter

    override fun getCallbacksClass(): Class<LogNavigationView> = LogNavigationView::class.java

    override fun createPresenter(): BaseActivityLogPresenter {
        val requestId = arguments?.getString(ARGUMENT_REQUEST_ID) ?: ""
        return RepairRequestActivityLogPresenter(requestId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * This key differs from the one NewActivityLogFragment uses, so argument bundles cannot be
         * swapped between the two fragments.
         */
        private const val ARGUMENT_REQUEST_ID = "args_request_id"

        fun newInstance(requestId: String): RepairRequestActivityLogFragment {
            return RepairRequestActivityLogFragment().apply {
                arguments = bundleOf(ARGUMENT_REQUEST_ID to requestId)
            }
        }
    }
}
