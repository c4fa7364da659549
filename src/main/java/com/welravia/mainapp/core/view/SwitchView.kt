/*
 * Draws a two-state switch as a rounded track with a circular thumb and either a text label or an
 * icon at each end. onMeasure derives every size and position from the measured width and height,
 * and places the thumb at the end that matches the checked flag. onDraw reads the thumb's current
 * x to blend the on color over the off color and to fade each end's label or icon. A click
 * animates the thumb, and only when the animation ends is the flag flipped and onToggledListener
 * called. setChecked requests a layout so the next measure pass snaps the thumb, and SwitchState
 * carries the flag across instance-state save and restore.
 */
package com.welravia.mainapp.core.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Checkable
import androidx.core.content.ContextCompat
import com.welravia.mainapp.AttributeIds
import com.welravia.mainapp.core.view.CanvasUtils.drawRect
import com.welravia.mainapp.core.utils.clamp
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.src.R

/**
 * The view registers itself as its own click listener in init, so taps reach onClick unless a
 * caller replaces that listener.
 */
class SwitchView(context: Context, attrs: AttributeSet?) : View(context, attrs), Checkable,
    View.OnClickListener {

    /**
     * Called from onAnimationEnd with the new state after a click; setChecked and toggle never
     * call it.
     */
    var onToggledListener: ((isChecked: Boolean) -> Unit)? = null
    /**
     * The JVM name avoids a clash with the setOnToggledListener setter that Kotlin generates for
     * the property, which has the same signature.
     */
    @JvmName("setToggledListener")
    fun setOnToggledListener(listener: (isChecked: Boolean) -> Unit) { onToggledListener = listener }

    /**
     * Written only through setChecked, which also requests layout so the thumb is moved to match.
     */
    private var checked: Boolean = false
    private val paint: Paint = Paint()
    /**
     * Current thumb bounds: onMeasure places it at one end, and the click animation moves only its
     * left and right edges.
     */
    private var thumbRect = RectF()
    /**
     * Squares with the track's height as their side, one at each end, that hold the half-circle
     * caps of the track.
     */
    private var leftTrackRect = RectF()
    private var rightTrackRect = RectF()
    /**
     * Left empty in icon mode; blank labels are skipped when drawing.
     */
    private var labelOn: String = ""
    private var labelOff: String = ""
    private val textBounds = Rect()
    private val defaultWidth: Int
    private val defaultHeight: Int
    /**
     * Inset between the view edge and the thumb; three times this value is also the vertical inset
     * for icons.
     */
    private var padding: Int
    private var trackRadius: Int = 0
    private var thumbRadius: Int = 0
    private var colorOn: Int = 0
    private var colorOff: Int = 0
    private var labelOnColor: Int = 0
    private var labelOffColor: Int = 0
    private var thumbColor: Int = 0
    private var useIcons: Boolean = false
    private var openIcon: Drawable? = null
    private var lockedIcon: Drawable? = null
    /**
     * Thumb centre x at the checked (right) and unchecked (left) ends, which act as 100% and 0%
     * for the color blend in onDraw.
     */
    private var thumbOnX: Float = 0f
    private var thumbOffX: Float = 0f
    private var textSize: Int = 0
    /**
     * Kept so that a click made while the thumb is still moving is ignored.
     */
    private var thumbAnimator: ValueAnimator? = null

    init {
        paint.isAntiAlias = true
        this.defaultWidth = context.resources.getDimensionPixelSize(R.dimen.switch_view_default_width)
        this.defaultHeight = context.resources.getDimensionPixelSize(R.dimen.switch_view_default_height)
        this.padding = context.resources.getDimensionPixelSize(R.dimen.padding_x025)
        this.setOnClickListener(this)


        // Attributes are read by index, so the indices must match the attribute order in
        // AttributeIds.layoutAttrs. The array is recycled in finally even if a read throws.
        val a = context.obtainStyledAttributes(attrs, AttributeIds.layoutAttrs, 0, 0)
        // Attributes are read by their index within the SwitchView styleable
        try {
            this.colorOn = a.getColor(2, Color.parseColor("#39B54A"))
            this.colorOff = a.getColor(1, Color.parseColor("#D6D6D6"))
            this.labelOnColor = a.getColor(7, Color.parseColor("#FFFFFF"))
            this.labelOffColor = a.getColor(6, Color.parseColor("#666666"))
            this.thumbColor = a.getColor(10, Color.parseColor("#FFFFFF"))
            // Only the chosen mode's values are read, so the other mode keeps its empty or null
            // defaults.
            this.useIcons = a.getBoolean(3, false)

            if (useIcons) {
                // A drawable from the attributes wins over the bundled one, and mutate keeps the
                // alpha set in drawIcon from reaching other users of the same drawable.
                this.openIcon = (a.getDrawable(5) ?: ContextCompat.getDrawable(context, R.drawable.ic_open_lock))?.mutate()
                lockedIcon = (a.getDrawable(4) ?: ContextCompat.getDrawable(context, R.drawable.ic_locked_lock))?.mutate()
            }
            else {
                this.labelOn = a.getString(9) ?: ""
                this.labelOff = a.getString(8) ?: ""
            }

            this.textSize = a.getDimensionPixelSize(0, context.resources.getDimensionPixelSize(R.dimen.normal_text_size))
            // Labels are drawn with the shared paint, so the size is set on it once here.
            paint.textSize = textSize.toFloat()
        } finally {
            a.recycle()
        }
    }

    /**
     * Every alpha derived from the thumb position goes through here, because those fades can fall
     * below 0 or rise above 255.
     */
    private fun clampAlpha(alpha: Int): Int {
        return clamp(0, alpha, 255).toInt()
    }

    /**
     * The animated value is the thumb's left edge; the right edge follows at one diameter away,
     * and invalidate redraws with the new position.
     */
    private fun updateThumbPosition(animation: ValueAnimator) {
        val x = animation.animatedValue as Float
        thumbRect.set(x, thumbRect.top, x + (thumbRadius shl 1), thumbRect.bottom)
        this.invalidate()
    }

    /**
     * Width is r scaled by the icon's aspect ratio, centred on cx. For r=24 and a 24x32 icon,
     * aspect is 0.75, w=18, and x=cx-9.
     */
    private fun drawIcon(r: Int, top: Int, bottom: Int, canvas: Canvas, icon: Drawable, alpha: Int, cx: Int) {
        val aspect = icon.intrinsicWidth.toFloat() / icon.intrinsicHeight.toFloat()
        val w = (r.toFloat() * aspect).toInt()
        val x = cx - (w ushr 1)
        icon.setBounds(x, top, x + w, bottom)
        icon.alpha = alpha
        icon.draw(canvas)
    }

    override fun isChecked(): Boolean {
        return this.checked
    }

    /**
     * Switches to icon mode; a null drawable leaves that end empty.
     */
    fun setIcons(onIcon: Drawable?, offIcon: Drawable?) {
        useIcons = true
        openIcon = onIcon?.mutate()
        lockedIcon = offIcon?.mutate()
        requestLayout()
    }

    /**
     * Switches to label mode; any icons are kept but no longer drawn.
     */
    fun setLabels(labelOn: String, labelOff: String) {
        useIcons = false
        this.labelOn = labelOn
        this.labelOff = labelOff
        requestLayout()
    }

    /**
     * start and end are thumb left edges. With width 100, padding 4 and thumbRadius 20, a checked
     * switch animates from 56 to 4. isChecked keeps its old value until the animation ends.
     */
    override fun onClick(view: View?) {
        if (thumbAnimator?.isRunning == true) return
        val start = if (isChecked) width - padding - (thumbRadius shl 1) else padding
        val end = if (isChecked) padding else width - padding - (thumbRadius shl 1)
        val animator = ValueAnimator.ofFloat(start.toFloat(), end.toFloat())
        animator.addUpdateListener { updateThumbPosition(it) }
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 250L
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // toggle goes through setChecked, whose layout request lets onMeasure snap the
                // thumb exactly to the new end.
                toggle()
                onToggledListener?.invoke(checked)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })

        // Stored so the next click can check isRunning.
        thumbAnimator = animator
        animator.start()
    }

    /**
     * The track is painted twice, fully in the off color and then in the on color with an alpha
     * that follows the thumb, so the color fades between the two.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = colorOff
        // Sweeping 180 degrees from 90 fills the left half-disc; the next call sweeps back to fill
        // the right one.
        canvas.drawArc(leftTrackRect, 90f, 180f, false, paint)
        canvas.drawArc(rightTrackRect, 90f, -180f, false, paint)
        drawRect(canvas, trackRadius, 0, width - trackRadius, height, paint)

        // With thumbOffX=24 and thumbOnX=76, a thumb centre at 50 gives 0.5 and an on-color alpha
        // of 127.
        val percent = (thumbRect.centerX() - thumbOffX) / (thumbOnX - thumbOffX)
        paint.color = Color.argb(clampAlpha((percent * 255f).toInt()), Color.red(colorOn), Color.green(colorOn), Color.blue(colorOn))
        canvas.drawArc(leftTrackRect, 90f, 180f, false, paint)
        canvas.drawArc(rightTrackRect, 90f, -180f, false, paint)
        drawRect(canvas, trackRadius, 0, width - trackRadius, height, paint)

        // Each fade reaches 255 only at its own end and turns negative while the thumb is in the
        // other half. Both branches clamp it to 0, so each label or icon shows only once the thumb
        // has passed the middle.
        val onPercent = ((thumbRect.centerX() - (width ushr 1)) / (thumbOnX - (width ushr 1)) * 255f).toInt()
        // With width 100 and thumbOffX 24, a centre at 24 gives 255; a centre at 76 gives
        // (50-76)/(50-24)*255 = -255, which clamps to 0.
        val offPercent = (((width ushr 1) - thumbRect.centerX()) / ((width ushr 1) - thumbOffX) * 255f).toInt()

        // Centre of the left label slot; width 100 and thumbRadius 20 give leftX 30, and padding 4
        // gives rightX 66. The on label sits on the left, uncovered while the thumb is at the
        // right.
        val leftX = (width - (thumbRadius shl 1)) ushr 1
        val rightX = width - padding - leftX
        if (useIcons) {
            // For height 48 and padding 4, iconR is 24 and the icon spans from y 12 to y 36.
            val iconR = (height - (padding * 3)) - (padding * 3)
            val iconTop = padding * 3
            val iconBottom = height - (padding * 3)
            openIcon?.let {
                drawIcon(iconR, iconTop, iconBottom, canvas, it, clampAlpha(onPercent), leftX)
            }
            lockedIcon?.let {
                drawIcon(iconR, iconTop, iconBottom, canvas, it, clampAlpha(offPercent), rightX)
            }
        }
        else {
            ifNotBlank(labelOn) {
                paint.getTextBounds(labelOn, 0, labelOn.length, textBounds)
                val x = leftX - (textBounds.width() ushr 1)
                // drawText takes a baseline, so adding half the text-bounds height to the middle
                // places the text roughly centred vertically.
                val y = (height ushr 1) + (textBounds.height() ushr 1)
                paint.color = Color.argb(clampAlpha(onPercent), Color.red(labelOnColor), Color.green(labelOnColor), Color.blue(labelOnColor))
                canvas.drawText(it, x.toFloat(), y.toFloat(), paint)
            }
            ifNotBlank(labelOff) {
                paint.getTextBounds(labelOff, 0, labelOff.length, textBounds)
                val x = rightX - (textBounds.width() ushr 1)
                val y = (height ushr 1) + (textBounds.height() ushr 1)
                paint.color = Color.argb(clampAlpha(offPercent), Color.red(labelOffColor), Color.green(labelOffColor), Color.blue(labelOffColor))
                canvas.drawText(it, x.toFloat(), y.toFloat(), paint)
            }
        }

        // The thumb is drawn last so it sits over the track and the labels.
        paint.color = thumbColor
        canvas.drawCircle(thumbRect.centerX(), thumbRect.centerY(), thumbRadius.toFloat(), paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)

        // EXACTLY uses the given size, AT_MOST caps the default size by it, and any other mode
        // uses the default size.
        val newWidth = when (widthMode) {
            View.MeasureSpec.EXACTLY -> widthSize
            View.MeasureSpec.AT_MOST -> Math.min(defaultWidth, widthSize)
            else -> defaultWidth
        }

        val newHeight = when (heightMode) {
            View.MeasureSpec.EXACTLY -> heightSize
            View.MeasureSpec.AT_MOST -> Math.min(defaultHeight, heightSize)
            else -> defaultHeight
        }

        setMeasuredDimension(newWidth, newHeight)

        // For height 48 and padding 4, trackRadius is 24 and thumbRadius is 20.
        trackRadius = newHeight ushr 1
        thumbRadius = (newHeight - (padding shl 1)) ushr 1
        // The thumb is placed at the checked end only to read its centre; with width 100 it spans
        // 56..96, so thumbOnX is 76.
        CanvasUtils.setRect(thumbRect, newWidth - padding - (thumbRadius shl 1),
            padding,
            newWidth - padding,
            newHeight - padding
        )
        thumbOnX = thumbRect.centerX()
        // At the unchecked end it spans 4..44, so thumbOffX is 24.
        CanvasUtils.setRect(thumbRect, padding,
            padding,
            padding + (thumbRadius shl 1),
            newHeight - padding
        )
        thumbOffX = thumbRect.centerX()
        // This final placement is how a setChecked call moves the thumb without animation, once
        // its layout request has caused this measure pass.
        if (isChecked) {
            CanvasUtils.setRect(thumbRect, newWidth - padding - (thumbRadius shl 1),
                padding,
                newWidth - padding,
                newHeight - padding
            )
        }
        else {
            CanvasUtils.setRect(thumbRect, padding,
                padding,
                padding + (thumbRadius shl 1),
                newHeight - padding
            )
        }
        CanvasUtils.setRect(leftTrackRect, 0, 0, trackRadius shl 1, newHeight)
        CanvasUtils.setRect(rightTrackRect, newWidth - (trackRadius shl 1), 0, newWidth, newHeight)
    }

    /**
     * Setting isChecked here also requests a layout, so the restored thumb position follows on the
     * next measure pass.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SwitchState) {
            isChecked = state.checked
            super.onRestoreInstanceState(state.superState)
        }
        else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // EMPTY_STATE stands in when the base view returns null, because SwitchState requires a
        // non-null parent state.
        val superState = (super.onSaveInstanceState() ?: View.BaseSavedState.EMPTY_STATE)

        // Create our state object and set fields from our class properties
        val savedState = SwitchState(superState)
        savedState.checked = isChecked

        return savedState
    }

    /**
     * Neither animates nor calls onToggledListener; the thumb jumps at the next layout.
     */
    override fun setChecked(checked: Boolean) {
        this.checked = checked
        requestLayout()
    }

    override fun toggle() {
        // Goes through setChecked, so a toggle also requests layout.
        isChecked = !isChecked
    }

    /**
     * Parcels the checked flag as an int written after the base view's state; reading must follow
     * the same order.
     */
    private class SwitchState : View.BaseSavedState {

        var checked: Boolean = false

        constructor(superState: Parcelable) : super(superState)

        constructor(parcel: Parcel) : super(parcel) {
            // The base constructor reads its own fields first, so the flag read here matches the
            // position where writeToParcel wrote it.
            this.checked = parcel.readInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (checked) 1 else 0)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, where the Parcelable framework looks for
             * it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SwitchState> = object : Parcelable.Creator<SwitchState> {
                override fun createFromParcel(parcel: Parcel): SwitchState {
                    return SwitchState(parcel)
                }

                override fun newArray(size: Int): Array<SwitchState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
