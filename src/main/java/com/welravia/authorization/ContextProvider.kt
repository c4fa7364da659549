package com.welravia.authorization

import android.content.Context
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Lets code without injection reach the Context held by Koin, resolved on first use.
 */
object ContextProvider: KoinComponent {

    val context: Context by inject()
}
