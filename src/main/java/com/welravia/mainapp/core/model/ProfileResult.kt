/*
 * Load result holding a NotificationPreferences profile, null by default, plus the inherited
 * success flag and error.
 */
package com.welravia.mainapp.core.model

import com.welravia.mainapp.profile.model.NotificationPreferences

class ProfileResult
constructor(val profile: NotificationPreferences? = null,
            successful: Boolean = true,
            error: Throwable? = null)
    : LoadResult(successful, error)
