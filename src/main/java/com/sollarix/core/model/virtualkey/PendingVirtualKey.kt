package com.sollarix.core.model.virtualkey

import com.sollarix.core.model.accessoption.BuildingAccessOption

/** A guest's key being set up: dates yyyy-MM-dd, times HH:mm, days a 7-digit 0/1 string. */
data class PendingVirtualKey(
    var startDate: String = "",
    var endDate: String = "",
    var allDay: Boolean = true,
    var startTime: String = "",
    var endTime: String = "",
    var daysOfWeek: String = "1111111",
    var message: String? = null,
    var pendingAccessOptions: List<BuildingAccessOption> = emptyList()
)
