/*
 * Shows calendar events as an agenda list with a month view that can be expanded above it, acting
 * as the view for CalendarEventsPresenter. onCreateView puts a toggle into the activity's toolbar
 * container, and onDestroyView removes it and disposes the presenter. Categories from the
 * presenter decide whether the filter menu item is shown; the filter sheet opens with request code
 * 1, and its result goes back to the presenter. The presenter drives the other overrides: agenda,
 * calendar data, title, selected day, scrolling and errors.
 */
package com.welravia.mainapp.calendar.view.viewcontrollers.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.core.view.updateLayoutParams
import com.welravia.mainapp.calendar.model.CalendarCategory2
import com.welravia.mainapp.calendar.model.CalendarCategoryRepository
import com.welravia.mainapp.calendar.model.CalendarEventItem
import com.welravia.mainapp.calendar.model.CalendarEventRepository
import com.welravia.mainapp.calendar.presenter.CalendarEventsPresenter
import com.welravia.mainapp.calendar.view.CalendarBaseView
import com.welravia.mainapp.calendar.view.CalendarView
import com.welravia.mainapp.calendar.view.adapters.AgendaAdapter
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.getDrawableOrNull
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.src.R
import kotlinx.android.synthetic.main.fragment_calendar_events.*
import org.koin.core.KoinComponent
import org.koin.core.get

class CalendarEventsFragment : BaseMvpFragment<CalendarBaseView>(), CalendarView, AgendaAdapter.OnEventClickListener, KoinComponent {

  companion object Factory {
    fun newInstance(): CalendarEventsFragment {
      return CalendarEventsFragment()
    }
  }

  /**
   * Must be assigned before onViewCreated, which binds its method references; reading it earlier
   * throws UninitializedPropertyAccessException.
   */
  lateinit var presenter: CalendarEventsPresenter

  private var toggleContainer: ViewGroup? = null
  private var calendarToggle: CheckedTextView? = null
  /**
   * The last selection applied from the filter sheet, handed back when the sheet reopens; null
   * until the first result arrives.
   */
  private var selectedCategories: List<CalendarCategory2>? = null
  private var categories: List<CalendarCategory2> = emptyList()
  private val agendaAdapter = AgendaAdapter()
  private val calendarAdapter = CalendarEventsPresenter.EventsByMonthAdapter()

  override fun getCallbacksClass(): Class<CalendarBaseView> {
    return CalendarBaseView::class.java
  }

  protected fun createPresenter(): CalendarEventsPresenter {
    return CalendarEventsPresenter(get<CalendarEventRepository>(), get<CalendarCategoryRepository>())
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The container belongs to the activity; if it is missing, the toggle is inflated but never
    // attached.
    toggleContainer = activity?.findViewById<ViewGroup>(R.id.toolbarContainer)
    calendarToggle = inflater.inflate(R.layout.view_calendar_toggle, toggleContainer, false) as CheckedTextView
    toggleContainer?.addView(calendarToggle)

    return inflater.inflate(R.layout.fragment_calendar_events, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    agendaAdapter.onEventClickListener = this

    calendarAgenda.adapter = agendaAdapter
    calendarAgenda.setHasFixedSize(true)
    calendarAgenda.layoutManager = CalendarEventsPresenter.AgendaLinearLayoutManager(requireContext())

    calendarByMonthView.setCalendarAdapter(calendarAdapter)
    calendarByMonthView.setOffscreenPageLimit(2)
    // Day selection and page title changes in the month view go straight to the presenter.
    calendarByMonthView.setChangeListeners(
        presenter::setSelectedDay,
        presenter::showTitleForMillis
    )

    // Starts with no months; real months arrive through showCalendar.
    calendarByMonthView.setupViewWithMonthsInYear(emptyList())
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_calendar_events, menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == R.id.categoriesFilter) {
      CalendarCategoriesFilterFragment.newInstance(categories, selectedCategories).also {
        // Request code 1 matches the only branch in onActivityResult.
        it.setTargetFragment(this, 1)
        fragmentManager?.let { manager ->
          it.show(manager, CalendarCategoriesFilterFragment.getLogTag())
        }
      }
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    // Hidden until setCalendarCategories supplies a non-empty list; its invalidateOptionsMenu call
    // makes this run again.
    menu.findItem(R.id.categoriesFilter).isVisible = categories.isNotEmpty()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        1 -> {
          data?.run {
            // A missing extra leaves both the stored selection and the presenter's filter
            // unchanged.
            getParcelableArrayListExtra<CalendarCategory2>("selected_calendar_categories_extra")?.let { selected ->
              selectedCategories = selected
              presenter.observeCalendarEventsByCategories(selected, false)
            }
          }
        }
      }
    }
  }

  override fun onDestroyView() {
    // Clears every child of the shared toolbar container, not just the toggle.
    toggleContainer?.removeAllViews()
    presenter.dispose()
    presenter.disposeEventObservable()
    super.onDestroyView()
  }

  override fun setToolbarEnabled(isEnabled: Boolean) {
    calendarToggle?.run {
      if (isEnabled) {
        // The icon follows the current expanded state; clicks go through the presenter rather than
        // toggling the view directly.
        setCheckMarkDrawable(if (isChecked) R.drawable.ic_expand_less_white_24dp else R.drawable.ic_expand_more_white_24dp)
        setOnClickListener(::onToggleClicked)
      } else {
        checkMarkDrawable = null
        setOnClickListener(null)
        // Disabling while expanded collapses the view: toggleCalendar(false) flips isChecked to
        // false and clears the icon.
        if (isChecked) {
          toggleCalendar(false)
        }
      }
    }
  }

  override fun setCalendarCategories(calendarCategories: List<CalendarCategory2>) {
    this.categories = calendarCategories
    activity?.invalidateOptionsMenu()
  }

  override fun showTitle(title: String) {
    // The activity title is blanked so that the toggle text serves as the title.
    activity?.title = ""
    calendarToggle?.text = title
  }

  override fun showAgenda(items: List<app.view.spinner.AgendaItem<CalendarEventItem>>) {
    emptyListView.hide()
    calendarAgenda.show()
    agendaAdapter.events = items
  }

  override fun smoothScrollAgenda(position: Int) {
    // Posting defers the scroll until pending layout, such as from showAgenda, has run.
    calendarAgenda?.post { calendarAgenda?.smoothScrollToPosition(position) }
  }

  override fun scrollAgenda(position: Int) {
    calendarAgenda?.scrollToPosition(position)
  }

  override fun toggleCalendar(show: Boolean) {
    calendarToggle?.let { toggleView ->
      toggleView.toggle()
      if (toggleView.isChecked) {
        analytics.logAnalyticsEvent("Expand_Calendar")
      }
      toggleView.checkMarkDrawable = if (show) {
        getDrawableOrNull(if (toggleView.isChecked) R.drawable.ic_expand_less_white_24dp else R.drawable.ic_expand_more_white_24dp)
      } else {
        null
      }

      // When expanded, the agenda slides down by month_view_height to uncover the month view; when
      // collapsed, it slides back to 0.
      calendarAgenda.animate()
          .translationY(if (toggleView.isChecked) resources.getDimensionPixelSize(R.dimen.month_view_height).toFloat() else 0f)
          .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
              super.onAnimationStart(animation)
              // On expand, the month view is shown at the start so it is uncovered as the agenda
              // moves. On collapse, the agenda first grows by the month height so no gap opens as
              // it slides up.
              if (toggleView.isChecked) {
                calendarByMonthView.show()
              } else {
                calendarAgenda.updateLayoutParams {
                  height = calendarAgenda.height + resources.getDimensionPixelSize(R.dimen.month_view_height)
                }
              }
            }

            override fun onAnimationEnd(animation: Animator) {
              super.onAnimationEnd(animation)
              // After a collapse, the month view becomes INVISIBLE and keeps its layout space.
              // After an expand, the agenda shrinks by the month height: 1000px with a 300px month
              // becomes 700px, and the next collapse restores 1000px.
              if (toggleView.isChecked.not()) {
                calendarByMonthView.visibility = View.INVISIBLE
              } else {
                calendarAgenda.updateLayoutParams {
                  height = calendarAgenda.height - resources.getDimensionPixelSize(R.dimen.month_view_height)
                }
              }
              // Set at the end of every run, so the agenda is raised in z whichever way it moved.
              calendarAgenda.z = resources.getDimension(R.dimen.padding_x2)
            }
          })
          .start()
    }
  }

  override fun setSelectedDay(time: Long) {
    calendarByMonthView.setSelectedDay(time)
  }

  override fun showCalendar(items: SparseArray<SparseArray<List<CalendarEventItem>>>, intervalMonthsMillis: List<Long>) {
    // The data is set before the months so the month pages are built with it.
    calendarAdapter.eventsByDate = items
    calendarByMonthView.setMonths(intervalMonthsMillis)
  }

  override fun onEventClick(event: CalendarEventItem) {
    presenter.onEventClicked(event)
  }

  override fun openCalendarEventDetails(eventId: String?, occurrenceId: String?) {
    // With no listener attached, the request is dropped.
    getListener()?.openCalendarEventDetails(eventId, occurrenceId)
  }

  /**
   * The error swaps the agenda for the empty-state view; showAgenda swaps them back.
   */
  override fun showErrorDialog(title: String, description: String, drawableId: Int) {
    emptyListTitle.text = title
    emptyListDescription.text = description
    emptyListImage.setImageResource(drawableId)
    emptyListView.show()
    calendarAgenda.hide()
  }

  private fun onToggleClicked(view: View) {
    presenter.toggleCalendar()
  }
}
