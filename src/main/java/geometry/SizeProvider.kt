package geometry

import androidx.compose.ui.geometry.Size

/** Gives the size a ShaderBrush fills when BrushSpan draws. */
interface SizeProvider {
    fun packedValue(): Size
}
