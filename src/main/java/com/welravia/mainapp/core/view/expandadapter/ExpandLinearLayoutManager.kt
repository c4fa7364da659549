/*
 * Makes smooth scrolls move only toward items beyond the last fully visible one, using one reused
 * LinearSmoothScroller subclass that ends with the target aligned to the list's bottom edge at a
 * fixed pace.
 */
package com.welravia.mainapp.core.view.expandadapter

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics

class ExpandLinearLayoutManager(context: Context): androidx.recyclerview.widget.LinearLayoutManager(context) {
    private val smoothScroller = ExpandSmoothScroller(context)

    override fun smoothScrollToPosition(recyclerView: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State?, position: Int) {
        // Targets at or before the last fully visible item are ignored, so this call never scrolls
        // upward.
        if (findLastCompletelyVisibleItemPosition() < position) {
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }

    private inner class ExpandSmoothScroller(context: Context): androidx.recyclerview.widget.LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return androidx.recyclerview.widget.LinearSmoothScroller.SNAP_TO_END
        }

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@ExpandLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel: at 480 dpi this is about 0.21 ms, so 1000 pixels take about
            // 208 ms.
            return 100f / displayMetrics.densityDpi
        }
    }
}
