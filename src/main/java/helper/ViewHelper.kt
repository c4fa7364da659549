package helper

import android.view.View
import com.alexvasilkov.gestures.animation.ViewPosition

/**
 * Where a tapped view sits on screen (the gesture library's ViewPosition), packed into a string
 * so the image viewer can open its image from there.
 */
class ViewHelper(val viewPosition: ViewPosition) {
    fun pack(): String = viewPosition.pack()

    companion object {
        @JvmStatic
        fun newInstance() = ViewHelper(ViewPosition.newInstance())

        @JvmStatic
        fun from(view: View) = ViewHelper(ViewPosition.from(view))

        /** A missing string gives the empty position. */
        @JvmStatic
        fun unpack(packed: String?) = packed?.let { ViewHelper(ViewPosition.unpack(it)) } ?: newInstance()
    }
}
