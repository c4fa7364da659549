/*
 * Shows amenity reservation as a web page inside the shared WebView screen and reacts to where
 * that page navigates. The amenity id and a module id picked by environment are placed in the
 * arguments. The amenity id is used to build the encrypted token for the page. When navigation
 * reaches either of two known pages, the fragment records completion, queues a reservation sync
 * and closes the activity. Pressing back instead records a cancel and closes the activity.
 */
package com.welravia.mainapp.amenity.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.work.ExistingWorkPolicy
import com.welravia.mainapp.core.model.workers.SyncReservationsV2Worker
import com.welravia.mainapp.core.utils.addBackPressedCallback
import com.welravia.mainapp.core.utils.enqueueUniqueWork
import com.welravia.mainapp.core.utils.getEncryptedTokenForAmenityPage
import com.welravia.mainapp.core.utils.appWorkManager
import com.welravia.mainapp.modules.model.Module
import com.welravia.mainapp.network.BLClient
import com.welravia.mainapp.network.Environment
import com.welravia.mainapp.unitlookup.model.Occupant
import com.welravia.mainapp.webview.view.viewcontrollers.fragments.WebViewFragment
import app.bundle.AmenityReservationsAnalytics
import org.koin.core.get

class AmenityV2WebViewFragment : WebViewFragment() {
    /**
     * Resolved from Koin when the fragment object is constructed, not when its view is created.
     */
    private val helper: AmenityReservationsAnalytics = get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Finishes the whole activity, not just this fragment, after recording the cancel.
        requireActivity().onBackPressedDispatcher.addBackPressedCallback(viewLifecycleOwner) {
            helper.trackReservationCanceled()
            activity?.finish()
        }
    }

    /**
     * Returns null when the amenity id argument is missing or building the token throws. A null
     * unit, or one without a remote id, is sent as an empty occupant id.
     */
    override fun getEncryptedToken(unit: Occupant?, type: Module.Type): String? {
        return try {
            arguments?.getString(arg_amenity_id)?.let { amenityId ->
                val occupantRemoteId: String = unit?.remoteId ?: ""
                getEncryptedTokenForAmenityPage(amenityId, occupantRemoteId, "97")
            }
        } catch (e: Exception) {
            e.printStackTrace()

            null
        }
    }

    override fun handleUrl(url: String): Boolean {
        // This is a plain substring test, so a matching path anywhere in the URL counts, including
        // inside query text. Returns true only on a match, after tracking, syncing and finishing.
        // Every other URL returns false.
        return if (url.contains("Home/DefaultNew.aspx") || url.contains("MyReservations.aspx")) {
            helper.trackReservationCompleted()
            syncReservations()
            activity?.finish()
            true
        } else {
            false
        }
    }

    private fun syncReservations() {
        val workRequest = SyncReservationsV2Worker.createWorkRequest()
        // APPEND queues this request behind any pending work under the same "synchronization" name
        // rather than replacing it.
        appWorkManager.enqueueUniqueWork(
            "synchronization",
            ExistingWorkPolicy.APPEND,
            workRequest
        )
    }

    companion object {
        private const val arg_amenity_id: String = "arg_amenity_id"
        private const val arg_module_id: String = "arg_module_id"

        fun newInstance(amenityId: String): AmenityV2WebViewFragment {
            return AmenityV2WebViewFragment().apply {
                arguments = bundleOf(
                    arg_amenity_id to amenityId,
                    arg_module_id to when (BLClient.environment) {
                        Environment.LIVE -> {
                            Module.Type.AMENITY_RESERVATIONS.id
                        }

                        else -> {
                            Module.Type.DEV_AMENITY_RESERVATIONS.id
                        }
                    }
                )
            }
        }
    }
}
