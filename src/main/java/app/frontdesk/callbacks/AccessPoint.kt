package app.frontdesk.callbacks

/**
 * One row of an access-point list: isFavourite marks a favourite, isOpening an opening in progress.
 */
data class AccessPoint(val id: String, val name: String?, val isFavourite: Boolean, val isOpening: Boolean)
