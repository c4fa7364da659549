package app.frontdesk.callbacks

/**
 * One row of an access-point list: isSelected marks a favourite, isAvailable an opening in progress.
 */
data class AccessPoint(val id: String, val name: String?, val isSelected: Boolean, val isAvailable: Boolean)
