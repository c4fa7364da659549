package com.welravia.mainapp.core.model

import java.util.Date

/**
 * The sync-related stores under the names their callers use; each is the ModelRegistry store.
 */
object SyncPreferences {
    fun getPreferences() = this
    fun getInstance() = this

    /** Time of the last successful sync (LastSyncDatePref); null clears it. */
    var lastSyncTime: Date?
        get() = ModelRegistry.INSTANCE.lastSyncDatePref.get()
        set(value) {
            if (value != null) ModelRegistry.INSTANCE.lastSyncDatePref.setLastSyncDate(value) else ModelRegistry.INSTANCE.lastSyncDatePref.clear()
        }

    val lastSyncDate: Date?
        get() = lastSyncTime

    fun residentUrlPreference(): PrivateStoragePreference<String> = ModelRegistry.INSTANCE.residentIdUrlStore

    /** The bulletin board's category filter (BulletinCategoriesPreference). */
    var selectedCategoryIds: Set<String>?
        get() = ModelRegistry.INSTANCE.bulletinCategoriesPreference.get()
        set(value) = ModelRegistry.INSTANCE.bulletinCategoriesPreference.store(value)

    fun clearSelectedCategoryIds() = ModelRegistry.INSTANCE.bulletinCategoriesPreference.clear()

    val saltoTokenStore get() = ModelRegistry.INSTANCE.saltoTokenStore
    val saltoSiteIdStore get() = ModelRegistry.INSTANCE.saltoSiteIdStore
    val saltoUserEmailStore get() = ModelRegistry.INSTANCE.saltoUserEmailStore
}
