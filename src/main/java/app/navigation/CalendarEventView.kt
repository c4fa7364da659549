/*
 * Builds a dashboard row in code, without a layout file: two stacked TextViews, subject above
 * time, whose text the two properties read and write.
 */
package app.navigation

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

/** One upcoming event row on the dashboard: its subject and its time range. */
class CalendarEventView(context: Context) : LinearLayout(context) {
    private val subjectView = TextView(context)
    private val timeView = TextView(context)

    /**
     * TextView turns a null value into empty text, so after setting null the getter returns ""
     * rather than null.
     */
    var subject: String?
        get() = subjectView.text?.toString()
        set(value) { subjectView.text = value }

    var time: String?
        get() = timeView.text?.toString()
        set(value) { timeView.text = value }

    init {
        orientation = VERTICAL
        // Converts 8dp to pixels. For example, at density 2 the sides get 16 px and the top and
        // bottom get 8 px.
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        isClickable = true
        addView(subjectView)
        addView(timeView)
    }
}
