/*
 * Stores whether the offers disclaimer was accepted as one boolean preference, read fresh on every
 * get with no caching.
 */
package com.welravia.mainapp.core.model

class OffersDisclaimerPref : DefaultPreference<Boolean> {

    override fun get() = item

    override fun store(value: Boolean) = setDisclaimerAccepted(value)

    /**
     * Never null in practice: a missing key, including after clear, reads as false.
     */
    @get:Synchronized
    val item: Boolean?
        get() = preferences.getBoolean(OffersDisclaimerKey, false)

    @Synchronized
    override fun clear() {
        preferences.run {
            edit()
                    .remove(OffersDisclaimerKey)
                    .apply()
        }
    }

    @Synchronized
    fun setDisclaimerAccepted(accepted: Boolean) {
        preferences.run {
            edit()
                    .putBoolean(OffersDisclaimerKey, accepted)
                    .apply()
        }
    }

    companion object {
        private const val OffersDisclaimerKey = "offers_disclaimer_pref"
    }
}
