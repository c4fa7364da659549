/*
 * Turns a PendingVirtualKey into a VirtualKeyBody, sends it through AccessManagementService and
 * wraps the outcome in a Resource. The call blocks the calling thread, so the repository runs it
 * on its network executor. Each failure gives an error Resource with null data: an exception while
 * building the body or running the request, a non-2xx status, or a missing body.
 */
package app.repository.integration

import com.sollarix.core.livedata.api.SollarixErrorCode
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.virtualkey.PendingVirtualKey
import com.sollarix.core.service.request.VirtualKeyBody
import com.sollarix.core.service.response.VirtualKeyResponse

import api.AccessManagementService

import retrofit2.Response

object VirtualKeyCreator {
    
    /**
     * Creates a virtual key on the server from the given [PendingVirtualKey].
     */
    fun createVirtualKey(addressIndex: Long,
                         pendingVirtualKey: PendingVirtualKey,
                         accessManagementService: AccessManagementService): Resource<VirtualKeyResponse> {
        val createVirtualKeyResponse: Response<VirtualKeyResponse>?
        val body: VirtualKeyBody
        try {
            // For an all-day key both times are sent as midnight "00:00:00", and the stored
            // startTime and endTime are ignored. Otherwise the times are passed through unchanged.
            body = VirtualKeyBody(
                    addressIndex,
                    pendingVirtualKey.startDate,
                    pendingVirtualKey.endDate,
                    if (pendingVirtualKey.allDay) {
                        "00:00:00"
                    } else {
                        pendingVirtualKey.startTime
                    },
                    if (pendingVirtualKey.allDay) {
                        "00:00:00"
                    } else {
                        pendingVirtualKey.endTime
                    },
                    pendingVirtualKey.daysOfWeek,
                    pendingVirtualKey.message,
                    pendingVirtualKey.pendingAccessOptions)
            // execute() runs the request on this thread and throws on I/O failure, which the catch
            // below turns into an error Resource.
            createVirtualKeyResponse = accessManagementService.createVirtualKey(body).execute()
        } catch (e: Exception) {
            return Resource.error("Error creating virtual key: " + e.message, null, SollarixErrorCode.UNKNOWN_ERROR_CODE)
        }
        
        val virtualKeyResponseBody = createVirtualKeyResponse?.body()
        // A 2xx status with an empty body also counts as failure, because callers need the
        // response data to store the key locally.
        return if (createVirtualKeyResponse?.isSuccessful == true && virtualKeyResponseBody != null) {
            Resource.success(virtualKeyResponseBody)
        } else {
            // The raw error body text becomes the error message; it is null when there is no error
            // body.
            val errorString = createVirtualKeyResponse?.errorBody()?.string()
            Resource.error(errorString, null, SollarixErrorCode.UNKNOWN_ERROR_CODE)
        }
    }
}
