/*
 * Paints span text with a ShaderBrush at a fixed alpha; the suppression lets the file call the
 * platform setAlpha helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text.shader

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.text.platform.setAlpha
import geometry.SizeProvider

class BrushSpan(
    private val brush: ShaderBrush,
    private val alpha: Float
): CharacterStyle(),
    UpdateAppearance {

    private var source: SizeProvider? = null

    fun setSource(source: SizeProvider?) {
        this.source = source
    }

    override fun updateDrawState(tp: TextPaint?) {
        tp?.run {
            // With no source set, the paint keeps whatever shader it already has, and only the
            // alpha is applied.
            source?.run {
                shader = brush.createShader(packedValue())
            }
            setAlpha(this@BrushSpan.alpha)
        }
    }
}
