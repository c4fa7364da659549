package com.welravia.mainapp.sollarix.model

import com.sollarix.core.livedata.api.SollarixErrorCode

/**
 * Bundles a status with optional data, message and error code.
 */
data class SollarixResource<T>(
    val status: SollarixStatus,
    val data: T?,
    val message: String?,
    val errorCode: SollarixErrorCode?
) {

}
