package app.view.spinner

import java.util.Date

/**
 * One row of an activity log: a coloured title and subtitle with its date. [default] and
 * [current] mark entries that can be retried or are being retried.
 */
data class ActivityLogItem(
    val id: String?,
    val createdDate: Date?,
    val colorInt: Int,
    val title: String?,
    val subtitle: String?,
    val default: Boolean,
    val current: Boolean
) {
    /** The entry's date (the log is sorted by it). */
    val date: Date? get() = createdDate
}
