package app.dashboard

import androidx.annotation.StringRes
import com.welravia.mainapp.home.view.adapters.CalendarAdapterListener

/** A dashboard section header row: its title and whether the section is expanded. */
data class ProxyState(@StringRes val titleResId: Int, val isExpanded: Boolean) : CalendarAdapterListener
