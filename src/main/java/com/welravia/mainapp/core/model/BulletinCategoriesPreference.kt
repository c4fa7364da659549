/*
 * Keeps the bulletin board category filter as a string set in the default shared preferences and
 * caches it in memory after the first read. Reads and writes are synchronized on the instance.
 * Storing null is ignored, so clear() is the way to drop the saved set.
 */
package com.welravia.mainapp.core.model

import android.content.SharedPreferences

class BulletinCategoriesPreference : DefaultPreference<Set<String>?> {
    private var categories: Set<String>? = null

    override val preferences: SharedPreferences
        get() = DefaultPreference.DefaultPreferenceHelper.getDefaultPreferences(this)

    @Synchronized
    override fun clear() {
        categories = null
        with(preferences.edit()) {
            remove("bulletin_board_categories_filter_pref")
            apply()
        }
    }

    @Synchronized
    override fun get(): Set<String>? {
        if (categories == null) {
            // A missing key leaves the cache null, so each later call reads preferences again
            // until a set is stored.
            categories = preferences.getStringSet("bulletin_board_categories_filter_pref", null)
        }
        return categories
    }

    override fun store(value: Set<String>?) { value?.let { setCategories(it) } }

    @Synchronized
    fun setCategories(storeItem: Set<String>) {
        // The cache is updated before the asynchronous apply(), so get() returns the new set at
        // once.
        categories = storeItem
        with(preferences.edit()) {
            putStringSet("bulletin_board_categories_filter_pref", storeItem)
            apply()
        }
    }
}
