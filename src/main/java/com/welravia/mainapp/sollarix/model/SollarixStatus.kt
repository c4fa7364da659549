/*
 * App-level copy of the core library's Status. fromStatus maps each of the three values to the one
 * with the same name; because the when has no else branch, it must cover every Status value.
 */
package com.welravia.mainapp.sollarix.model

import com.sollarix.core.livedata.api.Status

enum class SollarixStatus {
    SUCCESS,
    ERROR,
    LOADING;

    companion object {
        fun fromStatus(status: Status): SollarixStatus {
            return when(status) {
                Status.SUCCESS -> SUCCESS
                Status.ERROR -> ERROR
                Status.LOADING -> LOADING
            }
        }
    }
}
