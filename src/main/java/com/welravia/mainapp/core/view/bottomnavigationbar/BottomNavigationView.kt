/*
 * Builds a bottom navigation bar on CurvedBottomView: up to four tagged item views sit to the left
 * and right of an optional central floating action button, and one of them is marked selected.
 * setMenuItems and attachFab/removeFab rebuild the children, and each then calls updateConstraints
 * to lay them out again. Item clicks, selectMenuItem and restored state all write
 * selectedMenuItem, whose delegate refreshes each item's selected flag. The button opens and
 * closes a menu, and menuOpen is the state that it shares with item clicks. While that menu is
 * open, an item click first closes the menu and only then reports the selection to the listener.
 */
package com.welravia.mainapp.core.view.bottomnavigationbar

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.getDrawableOrNull
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.mainapp.core.utils.observableDidSetWithValues
import com.welravia.mainapp.core.view.listeners.AnimationEndListener
import com.welravia.src.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

class BottomNavigationView : CurvedBottomView {

    /**
     * Starts at HOME. On each update, the lambda gives isSelected = true only to the item views
     * whose tag equals the new value and clears it on every other item view.
     */
    private val selectedMenuItemDelegate = observableDidSetWithValues(BottomNavigationMenuItem.HOME) { _, newValue ->
        children.filter { it is BottomNavigationItemView }.forEach {
            it.isSelected = it.tag == newValue
        }
    }

    private val fab: FloatingActionButton = FloatingActionButton(context).apply {
        id = View.generateViewId()
        contentDescription = context.getString(R.string.quick_actions_description)
        size = FloatingActionButton.SIZE_NORMAL
        compatElevation = 0f
        backgroundTintList = ColorStateList.valueOf(getColor(R.color.dashboard_fab_closed))
        setImageDrawable(getDrawableOrNull(R.drawable.ic_add_white_48dp))
        // The button's size comes from the parent's center-view diameter, so it fills the space
        // drawn for it in the curve.
        customSize = centerViewDiameter.toInt()
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            // The bottom margin is the center shift plus the padding, which lifts the button above
            // the bottom edge into the curved cutout.
            setMargins(0, 0, 0, (centerViewShift + centerViewPadding).toInt())
        }
        // Toggles the menu. Clicks that arrive mid-animation never get here, because open and
        // close turn off isClickable until the rotation ends.
        setOnClickListener {
            if (!menuOpen) {
                analytics.logAnalyticsEvent("Quick_Add_Button_Clicked")
                openMenu()
            }
            else {
                closeMenu()
            }
        }
    }

    private var menuOpen = false
    private var navigationListener: NavigationViewOnClickListener? = null
    private var selectedMenuItem: BottomNavigationMenuItem by selectedMenuItemDelegate

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Inserting the button at index 0 is required, because populateMenuItems keeps index 0
     * whenever hasCenterView is true. The guard stops the button from being added twice.
     */
    fun attachFab() {
        if (!hasCenterView) {
            addView(fab, 0)
            updateConstraints()
        }
    }

    fun removeFab() {
        if (hasCenterView) {
            this.removeView(fab)
            updateConstraints()
        }
    }

    val isMenuOpen: Boolean get() = menuOpen

    /**
     * With animate false the duration is 0, so the rotation and the colour changes jump straight
     * to their end values. The listener is still notified and menuOpen still becomes true.
     */
    private fun openMenu(animate: Boolean = true) {
        val duration: Long = if (animate) 300L else 0L
        val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.rotate_forward).apply {
            this.duration = duration
            setAnimationListener(AnimationEndListener {
                fab.isClickable = true
            })
        }
        fab.startAnimation(animation)
        animateFabBackground(R.color.dashboard_fab_closed, R.color.dashboard_fab_opened, duration)
        animatePlusSignTint(R.color.dashboard_fab_plus_sign_closed, R.color.dashboard_fab_plus_sign_opened, duration)
        // Clicks stay disabled until the rotation's end callback turns them back on, so a quick
        // double tap cannot start a second animation over the first.
        fab.isClickable = false
        navigationListener?.onNavigationOpenClicked()
        menuOpen = true
    }

    /**
     * When the menu is already closed, afterAnimationAction runs at once. Callers such as
     * handleItemClick therefore always get their callback, either right away or after the closing
     * rotation ends.
     */
    fun closeMenu(animate: Boolean = true, afterAnimationAction: () -> Unit = {}) {
        if (!menuOpen) {
            afterAnimationAction()
            return
        }
        val duration: Long = if (animate) 300L else 0L
        val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.rotate_backward).apply {
            this.duration = duration
            setAnimationListener(AnimationEndListener {
                fab.isClickable = true
                afterAnimationAction()
            })
        }
        fab.startAnimation(animation)
        animateFabBackground(R.color.dashboard_fab_opened, R.color.dashboard_fab_closed, duration)
        animatePlusSignTint(R.color.dashboard_fab_plus_sign_opened, R.color.dashboard_fab_plus_sign_closed, duration)
        fab.isClickable = false
        navigationListener?.onNavigationCloseClicked()
        menuOpen = false
    }

    /**
     * The assignment updates the highlight first. performClick then goes through the item's own
     * click listener, so the navigation listener is told just as it would be for a real tap. If no
     * item view carries this tag, only the highlight changes.
     */
    fun selectMenuItem(item: BottomNavigationMenuItem) {
        selectedMenuItem = item
        children.find { it is BottomNavigationItemView && it.tag == item }?.performClick()
    }

    fun setMenuItems(leftItems: List<BottomNavigationMenuItem>, rightItems: List<BottomNavigationMenuItem>) {
        // The limit counts both sides together. For example, three left items and two right items
        // make 5, which throws before any view is removed.
        if (leftItems.size + rightItems.size > 4) throw IllegalArgumentException("The number of menu items cannot be more than 4")
        populateMenuItems(leftItems, rightItems)
    }

    private fun populateMenuItems(leftItems: List<BottomNavigationMenuItem>, rightItems: List<BottomNavigationMenuItem>) {
        // the FAB, when attached, sits at index 0 and is kept
        if (hasCenterView) removeViews(1, childCount - 1) else removeAllViews()
        leftItems.forEach { addView(createMenuItemView(BottomNavigationMenuItemSide.LEFT, it)) }
        rightItems.forEach { addView(createMenuItemView(BottomNavigationMenuItemSide.RIGHT, it)) }
        // New item views start unselected, and nothing is assigned to selectedMenuItem here, so
        // the current selection is set again directly on the matching view.
        children.find { it.tag == selectedMenuItem }?.isSelected = true
        updateConstraints()
    }

    /**
     * Cloning copies the existing constraints, and then every child is pinned to the parent's
     * bottom. With the button attached, the button is centred; the left items form a packed chain
     * from the parent's left edge to the button's left edge, and the right items form a packed
     * chain from the button's right edge to the parent's right edge. A lone item on a side is
     * connected start-to-end in the same span instead.
     */
    private fun updateConstraints() {
        ConstraintSet().apply {
            clone(this@BottomNavigationView)
            children.forEach {
                connect(it.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }
            if (hasCenterView) {
                connect(fab.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                connect(fab.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                val leftMenuItemViews = children
                    .filter { it is BottomNavigationItemView && it.side == BottomNavigationMenuItemSide.LEFT }
                // A chain needs at least two views. With 2 left items this branch builds a chain,
                // with 1 item the else branch connects it, and with 0 items neither branch runs.
                if (leftMenuItemViews.count() > 1) {
                    createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, fab.id, ConstraintSet.LEFT,
                            leftMenuItemViews.map { it.id }.toList().toIntArray(), null, ConstraintSet.CHAIN_PACKED)
                }
                else if (leftMenuItemViews.firstOrNull() != null) {
                    connect(leftMenuItemViews.first().id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(leftMenuItemViews.first().id, ConstraintSet.END, fab.id, ConstraintSet.START)
                }
                val rightMenuItemViews = children
                    .filter { it is BottomNavigationItemView && it.side == BottomNavigationMenuItemSide.RIGHT }
                if (rightMenuItemViews.count() > 1) {
                    createHorizontalChain(fab.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                            rightMenuItemViews.map { it.id }.toList().toIntArray(), null, ConstraintSet.CHAIN_PACKED)
                }
                else if (rightMenuItemViews.firstOrNull() != null) {
                    connect(rightMenuItemViews.first().id, ConstraintSet.START, fab.id, ConstraintSet.END)
                    connect(rightMenuItemViews.first().id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }
            }
            else {
                // Without the button, all children share one packed chain across the full width. A
                // single child is centred between the parent's edges.
                if (children.count() > 1) {
                    createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                            children.map { it.id }.toList().toIntArray(), null, ConstraintSet.CHAIN_PACKED)
                }
                else if (children.firstOrNull() != null) {
                    connect(children.first().id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(children.first().id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }
            }
        }.applyTo(this)
    }

    private fun createMenuItemView(side: BottomNavigationMenuItemSide, item: BottomNavigationMenuItem): BottomNavigationItemView =
            BottomNavigationItemView(side, context).apply {
                tag = item
                text = getFormattedString(item.titleId, true)
                // Item height follows the parent's main content height, which keeps the items
                // below the curve.
                height = mainContentHeight.toInt()
                setCompoundDrawablesWithIntrinsicBounds(0, item.iconId, 0, 0)
                setOnClickListener {
                    handleItemClick(item)
                    // The highlight moves right away, even when handleItemClick delays the
                    // listener until the menu has finished closing.
                    selectedMenuItem = item
                }
            }

    private fun handleItemClick(item: BottomNavigationMenuItem) {
        when {
            // Delivering the selection inside closeMenu's callback means the listener hears
            // onNavigationCloseClicked first and onNavigationItemSelected only after the rotation
            // ends.
            menuOpen            -> closeMenu { navigationListener?.onNavigationItemSelected(item) }
            else                -> navigationListener?.onNavigationItemSelected(item)
        }
    }

    /**
     * The button counts as the center view only while it is a child of this layout, so attachFab
     * and removeFab are the only things that switch this value.
     */
    override val hasCenterView: Boolean get() = indexOfChild(fab) != -1

    private fun animateFabBackground(@ColorRes fromColor: Int, @ColorRes toColor: Int, duration: Long) {
        // The two colour resources are resolved to ARGB ints. ArgbEvaluator then blends each
        // channel separately instead of blending the packed integer.
        ValueAnimator().apply {
            setIntValues(getColor(fromColor), getColor(toColor))
            setEvaluator(ArgbEvaluator())
            addUpdateListener {
                fab.backgroundTintList = ColorStateList.valueOf(it.animatedValue as Int)
            }
            setDuration(duration)
        }.start()
    }

    private fun animatePlusSignTint(@ColorRes fromColor: Int, @ColorRes toColor: Int, duration: Long) {
        ValueAnimator().apply {
            setIntValues(getColor(fromColor), getColor(toColor))
            setEvaluator(ArgbEvaluator())
            addUpdateListener {
                // Works like the background animator, but it tints the image, which is the plus
                // sign, rather than the button's background.
                fab.imageTintList = ColorStateList.valueOf(it.animatedValue as Int)
            }
            setDuration(duration)
        }.start()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is SavedState -> {
                // Only a positive saved ordinal replaces the current selection, so the default of
                // -1 never reaches values().
                if (state.selectedItemIndex > 0) {
                    selectedMenuItem = BottomNavigationMenuItem.values()[state.selectedItemIndex]
                }
                // menuOpen is set before the branch runs. On the closed path, closeMenu(false)
                // therefore returns early. On the open path, openMenu(false) restores the rotated,
                // coloured button with no animation and also calls onNavigationOpenClicked.
                menuOpen = state.isOpen
                if (menuOpen) {
                    openMenu(false)
                }
                else {
                    closeMenu(false)
                }
                super.onRestoreInstanceState(state.superState)
            }
            else -> super.onRestoreInstanceState(state)
        }
    }

    /**
     * The parent's state can be null, so EMPTY_STATE stands in for it, because the SavedState
     * constructor needs a non-null Parcelable.
     */
    override fun onSaveInstanceState(): Parcelable = SavedState(super.onSaveInstanceState() ?: View.BaseSavedState.EMPTY_STATE).apply {
        selectedItemIndex = selectedMenuItem.ordinal
        isOpen = menuOpen
    }

    fun setOnNavigationViewClickListener(onNavigationViewClickListener: NavigationViewOnClickListener) {
        navigationListener = onNavigationViewClickListener
    }

    private class SavedState : View.BaseSavedState {

        /**
         * Holds the ordinal of selectedMenuItem. The value -1 means nothing was saved.
         */
        var selectedItemIndex = -1
        var isOpen: Boolean = false

        constructor(superState: Parcelable): super(superState)

        /**
         * Fields must be read in the same order writeToParcel writes them: the super state first,
         * then the index, then the open flag stored as 1 or 0.
         */
        private constructor(`in`: Parcel): super(`in`) {
            selectedItemIndex = `in`.readInt()
            isOpen = `in`.readInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(selectedItemIndex)
            out.writeInt(if (isOpen) 1 else 0)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(`in`: Parcel) = SavedState(`in`)
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }

    }

}
