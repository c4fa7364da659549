/*
 * Lets a CoordinatorLayout child track a Snackbar, so the child's bottom margin always equals the
 * part of the snackbar currently on screen.
 */
package com.welravia.mainapp.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.snackbar.Snackbar

import kotlin.math.max

/**
 * Keeps the child above a shown [Snackbar] by adjusting its bottom margin.
 */
class SyncSnackBarBehavior(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // Only snackbar layouts count as dependencies, so other siblings never trigger the margin
        // update.
        return dependency is Snackbar.SnackbarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val lp = child.layoutParams as CoordinatorLayout.LayoutParams
        // The visible height is the full height minus the slide offset. Height 120 with
        // translationY 40 gives 80. When fully slid out, the value clamps to 0.
        lp.bottomMargin = max(0f, dependency.height - dependency.translationY).toInt()
        child.layoutParams = lp
        return false
    }
}
