package com.welravia.mainapp.core.model

class OffersDisclaimerPref : DefaultPreference<Boolean> {

    @get:Synchronized
    override val item: Boolean?
        get() = prefs.getBoolean(OffersDisclaimerKey, false)

    @Synchronized
    override fun clear() {
        // After clearing, reads report false until a value is set again.
        prefs.run {
            edit()
                    .remove(OffersDisclaimerKey)
                    .apply()
        }
    }

    @Synchronized
    fun setDisclaimerAccepted(accepted: Boolean) {
        prefs.run {
            edit()
                    .putBoolean(OffersDisclaimerKey, accepted)
                    .apply()
        }
    }

    companion object {
        private const val OffersDisclaimerKey = "offers_disclaimer_pref"
    }
}
