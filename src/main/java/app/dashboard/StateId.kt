package app.dashboard

import com.welravia.mainapp.home.view.adapters.CalendarAdapterListener

/** A spacer row before a dashboard section, keyed by the section's title string id. */
data class StateId(val id: Int) : CalendarAdapterListener
