package com.sollarix.core.service.response

/** JSON body of the smart-home cloud (fields as the Account entity). */
data class AccountResponse(
    val id: Long,
    val email: String?,
    val hasPassword: Boolean,
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val onboardingComplete: Boolean
)
