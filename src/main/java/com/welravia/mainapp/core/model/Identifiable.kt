package com.welravia.mainapp.core.model

interface Identifiable {
    // Implementations override one of the two; each reads the other by default.
    val localId: String get() = id
    val id: String get() = localId

    object IdentifiableChecks {
        fun isValid(identifiable: Identifiable): Boolean {
            // Only the exact id "invalid_id" marks an instance invalid; any other id passes.
            return identifiable.id != "invalid_id"
        }
    }
}
