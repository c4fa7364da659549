/*
 * Draws a filled panel with a drop shadow along its top edge. When a subclass enables the centre
 * view, it also draws a circular bump rising above the middle. onMeasure reserves room for the
 * bump plus the shadow. onDraw rebuilds a single path from the current size, and software layering
 * lets the shadow render.
 */
package com.welravia.mainapp.core.view.bottomnavigationbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.welravia.src.R
import kotlin.math.asin
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

abstract class CurvedBottomView : ConstraintLayout {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {

        // Indexes follow the order of R.styleable.CurvedBottomView: 0 diameter, 1 padding, 2 shift, 3
        // background colour, 4 content height. Unset values read as 0.
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.CurvedBottomView)
        this.centerViewDiameter = styledAttrs.getDimension(0, 0f)
        this.centerViewPadding = styledAttrs.getDimension(1, 0f)
        this.centerViewShift = styledAttrs.getDimension(2, 0f)
        this.mainContentHeight = styledAttrs.getDimension(4, 0f)
        val backgroundColor = styledAttrs.getColor(3, 0)
        styledAttrs.recycle()

        this.path = Path()
        this.rect = RectF()

        this.paint = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
            color = backgroundColor
            strokeWidth = 0f
            // The blur is 2.25 times shadowHeight and the offset is one shadowHeight downward; at
            // density 2.0 that is a 6.75px blur shifted 3px.
            setShadowLayer(shadowHeight * 2.25f, 0f, shadowHeight, Color.BLACK)
        }

        // turn off hardware acceleration for this View to show shadow
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // setWillNotDraw to false (is necessary), because in other way method onDraw will not be called
        setWillNotDraw(false)
    }

    /**
     * Subclasses decide whether the bump is measured and drawn; the value is not read during
     * construction.
     */
    protected abstract val hasCenterView: Boolean

    var centerViewDiameter = 0f
    var centerViewPadding = 0f
    var centerViewShift = 0f
    var mainContentHeight = 0f

    private var path: Path

    private val paint: Paint

    private val rect: RectF

    private val shadowHeight: Float
        get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, resources.displayMetrics)

    private val centerViewTotalDiameter: Float
        get() = centerViewDiameter + 2f * centerViewPadding

    private val centerViewTotalRadius: Float
        get() = centerViewTotalDiameter / 2f

    /**
     * The panel top stays at least one shadowHeight below the view top, so the blur above the edge
     * is not clipped.
     */
    private val mainContentTop: Float
        get() = Math.max(shadowHeight, height - mainContentHeight)

    /**
     * These are final because the constructor calls them, so no subclass override can run before
     * that subclass is initialised.
     */
    final override fun setLayerType(layerType: Int, paint: Paint?) {
        super.setLayerType(layerType, paint)
    }

    final override fun setWillNotDraw(willNotDraw: Boolean) {
        super.setWillNotDraw(willNotDraw)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        val padding = shadowHeight

        path.rewind()
        path.moveTo(0f, mainContentTop)

        // The bump is drawn only when the panel top lies below the shadow margin.
        if (hasCenterView && mainContentTop > padding) {

            val cy = centerViewTotalRadius
            // With the height onMeasure computes, y is how far the panel top lies above the circle
            // centre, and x is the half-chord where the circle crosses it. For example, cy 40,
            // content 56 and shift 0 give y 16 and x ≈ 36.7.
            val y =  mainContentHeight - centerViewTotalRadius - centerViewShift
            val x =  sqrt(cy.toDouble().pow(2) - y.toDouble().pow(2))

            path.lineTo((width / 2 - x).toFloat(), mainContentTop)
            // angle is asin(y/cy) in degrees, and the arc sweeps over the top from 180+angle to
            // 360−angle. For y 16 and cy 40, the start is ≈ 203.6 and the sweep ≈ 132.8.
            val angle = 180 * asin((y / cy).toDouble()) / Math.PI
            rect.set(width / 2 - centerViewTotalRadius, padding, width / 2 + centerViewTotalRadius, padding + centerViewTotalDiameter)
            path.arcTo(rect, 180f + angle.toFloat(), (2 * (90 - angle)).toFloat(), false)
        }

        path.lineTo(width.toFloat(), mainContentTop)
        path.lineTo(width.toFloat(), height.toFloat())
        path.lineTo(0f, height.toFloat())
        path.close()

        canvas.drawPath(path, paint)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        // Natural height is the content height, or the bump height if that is taller. For example,
        // content 56, diameter 80 and shift 0 give 80, so an AT_MOST limit of 100 yields 80.
        val maxHeight = if (hasCenterView)
            max(mainContentHeight, centerViewTotalDiameter + centerViewShift)
        else mainContentHeight

        height = when (mode) {
            MeasureSpec.EXACTLY -> height
            MeasureSpec.AT_MOST -> min(maxHeight.toInt(), height)
            MeasureSpec.UNSPECIFIED -> maxHeight.toInt()
            else -> maxHeight.toInt()
        }
        // The shadow margin is added, and the total is passed as EXACTLY, so the children lay out
        // within that fixed height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + shadowHeight.toInt(), MeasureSpec.EXACTLY))
    }
}
