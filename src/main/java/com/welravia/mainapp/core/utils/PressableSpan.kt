package com.welravia.mainapp.core.utils

import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable part of a text that hands its own text to the listener when tapped.
 */
class PressableSpan(private val text: String, private val onClick: (view: View, text: String) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = onClick(widget, text)
}
