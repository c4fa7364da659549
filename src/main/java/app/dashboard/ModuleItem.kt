/*
 * Holds a module with the count shown in its indicator and whether its row draws a divider.
 */
package app.dashboard

import com.welravia.mainapp.home.view.adapters.CalendarAdapterListener
import com.welravia.mainapp.modules.model.Module

internal class ModuleItem(
    val module: Module,
    val count: Int,
    val showDivider: Boolean
) : CalendarAdapterListener
