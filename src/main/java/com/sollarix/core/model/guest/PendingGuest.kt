package com.sollarix.core.model.guest

/** A guest being invited. */
data class PendingGuest(val firstName: String, val lastName: String, val email: String, var phone: String? = null)
