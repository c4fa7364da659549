/*
 * Keeps the last sync time in preferences as epoch milliseconds, with an in-memory Date cache read
 * through item. Reads, writes and clear all lock on this object, so the cache and the stored value
 * change together.
 */
package com.welravia.mainapp.core.model

import java.util.Date

class LastSyncDatePref : DefaultPreference<Date> {
    private var cachedDate: Date? = null

    override fun get() = item

    override fun store(value: Date) = setLastSyncDate(value)

    @get:Synchronized
    val item: Date?
        get() {
            // The cache is only filled by a stored positive timestamp, so preferences are re-read until
            // one exists.
            var date = cachedDate
            if (date == null) {
                preferences.run {
                    val timeLong = getLong(LastSyncKey, 0)
                    // A missing key or a stored value of 0 or below gives null, for example after
                    // clear.
                    date = if (timeLong > 0) Date(timeLong) else null
                    cachedDate = date
                }
            }
            return cachedDate
        }

    @Synchronized
    override fun clear() {
        cachedDate = null
        preferences.run {
            edit()
                    .remove(LastSyncKey)
                    .apply()
        }
    }

    @Synchronized
    fun setLastSyncDate(storeItem: Date) {
        // The cache is set before the write so item returns the new date at once.
        cachedDate = storeItem
        preferences.run {
            edit()
                    .putLong(LastSyncKey, storeItem.time)
                    .apply()
        }
    }

    companion object {
        private const val LastSyncKey = "last_sync_date_pref"
    }
}
