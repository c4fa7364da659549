/*
 * Draws a 270 degree track starting at 135 degrees, which is lower left because canvas angles run
 * clockwise from the positive x axis. It fills the part up to progress and draws one circle per
 * thumb. A touch is turned into an angle, then a value, and is written to progress or
 * secondaryProgress. Their setters clamp the value and call changed, which redraws and reports to
 * the listener for the current mode.
 */
package com.welravia.mainapp.core.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * The thermostat's arc slider (0..max along a 270 degree arc): one thumb in mode 0, a range of two
 * thumbs (progress below secondaryProgress) in mode 1. Dragging moves the nearer thumb.
 */
class ArcSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Divisor of every value-to-angle conversion. Setting it neither redraws nor re-clamps the
     * current values.
     */
    var max = 40f
    var progressColor = Color.RED; set(value) { field = value; invalidate() }
    var secondaryProgressColor = Color.BLUE; set(value) { field = value; invalidate() }
    var inactiveThumbColor = Color.GRAY
    var isSecondaryActive = false
        private set
    private var rangeMode = false
    private var onProgressChanged: ((Int) -> Unit)? = null
    private var onRangeChanged: ((Int, Int, Boolean) -> Unit)? = null
    private var onStopTouch: (() -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 12f }

    /**
     * In range mode the ceiling is secondaryProgress, else max. For example, with max 40 and
     * secondaryProgress 25, setting 30 yields 25.
     */
    var progress = 0f
        set(value) { field = value.coerceIn(0f, if (rangeMode) secondaryProgress else max); changed() }
    /**
     * The initializer does not run the setter. The value is clamped to progress..max.
     */
    var secondaryProgress = max
        set(value) { field = value.coerceIn(progress, max); changed() }

    /**
     * Only mode 1 is range mode. Leaving it clears isSecondaryActive, so later drags move
     * progress.
     */
    fun setMode(mode: Int) { rangeMode = mode == 1; if (!rangeMode) isSecondaryActive = false; invalidate() }
    fun setOnProgressChangedListener(listener: (Int) -> Unit) { onProgressChanged = listener }
    fun setOnRangeChangedListener(listener: (Int, Int, Boolean) -> Unit) { onRangeChanged = listener }
    fun setOnStopTouchListener(listener: () -> Unit) { onStopTouch = listener }

    /**
     * Fires on every setter call, even when the value is unchanged. Values are truncated to Int.
     */
    private fun changed() {
        invalidate()
        if (rangeMode) onRangeChanged?.invoke(progress.toInt(), secondaryProgress.toInt(), isSecondaryActive)
        else onProgressChanged?.invoke(progress.toInt())
    }

    private fun arc(): RectF {
        // Subtracting the stroke width keeps the stroke inside the view's smaller side.
        val r = min(width, height) / 2f - paint.strokeWidth
        return RectF(width / 2f - r, height / 2f - r, width / 2f + r, height / 2f + r)
    }

    /**
     * Value 0 maps to 135 degrees and max to 405 (45). With max 40, value 20 maps to 270, the top.
     */
    private fun angleOf(value: Float) = 135f + 270f * value / max

    override fun onDraw(canvas: Canvas) {
        val rect = arc()
        paint.color = inactiveThumbColor
        canvas.drawArc(rect, 135f, 270f, false, paint)
        paint.color = progressColor
        canvas.drawArc(rect, 135f, 270f * progress / max, false, paint)
        val thumbs = if (rangeMode) listOf(progress to progressColor, secondaryProgress to secondaryProgressColor) else listOf(progress to progressColor)
        for ((value, color) in thumbs) {
            val a = Math.toRadians(angleOf(value).toDouble())
            paint.color = color
            canvas.drawCircle(rect.centerX() + rect.width() / 2 * cos(a).toFloat(), rect.centerY() + rect.height() / 2 * sin(a).toFloat(), 16f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        // atan2 gives -180..180. Angles below 135 get 360 added, giving 135..495. A touch straight
        // above centre is -90, then 270, then (270-135)/270*40 = 20. Touches in the bottom gap map
        // past 405 and clamp to max.
        var deg = Math.toDegrees(atan2((event.y - height / 2f).toDouble(), (event.x - width / 2f).toDouble())).toFloat()
        if (deg < 135f) deg += 360f
        val value = ((deg - 135f) / 270f * max).coerceIn(0f, max)
        // The thumb is chosen only on ACTION_DOWN, by nearer value, and ties go to progress.
        if (event.action == MotionEvent.ACTION_DOWN && rangeMode) {
            isSecondaryActive = kotlin.math.abs(value - secondaryProgress) < kotlin.math.abs(value - progress)
        }
        // In range mode a dragged thumb cannot pass the other, because the setters clamp against
        // it.
        if (isSecondaryActive) secondaryProgress = value else progress = value
        // Fires only on ACTION_UP, after the final value is set.
        if (event.action == MotionEvent.ACTION_UP) onStopTouch?.invoke()
        return true
    }
}
