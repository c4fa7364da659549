/*
 * Offers a fixed menu of routine trigger kinds and sends each tap to the injected
 * SollarixPresenter. The presenter answers through the ExtendedTriggersView methods, which forward
 * navigation to the host's TriggersView listener. It also toggles the progress bar and button
 * visibility. The layout is inflated in onCreateView and the click handlers are wired in
 * onViewCreated, so each recreated view gets fresh handlers.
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
import com.welravia.mainapp.sollarix.presenter.SollarixPresenter
import com.welravia.mainapp.sollarix.view.ExtendedTriggersView
import com.welravia.mainapp.sollarix.view.TriggersView
import com.welravia.src.R
import javax.inject.Inject

class SollarixRoutineTriggerTypesFragment : BaseMvpFragment<TriggersView>(), ExtendedTriggersView {
    @Inject
    lateinit var presenter : SollarixPresenter


    override fun getCallbacksClass(): Class<TriggersView> = TriggersView::class.java

    companion object {
        /**
         * Public, unlike the private tags in the sibling fragments, so other code can use it.
         */
        val tag = SollarixRoutineTriggerTypesFragment::class.java.simpleName

        fun newInstance(): SollarixRoutineTriggerTypesFragment  {
            return SollarixRoutineTriggerTypesFragment()
        }
    }

    override fun showOpenTimeTrigger(trigger: SollarixTimeTrigger) {
        // Forwards to the host; nothing happens when no listener is attached.
        listener?.showOpenTimeTrigger(trigger)
    }

    override fun openSensorTriggers() {
        listener?.openSensorTriggers ()
    }

    override fun openDeviceTriggers() {
        listener?.openDeviceTriggers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sollarix_routine_trigger_types, container,
            false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The five buttons map one-to-one onto presenter calls: the time trigger, the second and
        // third buttons to the device and sensor handlers, then arriving and leaving home.
        view.findViewById<ListItemButtonWithHint>(ViewIds.timeTrigger).setOnClickListener {
            presenter.onTimeTriggerClicked()
        }

        view.findViewById<ListItemButtonWithHint>(ViewIds.secondTrigger).setOnClickListener {
            presenter.onDeviceTriggersClicked()
        }

        view.findViewById<ListItemButtonWithHint>(ViewIds.thirdTrigger).setOnClickListener {
            presenter.onSensorTriggersClicked()
        }

        view.findViewById<ListItemButtonWithHint>(ViewIds.arrivingHomeTrigger).setOnClickListener {
            presenter.onArrivingHomeClicked()
        }

        view.findViewById<ListItemButtonWithHint>(ViewIds.leavingHomeTrigger).setOnClickListener {
            presenter.onLeavingHomeClicked()
        }
    }

    override fun showProgress(show: Boolean) {
        // view!! requires a live view, so the presenter must not call this after onDestroyView.
        view!!.findViewById<ProgressBar>(ViewIds.progress).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showButtons(
        showSensorTriggers: Boolean,
        showArrivingHome: Boolean,
        showLeavingHome: Boolean
    ) {
        // The time trigger is always shown; only the home triggers follow their flags.
        view!!.findViewById<ListItemButtonWithHint>(ViewIds.timeTrigger).visibility = View.VISIBLE


        // GONE removes the button from layout, so the remaining buttons close the gap instead of
        // leaving empty space.
        view!!.findViewById<ListItemButtonWithHint>(ViewIds.arrivingHomeTrigger).visibility = if (showArrivingHome) View.VISIBLE else View.GONE
        view!!.findViewById<ListItemButtonWithHint>(ViewIds.leavingHomeTrigger).visibility = if (showLeavingHome) View.VISIBLE else View.GONE

    }
}
