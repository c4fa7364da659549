package com.welravia.mainapp.eventlog.view.adapters

import androidx.recyclerview.widget.DiffUtil
import com.welravia.mainapp.eventlog.model.EventLogEntry

/** A row that shows one event log entry. */
open class EventLogItem(val eventLog: EventLogEntry) : BaseEventLogAdapter() {
    override val id: String get() = eventLog.id

    override fun isActive(): Boolean = eventLog.isActive()
}

/** The plain (non-barcode) event log row. */
class EventLogHeaderItem(eventLog: EventLogEntry) : EventLogItem(eventLog)

/** Rows are the same when their ids match; their content when the row kind and authorization state match. */
class EventLogItemDiffCallback : DiffUtil.ItemCallback<BaseEventLogAdapter>() {
    override fun areItemsTheSame(oldItem: BaseEventLogAdapter, newItem: BaseEventLogAdapter) =
        oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: BaseEventLogAdapter, newItem: BaseEventLogAdapter): Boolean {
        val old = (oldItem as? EventLogItem)?.eventLog ?: return oldItem.isActive() == newItem.isActive()
        val new = (newItem as EventLogItem).eventLog
        return old.isActive() == new.isActive() && old.isAuthorizationEnabled() == new.isAuthorizationEnabled() &&
            old.isAuthorized() == new.isAuthorized() && old.getAuthorizationDate() == new.getAuthorizationDate() && old.getAuthorizedName() == new.getAuthorizedName()
    }
}
