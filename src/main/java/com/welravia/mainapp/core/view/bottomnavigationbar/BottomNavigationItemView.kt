/*
 * Builds a single-line, centred, clickable text label for a bottom navigation menu, styled in code
 * rather than from XML. It sits in a ConstraintLayout with a match-constraint width clamped
 * between 80dp and 168dp, a borderless ripple background and a selector-driven text colour.
 */
package com.welravia.mainapp.core.view.bottomnavigationbar

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welravia.mainapp.core.utils.getColorStateList
import com.welravia.src.R

/**
 * The view is built only in code from a side and a context, and it has no XML-inflation
 * constructor, so this lint check is suppressed.
 */
@SuppressLint("ViewConstructor")
internal class BottomNavigationItemView(
    val side: BottomNavigationMenuItemSide,
    context: Context
    ) : AppCompatTextView(ContextThemeWrapper(context, R.style.NormalTextStyle)) {

    init {
        // A generated id lets ConstraintLayout constraints refer to this view.
        id = View.generateViewId()

        isEnabled = true
        isClickable = true

        gravity = Gravity.CENTER
        ellipsize = TextUtils.TruncateAt.END
        setSingleLine()

        context.obtainStyledAttributes(intArrayOf(com.davy.ndk_sc.R.attr.selectableItemBackgroundBorderless))
            .apply {
                // The attribute is resolved against the context given to the constructor; if it is
                // unresolved, getResourceId returns 0 and no background is set.
                setBackgroundResource(getResourceId(0, 0))
                recycle()
            }

        // A width of 0 means match constraints; at density 2.0 the cap is 336px and the floor is
        // 160px.
        layoutParams = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            matchConstraintMaxWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 168f, resources.displayMetrics
            ).toInt()

            matchConstraintMinWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 80f, resources.displayMetrics
            ).toInt()
        }

        setPadding(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics)
                .toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)
                .toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics)
                .toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)
                .toInt(),
        )

        // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled
        // a second time.
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.bottom_navigation_menu_item_textSize),
        )

        setTextColor(getColorStateList(R.color.bottom_navigation_menu_item_selector))
    }

}
