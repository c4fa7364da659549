package com.welravia.mainapp.core.model

/** The sync-state field names the V2 repositories query by. */
interface CoreEntity {
    val isCreated: Boolean
    val isUpdated: Boolean
}
