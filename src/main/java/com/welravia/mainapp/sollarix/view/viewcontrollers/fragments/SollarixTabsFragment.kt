/*
 * Hosts the four smart-home tabs and adds a unit-selection toggle into the activity's toolbar. The
 * presenter drives the screen through the view interfaces. Most navigation calls are passed
 * straight to the navigator, and unit and menu choices are shown in ListBottomSheetDialog with
 * target request codes 1 and 2. Those picks come back through onActivityResult and go to the
 * presenter by index. The lifecycle order matters: accessibilityManager is set in onCreate and
 * read in onViewCreated, the toggle is added in onCreateView and removed in onDestroyView, and
 * syncBar only exists after onViewCreated.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.CheckedTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.getDrawableOrNull
import com.welravia.mainapp.core.utils.hasNoAccessibilityServices
import contract.AmenityModuleContract
import com.welravia.mainapp.core.view.BLSnackBar
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseModelFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.ListBottomSheetDialog
import com.welravia.mainapp.home.view.SyncSnackBarBehavior
import com.welravia.mainapp.sollarix.presenter.SollarixTabsPresenter
import com.welravia.mainapp.sollarix.view.FullNavigationView
import com.welravia.mainapp.sollarix.view.GuestAccessNavigationView
import com.welravia.mainapp.sollarix.view.SollarixMenuView
import com.welravia.mainapp.sollarix.view.RoutineEditView
import com.welravia.mainapp.sollarix.view.SceneNavigationView
import com.welravia.mainapp.sollarix.view.ThermostatView2
import com.welravia.src.R

class SollarixTabsFragment : BaseModelFragment<FullNavigationView>(),
  SollarixMenuView, ThermostatView2, GuestAccessNavigationView, SceneNavigationView,
  RoutineEditView {

  /**
   * onPrepareOptionsMenu reads this as well as click handlers, so it must be assigned before the
   * options menu is first prepared.
   */
  lateinit var presenter: SollarixTabsPresenter

  /**
   * Assigned in onViewCreated, so calling showConnectionBar earlier throws on the uninitialized
   * lateinit.
   */
  private lateinit var syncBar: BLSnackBar
  private lateinit var accessibilityManager: AccessibilityManager

  /**
   * Belongs to the activity's layout, not this fragment's, which is why the toggle added to it
   * must be removed in onDestroyView.
   */
  private var toolbarContainer: ViewGroup? = null
  /**
   * Stays null until onCreateView, so the safe calls make the unit methods do nothing before then.
   */
  private var calendarToggle: CheckedTextView? = null

  companion object {

    private val TAG = SollarixTabsFragment::class.java.simpleName

    fun getTag() = TAG

    fun newInstance() = SollarixTabsFragment()
  }

  override fun openNewGuestScreen() {
    getNavigator()?.openNewGuestScreen()
  }

  override fun showConnectionBar(show: Boolean) {
    if (show) {
      syncBar.showFailure(getString(R.string.error_lost_connection))
    } else {
      syncBar.dismiss()
    }
  }

  override fun enableUnitSwitch(enabled: Boolean) {
    calendarToggle?.isEnabled = enabled
    // Removing the check mark drawable when disabled hides the expand arrow along with blocking
    // taps.
    calendarToggle?.setCheckMarkDrawable(if (enabled) getDrawableOrNull(R.drawable.ic_expand_more_white_24dp) else null)

    if (enabled) {
      // Clearing the listener when disabled stops taps from opening the unit list while switching
      // is not allowed.
      calendarToggle?.setOnClickListener { presenter.showResidencyList() }
    } else {
      calendarToggle?.setOnClickListener(null)
    }
  }

  override fun getCallbacksClass() = FullNavigationView::class.java

  override fun openReshareGuestAccessScreen(entryCodeId: Long) {
    getNavigator()?.openReshareGuestAccessScreen(entryCodeId)
  }

  override fun showCurrentUnitName(currentUnitName: String) {
    // Clearing the title leaves the unit name in the toggle as the only header text, and
    // hideCurrentUnitName puts the title back.
    activity?.title = null // remove toolbar title
    calendarToggle?.text = currentUnitName
    calendarToggle?.visibility = View.VISIBLE
  }

  override fun openNewRoutine() {
    getNavigator()?.openNewRoutine()
  }

  override fun tabFragments(): List<BaseFragment<out AmenityModuleContract>> {
    // List order sets the tab positions: control is 0, guests 1, scenes 2 and routines 3.
    return listOf(
        SollarixControlFragment.newInstance(),
        SollarixGuestsFragment.newInstance(),
        SollarixScenesFragment.newInstance(),
        SollarixRoutinesFragment.newInstance()
    )
  }

  override fun openRoutineDetails(routineId: Long) {
    getNavigator()?.openRoutineDetails(routineId)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    activity?.setTitle(R.string.sollarix_smart_home)
    // Stays hidden until the presenter calls showCurrentUnitName.
    calendarToggle?.visibility = View.GONE
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // A cancelled dialog gives a result other than RESULT_OK and is ignored before any index is
    // read.
    if (resultCode != Activity.RESULT_OK) return

    // 1 = unit list, 2 = menu options
    when (requestCode) {
      1 -> {
        // A missing extra or null data both become -1 and are skipped. For example, picking the
        // third unit gives 2, and the call becomes onResidencySelected(2).
        val selectedPosition = data?.getIntExtra(ListBottomSheetDialog.getItemIndexExtraKey(), -1) ?: -1
        if (selectedPosition > -1) {
          presenter.onResidencySelected(selectedPosition)
        }
      }
      2 -> {
        val selectedPosition = data?.getIntExtra(ListBottomSheetDialog.getItemIndexExtraKey(), -1) ?: -1
        if (selectedPosition > -1) {
          presenter.onMenuOptionSelected(selectedPosition)
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)

    // The cast is to a non-null type, so this expects the fragment to already have a context in
    // onCreate.
    accessibilityManager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_sollarix, menu)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    toolbarContainer = activity?.findViewById(R.id.toolbarContainer)
    // attachToRoot is false so the toggle is not added twice, since it is added by hand below with
    // its own params.
    calendarToggle = inflater.inflate(R.layout.view_calendar_toggle, toolbarContainer, false) as CheckedTextView

    // The container's own params are cast to Toolbar.LayoutParams, set to centre horizontally and
    // then passed to addView, so the same params object serves both. The cast throws if the
    // container is not inside a Toolbar.
    val layoutParams = toolbarContainer?.layoutParams as Toolbar.LayoutParams
    layoutParams.gravity = Gravity.CENTER_HORIZONTAL
    toolbarContainer?.addView(calendarToggle, layoutParams)

    return inflater.inflate(R.layout.fragment_sollarix_tabs, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Without this removal, each new onCreateView would add one more toggle to the activity's
    // toolbar.
    toolbarContainer?.removeView(calendarToggle)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Only the overflow item is handled here; other items go to the default handling.
    if (item.itemId == R.id.sollarix_more) {
      presenter.showMenuOptions()
      return true
    }

    return super.onOptionsItemSelected(item)
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    val menuItem = menu.findItem(R.id.sollarix_more)

    // The item shows only while the presenter reports a connection. updateMenu runs this again
    // through invalidateOptionsMenu.
    menuItem.isVisible = presenter.isConnected()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val accessibilityManager = accessibilityManager
    // The custom snack bar behaviour is set on the pager only when no accessibility services are
    // running; otherwise its layout params stay unchanged.
    if (hasNoAccessibilityServices(accessibilityManager))
    {
      // The safe cast skips the behaviour change if the pager is not a direct CoordinatorLayout
      // child.
      val clp = view.findViewById<ViewPager>(ViewIds.viewPager).layoutParams as? CoordinatorLayout.LayoutParams
      if (clp != null) {
        clp.behavior = SyncSnackBarBehavior(context!!, null)
        // requestLayout makes the new behaviour take effect on the current layout.
        view.findViewById<ViewPager>(ViewIds.viewPager).requestLayout()
      }
    }

    val coordinatorLayout = view.findViewById<CoordinatorLayout>(ViewIds.sollarixTabsFragmentContainer)
    // The snack bar is attached to the fragment's coordinator so the pager's behaviour can react
    // to it.
    syncBar = BLSnackBar(coordinatorLayout)
  }

  override fun hideCurrentUnitName() {
    activity?.setTitle(R.string.sollarix_smart_home)
    calendarToggle?.text = null
    calendarToggle?.visibility = View.GONE
  }

  override fun showUnitList(unitNames: List<String>) {
    val unitFragment = ListBottomSheetDialog.newInstance(getString(R.string.sollarix_select_unit), ArrayList(unitNames))
    // Request code 1 sends the chosen index to onResidencySelected in onActivityResult.
    unitFragment.setTargetFragment(this, 1)

    fragmentManager?.let { unitFragment.show(it, ListBottomSheetDialog.getLogTag()) }
  }

  override fun showMenuOptions(options: List<String>) {
    val menuFragment = ListBottomSheetDialog.newInstance(null, ArrayList(options))
    // Request code 2 sends the chosen index to onMenuOptionSelected. This dialog has no title.
    menuFragment.setTargetFragment(this, 2)

    fragmentManager?.let { menuFragment.show(it, ListBottomSheetDialog.getLogTag()) }
  }

  override fun refreshScreen() {
    getNavigator()?.refreshScreen()
  }

  override fun openThermostat(thermostatId: Long) {
    getNavigator()?.openThermostat(thermostatId)
  }

  override fun dismissMenuOptions() {
    // Both dialogs use the same tag, so whichever ListBottomSheetDialog is registered under it
    // gets dismissed.
    val menuFragment = fragmentManager?.findFragmentByTag(ListBottomSheetDialog.getLogTag()) as? ListBottomSheetDialog
    menuFragment?.dismiss()
  }

  override fun updateMenu() {
    activity?.invalidateOptionsMenu()
  }

  override fun openSceneDetailsScreen(sceneId: Long) {
    getNavigator()?.openSceneDetailsScreen(sceneId)
  }

  override fun openNewSceneScreen() {
    getNavigator()?.openNewSceneScreen()
  }
}
