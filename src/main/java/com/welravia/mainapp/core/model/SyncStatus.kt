package com.welravia.mainapp.core.model

/** State of the background synchronization (SyncManager). */
enum class SyncStatus {
    UNKNOWN, IN_PROGRESS, SUCCESS, FAILED
}
