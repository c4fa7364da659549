/*
 * Shows the sensor-based trigger choices for a routine and passes button taps to the presenter.
 * The presenter answers through the OpenTimeTriggerView methods below, which set which buttons and
 * the progress bar are shown, or move on to the open-time trigger screen through the navigator.
 * The view-touching callbacks use view!!, so they only work between onCreateView and
 * onDestroyView.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.view.ListItemButtonWithHint
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.sollarix.model.SollarixTimeTrigger
import com.welravia.mainapp.sollarix.presenter.OpenTimeTriggerPresenter
import com.welravia.mainapp.sollarix.view.OpenTimeTriggerView
import com.welravia.mainapp.sollarix.view.TriggerScreenView
import com.welravia.src.R

class SollarixRoutineSensorTriggersFragment : BaseMvpFragment<TriggerScreenView>(), OpenTimeTriggerView {

  companion object {
    private val TAG = SollarixRoutineSensorTriggersFragment::class.java.simpleName
    fun getTag() = TAG
    fun newInstance() = SollarixRoutineSensorTriggersFragment()
  }

  /**
   * Must be assigned before either trigger button is tapped, because the listeners set in
   * onViewCreated read it at click time and an unset lateinit throws.
   */
  lateinit var presenter: OpenTimeTriggerPresenter

  override fun showButtons(showAnyMotion: Boolean, showEntryway: Boolean) {
    // Each flag maps true to VISIBLE and false to GONE, so a hidden button takes no space in the
    // layout.
    view!!.findViewById<ListItemButtonWithHint>(ViewIds.anyMotionTrigger).visibility = if (showAnyMotion) View.VISIBLE else View.GONE
    view!!.findViewById<ListItemButtonWithHint>(ViewIds.entrywayDoorTrigger).visibility = if (showEntryway) View.VISIBLE else View.GONE
  }

  override fun showOpenTimeTrigger(trigger: SollarixTimeTrigger) {
    // With no navigator the safe call skips the navigation and nothing happens.
    getNavigator()?.showOpenTimeTrigger(trigger)
  }

  override fun showProgress(displayProgress: Boolean) {
    view!!.findViewById<ProgressBar>(ViewIds.progress).visibility = if (displayProgress) View.VISIBLE else View.GONE
  }

  override fun getCallbacksClass() = TriggerScreenView::class.java

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_sollarix_routine_sensor_triggers, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The two buttons lead to different presenter calls: any-motion adds a motion trigger, and the
    // entryway button adds a door-opened trigger.
    view.findViewById<ListItemButtonWithHint>(ViewIds.anyMotionTrigger).setOnClickListener { presenter.addAnyMotionTrigger() }
    view.findViewById<ListItemButtonWithHint>(ViewIds.entrywayDoorTrigger).setOnClickListener { presenter.addAnyDoorOpenedTrigger() }
  }
}
