package com.welravia.authorization

import android.content.Context
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Lets code without injection reach the Context held by Koin, resolved on each use (a restarted Koin brings its own).
 */
object ContextProvider: KoinComponent {

    val context: Context get() = getKoin().get()
}
