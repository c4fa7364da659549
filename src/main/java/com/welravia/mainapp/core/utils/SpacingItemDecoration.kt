package com.welravia.mainapp.core.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [spacing] pixels, drawn as a thin divider line, below each row its adapter calls selectable.
 * Adapters that are not [Selectable] get the gap below every row.
 */
class SpacingItemDecoration(private val spacing: Int = 2) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = 0x1F000000 }

    /** The adapters name the test differently; each overrides one link, the chain ends at true. */
    interface Selectable {
        fun isSelectable(position: Int): Boolean = isSelectablePosition(position)
        fun isSelectablePosition(position: Int): Boolean = isItemSelectable(position)
        fun isItemSelectable(position: Int): Boolean = isCategoryPosition(position)
        fun isCategoryPosition(position: Int): Boolean = isNotFooter(position)
        fun isNotFooter(position: Int): Boolean = isNotLastPosition(position)
        fun isNotLastPosition(position: Int): Boolean = shouldShowDivider(position)
        fun shouldShowDivider(position: Int): Boolean = isMiddleItem(position)
        fun isMiddleItem(position: Int): Boolean = isConsecutivePrompt(position)
        fun isConsecutivePrompt(position: Int): Boolean = true
    }

    private fun hasSpace(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return false
        return (parent.adapter as? Selectable)?.isSelectable(position) ?: true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, if (hasSpace(view, parent)) spacing else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (hasSpace(child, parent)) {
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + spacing).toFloat(), paint)
            }
        }
    }
}
