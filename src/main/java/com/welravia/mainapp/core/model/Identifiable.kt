/*
 * Gives objects a string id, where the id invalid_id marks an object as invalid.
 */
package com.welravia.mainapp.core.model

interface Identifiable {
    val id: String

    object IdentifiableChecks {
        fun isValid(identifiable: Identifiable): Boolean {
            return identifiable.id != "invalid_id"
        }
    }
}
