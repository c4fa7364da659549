/*
 * Shows one reservation's page in the shared WebView screen. It supplies an encrypted token built
 * from the reservation id and the occupant's remote id. Two URL fragments, and the back button,
 * end the screen: each enqueues a reservation sync and finishes the activity. newInstance chooses
 * the live or dev amenity-reservations module id based on BLClient.environment.
 */
package com.welravia.mainapp.amenity.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.work.ExistingWorkPolicy
import com.welravia.mainapp.core.model.workers.SyncReservationsV2Worker
import com.welravia.mainapp.core.utils.addBackPressedCallback
import com.welravia.mainapp.core.utils.enqueueUniqueWork
import com.welravia.mainapp.core.utils.getEncryptedTokenForReservationPage
import com.welravia.mainapp.core.utils.appWorkManager
import com.welravia.mainapp.modules.model.Module
import com.welravia.mainapp.network.BLClient
import com.welravia.mainapp.network.Environment
import com.welravia.mainapp.unitlookup.model.Occupant
import com.welravia.mainapp.webview.view.viewcontrollers.fragments.WebViewFragment

class ReservationV2WebViewFragment : WebViewFragment() {

    /**
     * Returns null when no reservation id is in the arguments, or when building the token throws,
     * in which case the stack trace is printed. A null occupant contributes an empty remote id.
     */
    override fun getEncryptedToken(occupant: Occupant?, moduleId: Module.Type): String? {
         try {
            arguments?.getString("arg_reservation_id")?.let { reservationId ->
                return getEncryptedTokenForReservationPage(
                    reservationId,
                    occupant?.remoteId.orEmpty(),
                    "97"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun handleUrl(url: String): Boolean {
        // Substring match anywhere in the URL. Either page means the flow has ended, so the
        // reservations are synced before the activity closes. The method returns true only for
        // these matches.
        if (url.contains("Home/DefaultNew.aspx") || url.contains("MyReservations.aspx")) {
            syncReservations()
            activity?.finish()
            return true
        }
        return false
    }

    /**
     * Uses the unique name "synchronization" with ExistingWorkPolicy.APPEND. In WorkManager this
     * queues the request behind any pending work of that name instead of replacing it.
     */
    private fun syncReservations() {
        val syncSurveysWorkerRequest = SyncReservationsV2Worker.createWorkRequest()
        appWorkManager
            .enqueueUniqueWork(
                "synchronization",
                ExistingWorkPolicy.APPEND,
                syncSurveysWorkerRequest
            )
    }

    companion object {
        fun newInstance(reservationId: String): ReservationV2WebViewFragment {
            val fragment = ReservationV2WebViewFragment()
            // LIVE maps to AMENITY_RESERVATIONS, and every other environment maps to
            // DEV_AMENITY_RESERVATIONS.
            val environment = BLClient.environment
            val moduleId = (if (environment == Environment.LIVE) Module.Type.AMENITY_RESERVATIONS
            else Module.Type.DEV_AMENITY_RESERVATIONS).id
            val arguments = bundleOf(
                "arg_reservation_id" to reservationId,
                "arg_module_id" to moduleId
            )
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops views that belong to the destroyed hierarchy.
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered with viewLifecycleOwner, so the callback goes away with the view. Back press
        // then does the same sync-and-finish as the end-page URLs.
        requireActivity().onBackPressedDispatcher.
        addBackPressedCallback(viewLifecycleOwner) {
            syncReservations()
            activity?.finish()
        }
    }

    private val viewCache = mutableMapOf<Int, View>()
    override fun clearViewCache() = viewCache.clear()
    /**
     * A null lookup result is not cached and is retried on the next call.
     */
    override fun getCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }
}
