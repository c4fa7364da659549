/*
 * Holds the current and new password as a Gson request body with capitalized JSON names.
 */
package com.welravia.mainapp.profile.model

import com.google.gson.annotations.SerializedName

open class PasswordChangeRequest(
    @SerializedName("CurrentPassword") private val currentPassword: String? = null,
    @SerializedName("NewPassword") val newPassword: String? = null
)
