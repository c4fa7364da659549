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
        get() = ModelRegistry.INSTANCE.profileStore.get()
        set(value) {
            if (value != null) ModelRegistry.INSTANCE.profileStore.setLastSyncDate(value) else ModelRegistry.INSTANCE.profileStore.clear()
        }

    val lastSyncDate: Date?
        get() = lastSyncTime

    fun residentUrlPreference(): PrivateStoragePreference<String> = ModelRegistry.INSTANCE.documentStore

    /** The bulletin board's category filter (BulletinCategoriesPreference). */
    var selectedCategoryIds: Set<String>?
        get() = ModelRegistry.INSTANCE.settingsStore.get()
        set(value) = ModelRegistry.INSTANCE.settingsStore.store(value)

    fun clearSelectedCategoryIds() = ModelRegistry.INSTANCE.settingsStore.clear()

    val accessStore get() = ModelRegistry.INSTANCE.accessStore
    val paymentStore get() = ModelRegistry.INSTANCE.paymentStore
    val eventStore get() = ModelRegistry.INSTANCE.eventStore
}
