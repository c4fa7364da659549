/*
 * Builds the home dashboard list from stored state: a building row, then announcements, upcoming
 * events and modules sections, each with a header. The plain setters only store values, so
 * rebuildItems must run afterwards to publish them. The four count properties call rebuildItems
 * themselves when set. Section header clicks go through expandItem, which flips that section's
 * flag, reports it to the listener and rebuilds.
 */
package com.welravia.mainapp.home.view.adapters

import androidx.annotation.StringRes

import app.dashboard.AnnouncementDelegate
import app.dashboard.AnnouncementItem
import app.dashboard.BuildingDelegate
import app.dashboard.BuildingItem
import app.dashboard.ContentAnnouncementDelegate
import app.dashboard.ContentAnnouncementItem
import app.dashboard.ModuleDelegate
import app.dashboard.ModuleItem
import app.dashboard.SectionHeaderDelegate
import app.dashboard.ProxyState as SectionHeaderItem
import app.dashboard.SpacerDelegate
import app.dashboard.StateId
import app.dashboard.UpcomingEventsDelegate
import app.dashboard.UpcomingEventsItem

import com.welravia.mainapp.buildings.model.Building
import com.welravia.mainapp.bulletinboard.model.AnnouncementOld
import com.welravia.mainapp.calendar.model.CalendarEventItem
import com.welravia.mainapp.contentcreator.model.AnnouncementModel
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.core.utils.observableDidSet
import com.welravia.mainapp.core.view.adapters.delegateadapter.BaseListAdapter
import com.welravia.mainapp.core.view.adapters.delegateadapter.DelegatesManager
import com.welravia.mainapp.modules.model.Module
import com.welravia.mainapp.unitlookup.model.Occupant
import com.welravia.src.R

class DashboardAdapter : BaseListAdapter<CalendarAdapterListener> {

	/**
	 * Registers one delegate per row type. The section header delegate passes the clicked title
	 * resource to expandItem, and the other delegates forward clicks to listener methods.
	 */
	constructor(clickListener: HomeAdapterListener) : super(DelegatesManager()) {
		delegatesManager.addDelegates(
			SectionHeaderDelegate { expandItem(clickListener, it) },
			BuildingDelegate(clickListener::onSwitchBuildingsClick),
			AnnouncementDelegate(),
			ContentAnnouncementDelegate(clickListener::onContentCreatorSelected),
			UpcomingEventsDelegate(clickListener::onCalendarEventSelected),
			ModuleDelegate(clickListener::onModuleSelected),
			SpacerDelegate()
		)
	}

	private var canSwitchUnits: Boolean = false

	private var building: Building? = null

	/**
	 * Each count feeds the module row whose type matches it in rebuildItems.
	 */
	var repairRequestsCount: Int by observableDidSet(0) { rebuildItems() }

	var instructionsCount: Int by observableDidSet(0) { rebuildItems() }

	var deliveriesCount: Int by observableDidSet(0) { rebuildItems() }

	var postingsCount: Int by observableDidSet(0) { rebuildItems() }

	private var occupant: Occupant? = null

	private var modules: List<Module> = emptyList()

	private var contentAnnouncements: List<AnnouncementModel> = emptyList()

	private var announcements: List<AnnouncementOld> = emptyList()

	private var events: Map<Long, List<CalendarEventItem>> = emptyMap()

	/**
	 * These flags start expanded. Assigning them directly does not rebuild the list.
	 */
	var announcementsExpanded = true

	var modulesExpanded = true

	var eventsExpanded = true

	private var useContentAnnouncements: Boolean = false

	private var announcementsClickable = false

	fun rebuildItems() {
		val items = mutableListOf<CalendarAdapterListener>()

		// The takeIf check makes occupant!! non-null here. Without both a building and an
		// occupant, no building row appears.
		building?.takeIf { occupant != null }?.also { items += BuildingItem(canSwitchUnits, it, occupant!!) }

		// The section appears when either list has entries. useContentAnnouncements then decides
		// which list fills it.
		if (announcements.isNotEmpty() || contentAnnouncements.isNotEmpty()) {
			items += StateId(R.string.announcements_title)
			items += SectionHeaderItem(R.string.announcements_title, announcementsExpanded)

			if (announcementsExpanded) {
				items += if (useContentAnnouncements) {
					contentAnnouncements.mapIndexed { index, announcement ->
						ContentAnnouncementItem(announcement, showDivider = index < contentAnnouncements.size - 1,
							clickable = announcementsClickable)
					}
				} else {
					announcements.mapIndexed { index, announcement ->
						AnnouncementItem(announcement, showDivider = index < announcements.size - 1)
					}
				}

			}
		}

		// Events also need the is_event_section_enabled resource flag to be true, or the section
		// is dropped entirely.
		if (events.isNotEmpty() && applicationContext.resources.getBoolean(R.bool.is_event_section_enabled)) {
			items += StateId(R.string.upcoming_events)
			items += SectionHeaderItem(R.string.upcoming_events, eventsExpanded)

			if (eventsExpanded) {
				// Calling last() is safe because events was checked non-empty. Every item shows
				// a divider except the last.
				items += events.map { UpcomingEventsItem(it.key, it.value, true) }.apply {
					last().showDivider = false
				}
			}
		}

		if (modules.isNotEmpty()) {
			items += StateId(R.string.my_building)

			// When this resource flag is off, no header row exists, so no click can toggle
			// modulesExpanded.
			if (applicationContext.resources.getBoolean(R.bool.is_modules_header_exist)) {
				items += SectionHeaderItem(R.string.my_building, modulesExpanded)
			}

			if (modulesExpanded) {
				items += modules.mapIndexed { index, module ->
					val count = when (Module.Type.fromId(module.remoteId)) {
						Module.Type.MAINT_REQUEST -> repairRequestsCount
						Module.Type.FRONT_DESK -> instructionsCount
						Module.Type.DELIVERY -> deliveriesCount
						Module.Type.BULLETIN_BOARD -> postingsCount
						else -> 0
					}
					ModuleItem(module, count, index < modules.size - 1)
				}
			}
		}

		// Publishes the whole rebuilt list in a single submission.
		submitList(items)
	}

	/**
	 * Widens the inherited getItem to public so callers can read rows by position.
	 */
	public override fun getItem(position: Int): CalendarAdapterListener = super.getItem(position)

	/**
	 * This setter and the ones below only store state. Call rebuildItems afterwards to show the
	 * change.
	 */
	fun setOccupant(occupant: Occupant?) {
		this.occupant = occupant
	}

	fun setContentAnnouncements(announcements: List<AnnouncementModel>) {
		this.contentAnnouncements = announcements
	}

	fun setAnnouncements(announcements: List<AnnouncementOld>) {
		this.announcements = announcements
	}

	fun setModules(modules: List<Module>) {
		this.modules = modules
	}

	fun setEvents(events: Map<Long, List<CalendarEventItem>>) {
		this.events = events
	}

	fun setBuilding(building: Building?) {
		this.building = building
	}

	/**
	 * A title that matches no section changes no flag, but the list is still rebuilt.
	 */
	private fun expandItem(clickListener: HomeAdapterListener, @StringRes title: Int) {
		when (title) {
			R.string.upcoming_events -> {
				eventsExpanded = !eventsExpanded
				clickListener.onEventsExpandedChanged(eventsExpanded)
			}
			R.string.my_building -> {
				modulesExpanded = !modulesExpanded
				clickListener.onModulesExpandedChanged(modulesExpanded)
			}
			R.string.announcements_title -> {
				announcementsExpanded = !announcementsExpanded
				clickListener.onAnnouncementsExpandedChanged(announcementsExpanded)
			}
		}
		rebuildItems()
	}

	fun setUseContentAnnouncements(useContentAnnouncements: Boolean) {
		this.useContentAnnouncements = useContentAnnouncements
	}

	fun setCanSwitchUnits(canSwitchUnits: Boolean) {
		this.canSwitchUnits = canSwitchUnits
	}

	fun setAnnouncementsClickable(announcementsClickable: Boolean) {
		this.announcementsClickable = announcementsClickable
	}
}
