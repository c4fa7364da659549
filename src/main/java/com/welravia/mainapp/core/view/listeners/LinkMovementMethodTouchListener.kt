/*
 * Handles taps on a TextView's clickable spans while keeping text selection usable. onTouch maps
 * each touch to a character offset and the ClickableSpan there, stores the view, offset and span
 * in fields, and then feeds the event to a GestureDetector whose callbacks read them. A single tap
 * opens a URLSpan's link, leaves a PressableSpan tap unconsumed, or clicks the parent ViewGroup.
 */
package com.welravia.mainapp.core.view.listeners

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.welravia.mainapp.core.utils.PressableSpan
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.core.utils.makeViewLinkIntent
import com.welravia.mainapp.core.utils.resolveActivity

import io.sentry.event.Event
import io.sentry.event.EventBuilder
import io.sentry.event.interfaces.ExceptionInterface

import reporting.ErrorReporter

class LinkMovementMethodTouchListener : View.OnTouchListener {

    private var textView: TextView? = null
    private var spannable: Spannable? = null
    private var offset: Int? = null
    private var activeSpan: ClickableSpan? = null
    private var longPressed = false

    private val gestureDetector = GestureDetector(applicationContext, object : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            longPressed = true
        }

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            val view = textView ?: return false
            // Selection is refreshed before any action, so a tap on selectable text drops the
            // current highlight.
            refreshSelection(view)
            val intValue = offset ?: return false
            val span = activeSpan
            val action: () -> Unit = when {
                span is URLSpan -> {
                    {
                        makeViewLinkIntent(span.url).resolveActivity {
                            view.context.startActivity(it)
                        }
                    }
                }
                // Inside the text, a PressableSpan tap returns false, so no action runs here and
                // the event stays unconsumed.
                span is PressableSpan && intValue < view.text.length -> return false
                else -> {
                    {
                        (view.parent as? ViewGroup)?.performClick()
                    }
                }
            }
            handleTap(view, action)
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Views that are not TextViews, and text that is not Spannable, get default handling
        // because this returns false.
        val view = v as? TextView ?: return false
        textView = view
        val spannable = view.text as? Spannable ?: return false
        this.spannable = spannable

        // Converts view coordinates to layout coordinates: a touch at x=50 with 16 px of left
        // padding and no scroll gives x=34.
        val x = event.x.toInt() - view.totalPaddingLeft + view.scrollX
        val y = event.y.toInt() - view.totalPaddingTop + view.scrollY

        val layout = view.layout
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        this.offset = offset

        // Equal start and end return the spans covering that offset, and only the first is kept.
        activeSpan = spannable.getSpans(offset, offset, ClickableSpan::class.java)
                ?.firstOrNull()
        activeSpan?.let {
            val textView = textView ?: return@let
            // An offset equal to the text length lies after the last character, so no pressed
            // state is set there.
            if (it is PressableSpan && offset < textView.text.length) {
                // The span is pressed only on ACTION_DOWN; any later action, such as a move or an
                // up, clears it.
                it.setPressed(event.action == MotionEvent.ACTION_DOWN)
            }
        }

        // Must come after the fields above are set, since the gesture callbacks read them.
        return gestureDetector.onTouchEvent(event)
    }

    private fun handleTap(view: TextView, action: () -> Unit) {
        // A tap that follows a long press runs no action and only resets the flag and the
        // selection.
        if (!longPressed) {
            action()
        } else { // long pressed
            // Return back to normal state
            longPressed = false
            refreshSelection(view)
        }
    }

    private fun refreshSelection(view: TextView) {
        // Turning selection off and then back on in a posted runnable drops the current selection
        // on the next loop pass.
        if (view.isTextSelectable) { // Refresh text selection
            setSelectable(view, false)
            view.post { restoreSelectable(view) }
        }
    }

    private fun restoreSelectable(view: TextView) {
        setSelectable(view, true)
    }

    private fun setSelectable(view: TextView, value: Boolean) {
        try {
            view.setTextIsSelectable(value)
        } catch (e: ClassCastException) {
            val eb = EventBuilder().withMessage(e.message).withLevel(Event.Level.ERROR).withSentryInterface(ExceptionInterface(e)).withExtra("Text", view.text).withExtra("Text Class", view.text.javaClass.simpleName)
            ErrorReporter.capture(eb)
        }
    }
}
