/*
 * Locks a TextView while a toggle animation runs, then restores it and records the outcome in the
 * adapter. On end it applies the requested line limit and runs the callback. If the holder is
 * still bound, it stores the view's line count and the constructor's position under the item's
 * expand key. It also hides a visible detail view whose key is missing from the adapter's detail
 * keys.
 */
package com.welravia.mainapp.core.view.expandadapter

import android.animation.Animator
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welravia.mainapp.core.utils.hide

class ToggleAnimatorListener(private val view: TextView,
                             private val maxLines: Int?,
                             private val callback: () -> Unit,
                             private val holder: BaseExpandListAdapter<*, *>.BaseExpandViewHolder,
                             private val adapter: BaseExpandListAdapter<*, *>,
                             private val position: Int) : Animator.AnimatorListener {
    /**
     * A cancelled Animator still calls onAnimationEnd, so the view is re-enabled there.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        view.isEnabled = true
        maxLines?.let { view.maxLines = maxLines }
        callback()
        // Runs after the callback, so the callback fires even when the holder is no longer bound.
        if (holder.adapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        val item = adapter.getItemAt(holder.adapterPosition)
        val key = item.expandKey()
        adapter.maxLinesByKey()[key] = view.maxLines
        adapter.positionsByKey()[key] = position
        val detailView = holder.detailView()

        if (detailView != null && !adapter.detailKeys().contains(key) && detailView.visibility == View.VISIBLE) {
            detailView.hide()
        }
    }
    override fun onAnimationRepeat(animation: Animator) {
    }
    override fun onAnimationStart(animation: Animator) {
        view.isEnabled = false
    }
}
