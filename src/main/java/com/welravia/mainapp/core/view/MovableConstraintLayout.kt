/*
 * A ConstraintLayout that gives itself MoveUpBehaviour when placed in a CoordinatorLayout, so it
 * moves with snackbars.
 */
package com.welravia.mainapp.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

class MovableConstraintLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), CoordinatorLayout.AttachedBehavior{
    /**
     * Returns a new behaviour with no attributes each time it is asked.
     */
    override fun getBehavior(): MoveUpBehaviour = MoveUpBehaviour(context, null)
}
