/*
 * A coordinator behaviour that lifts its child by the visible height of any snackbar it depends
 * on.
 */
package com.welravia.mainapp.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import kotlin.math.min

class MoveUpBehaviour(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // Only snackbar layouts trigger onDependentViewChanged for the child.
        return dependency is Snackbar.SnackbarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // With height 120 and translationY 0 (fully shown), the result is -120. A bar still
        // sliding in at 120 gives 0, and min keeps the child from moving below 0.
        child.translationY = min(0f, dependency.translationY - dependency.height)
        return true
    }
}
