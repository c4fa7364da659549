/*
 * Realm record pairing a beta id with its flagged state.
 */
package com.welravia.mainapp.betaflag.model

import io.realm.RealmObject

open class BetaFlag(
    var betaId: Int = 0,
    var isFlagged: Boolean = false
) : RealmObject() {
    val isInBeta: Boolean get() = isFlagged
}
