/*
 * Immutable snapshot of the four sync banner inputs that loadSyncInfo combines and destructures in
 * order.
 */
package com.welravia.mainapp.home.presenter

import com.welravia.mainapp.core.model.SyncStatus
import com.welravia.mainapp.modules.model.Module

data class SyncInfo(
        val syncStatus: SyncStatus,
        val failedModules: List<Module>,
        val isAnnouncementsSyncFailed: Boolean,
        val unsyncedItemsCount: Int
)
