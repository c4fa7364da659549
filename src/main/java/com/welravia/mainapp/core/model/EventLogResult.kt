/*
 * Load result carrying a list of Event2 items, null by default.
 */
package com.welravia.mainapp.core.model

import com.welravia.mainapp.eventlog.model.Event2

class EventLogResult
constructor(val events: List<Event2>? = null, successful: Boolean = true, error: Throwable? = null)
    : LoadResult(successful, error)
