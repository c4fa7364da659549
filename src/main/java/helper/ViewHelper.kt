package helper

import android.view.View

/**
 * Where a tapped view sits on screen (left, top, width, height), packed into a string so the
 * image viewer can open from it.
 */
data class ViewHelper(val left: Int, val top: Int, val width: Int, val height: Int) {
    fun pack(): String = "$left,$top,$width,$height"

    companion object {
        @JvmStatic
        fun newInstance() = ViewHelper(0, 0, 0, 0)

        @JvmStatic
        fun from(view: View): ViewHelper {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            return ViewHelper(location[0], location[1], view.width, view.height)
        }

        /** A missing or malformed string gives the empty position. */
        @JvmStatic
        fun unpack(packed: String?): ViewHelper {
            val parts = packed?.split(",")?.mapNotNull { it.toIntOrNull() }
            return if (parts?.size == 4) ViewHelper(parts[0], parts[1], parts[2], parts[3]) else newInstance()
        }
    }
}
