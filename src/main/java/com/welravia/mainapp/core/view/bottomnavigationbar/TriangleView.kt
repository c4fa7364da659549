/*
 * Draws a filled, downward-pointing triangle whose size comes from dimension resources, anchored
 * at the view's top-left. Its colour is read from styled attributes, with white used when none is
 * set.
 */
package com.welravia.mainapp.core.view.bottomnavigationbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.LinearLayout
import com.welravia.mainapp.AttributeIds
import com.welravia.mainapp.core.utils.getColor
import com.welravia.src.R

class TriangleView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var path: Path
    private val triangleWidth: Float
    private val triangleHeight: Float
    private var color: Int
    private var paint: Paint

    init {
        triangleWidth = resources.getDimension(R.dimen.triangle_width)
        triangleHeight = resources.getDimension(R.dimen.triangle_height)

        // The first attribute of badgeAttrs is read as an int; 0, which is also the unset default,
        // later falls back to white.
        color = context.obtainStyledAttributes(attrs, AttributeIds.badgeAttrs, 0, 0).run {
            try {
                getInt(0, 0)
            } finally {
                recycle()
            }
        }

        // Any background drawable, even a transparent one, clears the layout's skip-draw flag so
        // that onDraw runs.
        setBackgroundColor(getColor(android.R.color.transparent))

        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 0f
            isAntiAlias = true
            style = Paint.Style.FILL
            color = this@TriangleView.color.takeIf { it != 0 } ?: getColor(R.color.white)
        }
        path = Path()
    }

    override fun onDraw(canvas: Canvas) {
        path.run {
            reset()
            // The base runs along the top from x 0 to triangleWidth, and the apex sits at half
            // that width, triangleHeight down.
            moveTo(0f, 0f)
            lineTo(triangleWidth / 2, triangleHeight)
            lineTo(triangleWidth, 0f)
            canvas.drawPath(this, paint)
        }
    }
}
