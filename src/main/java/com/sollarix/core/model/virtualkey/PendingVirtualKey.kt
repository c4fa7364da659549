package com.sollarix.core.model.virtualkey

import com.sollarix.core.model.accessoption.BuildingAccessOption

/** A guest's key being set up: dates yyyy-MM-dd, times HH:mm, days a 7-digit 0/1 string. */
data class PendingVirtualKey(
    var startDate: String? = null,
    var endDate: String? = null,
    var allDay: Boolean = true,
    var startTime: String? = null,
    var endTime: String? = null,
    var daysOfWeek: String = "1111111",
    var message: String? = null,
    var pendingAccessOptions: List<BuildingAccessOption> = emptyList()
)
