/*
 * Hosts three tabs for one service request: request info, provider info and notes, each built from
 * the ids stored by newInstance. It also implements NewRequestNoteView, so a request to add a note
 * starts NewRequestNoteActivity for a result. A confirmation message is shown when that activity
 * returns RESULT_OK. A missing request id becomes "" for the info and notes tabs but stays null
 * for the provider tab, whose serviceRequestFormId is the same request id.
 */
package com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.welravia.mainapp.core.utils.showMessage
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseModelFragment
import com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.activities.NewRequestNoteActivity
import com.welravia.src.R
import contract.AmenityModuleContract
import app.servicerequest.view.NewRequestNoteView

class RequestDetailsPagerFragment : BaseModelFragment<AmenityModuleContract>(),
    NewRequestNoteView {

    override fun getCallbacksClass() = AmenityModuleContract::class.java

    // Request info, provider info and notes pages
    override fun tabFragments(): List<BaseFragment<out AmenityModuleContract>> =
        listOf(
            RequestInfoFragment.newInstance(
                requestId = arguments?.getString("args_request_id") ?: ""
            ),
            RequestProviderInfoFragment.newInstance(
                providerId = arguments?.getString("args_provider_id"),
                serviceRequestFormId = arguments?.getString("args_request_id")
            ),
            RequestNotesFragment.newInstance(
                requestId = arguments?.getString("args_request_id") ?: "",
                providerId = arguments?.getString("args_provider_id") ?: ""
            )
        )

    /**
     * Skipped when the fragment has no context. The request code 101 must match the check in
     * onActivityResult.
     */
    override fun openNewRequestNote(serviceRequestId: String) {
        context?.let {
            NewRequestNoteActivity.createIntent(it, serviceRequestId).also {
                startActivityForResult(it, 101)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for code 101 shows the confirmation; a cancelled activity shows
        // nothing. view?.let skips the message if the view is already gone.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK)
            view?.let {
                showMessage(it, R.string.confirmation_message_service_note)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.lifestyle_services)
    }

    companion object RequestDetailsPagerFragmentFactory {
        val TAG: String = RequestDetailsPagerFragment::class.java.simpleName

        /**
         * Both ids may be null and are stored as they are, under the same keys that tabFragments
         * reads.
         */
        fun newInstance(requestId: String?, providerId: String?) = RequestDetailsPagerFragment().apply {
            arguments = bundleOf(
                "args_provider_id" to providerId,
                "args_request_id" to requestId
            )
        }
    }
}
