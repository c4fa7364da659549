/*
 * Shows a title, an optional hint and an optional chevron, all taken from XML attributes. The
 * values are read into fields in init and applied once in initViews after inflation. No setters
 * exist, so they stay fixed after construction.
 */
package com.welravia.mainapp.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import com.welravia.mainapp.ViewIds
import com.welravia.src.R

class ListItemButtonWithHint(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var title: String = ""
    private var hint: String = ""
    private var showChevron: Boolean = true
    private var showHint: Boolean = true
    private val viewCache = mutableMapOf<Int, View>()

    init {
        // The indices are positions in R.styleable.ListItemButtonWithHint. The finally block
        // recycles the array even if a read throws.
        context.obtainStyledAttributes(attrs, R.styleable.ListItemButtonWithHint, 0, 0).apply {
            try {
                // A missing string attribute becomes an empty text rather than null.
                title = getString(1) ?: ""
                hint = getString(0) ?: ""
                // Chevron and hint are shown unless the attributes turn them off.
                showChevron = getBoolean(2, true)
                showHint = getBoolean(3, true)
            } finally {
                recycle()
            }
        }

        // Must run after the attribute reads, because initViews copies these fields into the
        // inflated views.
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.view_list_item_button_with_hint, this)
        findCachedView<TextView>(ViewIds.buttonTitle).text = title
        findCachedView<TextView>(ViewIds.buttonHint).apply {
            text = hint
            visibility = if (showHint) View.VISIBLE else View.GONE
        }
        findCachedView<ImageView>(ViewIds.chevron).visibility = if (showChevron) View.VISIBLE else View.GONE
    }

    /**
     * Views are looked up among this layout's inflated children and cached on the first hit.
     */
    fun <T : View> findCachedView(@IdRes id: Int): T = (viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }) as T
}
