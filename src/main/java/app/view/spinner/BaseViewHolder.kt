package app.view.spinner

import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row's holder: its root view and a cache of the views looked up in it.
 */
open class BaseViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), kotlinx.android.extensions.LayoutContainer {
    private val viewCache = mutableMapOf<Int, View?>()

    @Suppress("UNCHECKED_CAST")
    @JvmName("findCachedViewOfType")
    fun <T : View> findCachedView(@IdRes id: Int): T =
        viewCache.getOrPut(id) { containerView.findViewById(id) } as T
}
