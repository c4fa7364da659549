package com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates

import android.view.View
import androidx.annotation.IdRes
import app.view.spinner.BaseViewHolder

class AccessoryViewHolder(
        view: View
) : BaseViewHolder(view) {

    /**
     * Keyed by view id and kept for the holder's lifetime, so each id is looked up once.
     */
    val viewCache = mutableMapOf<Int, View>()

    // Looks the view up in the container once and caches it; views that are not found are not cached
    fun <T : View> findView( @IdRes id: Int): T {
        return (viewCache[id]
            ?: containerView?.findViewById<View>(id)?.also { viewCache[id] = it }) as T
    }
}
