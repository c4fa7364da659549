/*
 * Shows a bottom sheet where the user picks which calendar categories to show. The full category
 * list and an optional earlier selection go into the arguments bundle in newInstance. onCreate
 * reads them back, preferring saved state, and onSaveInstanceState writes them under the same
 * keys. The adapter reports each change through onSelectedCategoriesChanged, which keeps
 * selectedCategories and the select-all label in step. Done returns the selection to the target
 * fragment with RESULT_OK and closes the sheet.
 */
package com.welravia.mainapp.calendar.view.viewcontrollers.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welravia.mainapp.calendar.model.CalendarCategory2
import com.welravia.mainapp.calendar.view.adapters.CalendarCategoriesAdapter
import com.welravia.mainapp.calendar.view.adapters.CalendarEventsCallback
import com.welravia.src.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.android.synthetic.main.fragment_calendar_events_categories_filter.*

class CalendarCategoriesFilterFragment : BottomSheetDialogFragment(), CalendarEventsCallback {

  private var adapter: CalendarCategoriesAdapter? = null
  private var categories: List<CalendarCategory2> = emptyList()
  // Null means no selection is known yet, which is not the same as an empty list; a null selection
  // is never written to a bundle.
  private var selectedCategories: List<CalendarCategory2>? = null

  companion object Factory {
    private val logTag: String = CalendarCategoriesFilterFragment::class.java.simpleName

    fun newInstance(calendarCategories: List<CalendarCategory2>, selectedCategories: List<CalendarCategory2>?): CalendarCategoriesFilterFragment {
      return CalendarCategoriesFilterFragment().also {
        it.arguments = Bundle(1).apply {
          putParcelableArrayList("calendar_categories_arg", ArrayList(calendarCategories))
          selectedCategories?.let { putParcelableArrayList("selected_calendar_categories_arg", ArrayList(it)) }
        }
      }
    }

    fun getLogTag() = logTag

  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_calendar_events_categories_filter, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Selection is shown only when one was restored. Changes come back through onSelectedCategoriesChanged.
    adapter = CalendarCategoriesAdapter(categories, this@CalendarCategoriesFilterFragment)
    calendarCategoriesList.adapter = adapter
    selectedCategories?.let {
      adapter?.updateSelection(it)
      // The label compares sizes only: with 5 categories and 5 selected, it reads as hide all.
      updateSelectAllLabel(categories.size == it.size)
    }
    selectAllButton.setOnClickListener { onSelectAllClicked() }
    doneButton.setOnClickListener { onApplyClicked() }
  }

  override fun onSelectedCategoriesChanged(selectedCalendarCategories: List<CalendarCategory2>) {
    this@CalendarCategoriesFilterFragment.selectedCategories = selectedCalendarCategories
    updateSelectAllLabel(categories.size == selectedCalendarCategories.size)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (savedInstanceState ?: arguments)?.let {
      it.getParcelableArrayList<CalendarCategory2>("calendar_categories_arg")?.let {
        this@CalendarCategoriesFilterFragment.categories = it
      }
      it.getParcelableArrayList<CalendarCategory2>("selected_calendar_categories_arg")?.let {
        this@CalendarCategoriesFilterFragment.selectedCategories = it
      }
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.apply {
      putParcelableArrayList("calendar_categories_arg", ArrayList(categories))
      selectedCategories?.let { putParcelableArrayList("selected_calendar_categories_arg", ArrayList(it)) }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  private fun updateSelectAllLabel(isAllSelected: Boolean) {
    selectAllButton.text = getString(if (isAllSelected) R.string.calendar_categories_filter_hide_all else R.string.calendar_categories_filter_select_all)
  }

  private fun onSelectAllClicked() {
    // A null selection never equals the size, so the first press with nothing known selects every
    // category.
    val allSelected = categories.size == selectedCategories?.size
    updateSelectAllLabel(allSelected)
    // With 4 categories and 4 selected, the selection is cleared; any other count selects all 4.
    if (allSelected) {
      adapter?.updateSelection(emptyList())
    } else {
      adapter?.updateSelection(categories)
    }
  }

  private fun onApplyClicked() {
    val data = Intent()
    // If no selection was ever set, the intent carries no extra, and CalendarEventsFragment then
    // leaves its filter unchanged.
    selectedCategories?.let { data.putParcelableArrayListExtra("selected_calendar_categories_extra", ArrayList(it)) }
    // The request code is the one given through setTargetFragment; with no target the result is
    // dropped, but the sheet still closes.
    targetFragment?.onActivityResult(targetRequestCode, android.app.Activity.RESULT_OK, data)
    dismiss()
  }
}
