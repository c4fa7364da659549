package com.welravia.mainapp.core.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable part of a text that hands its own text to the listener when tapped.
 */
class PressableSpan(private val text: String, private val onClick: (view: View, text: String) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = onClick(widget, text)

    private var down = false

    /** Marks the span pressed (finger down) so it is drawn on a shaded background. */
    fun setPressed(pressed: Boolean) {
        down = pressed
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.bgColor = if (down) 0x33000000 else 0
    }
}
