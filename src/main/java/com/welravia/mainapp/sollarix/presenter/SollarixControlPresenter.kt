/*
 * Drives a room and device control list from a single repository source that reports a status
 * alongside optional data. The last non-null data is kept, so loading or error emissions without
 * data do not clear rooms already shown. Each emission pushes the rooms first, then sets the
 * progress, empty-list and error views according to the status. Device state changes and
 * thermostat taps are passed on to the repository and to the view.
 */
package com.welravia.mainapp.sollarix.presenter

import androidx.lifecycle.Observer
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.sollarix.model.Device2
import com.welravia.mainapp.sollarix.model.SollarixRepository
import com.welravia.mainapp.sollarix.model.SollarixStatus
import com.welravia.mainapp.sollarix.model.Room2
import com.welravia.mainapp.sollarix.view.RoutinesListView
import com.welravia.mainapp.sollarix.view.adapters.TimeTriggerListener
import com.welravia.src.R

class SollarixControlPresenter
    : BasePresenter<RoutinesListView>(), TimeTriggerListener {

    // Cached rooms; starts empty and is only overwritten when an emission carries data.
    private var controls: List<Room2> = listOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Error hidden and spinner on until the first emission arrives.
        viewState.showError(false)
        viewState.showProgress(true)
        SollarixRepository.getRooms().observe(this, Observer {
            val data = it.data
            if (data != null) controls = data
            viewState.showRooms(controls)

            when (it.status) {
                SollarixStatus.ERROR -> {
                    viewState.showProgress(false)
                    viewState.showEmptyListView(false)
                    // A full-screen error appears only when there are no cached rooms. A blank
                    // message falls back to the generic unknown-error text.
                    viewState.showError(controls.isEmpty(),
                        it.message.ifNotBlank { it } ?: getStringResource(R.string.error_unknown))
                    // Returning here skips the `showError(false)` at the end, which would
                    // otherwise hide the error just set.
                    return@Observer
                }
                SollarixStatus.LOADING -> {
                    // The spinner shows only on a first load; a refresh with rooms already cached
                    // keeps the list visible.
                    viewState.showProgress(controls.isEmpty())
                    viewState.showEmptyListView(false)
                }
                SollarixStatus.SUCCESS -> {
                    viewState.showProgress(false)
                    viewState.showEmptyListView(controls.isEmpty(), getStringResource(R.string.empty_list_sollarix_title),
                        getStringResource(R.string.empty_list_sollarix_description),
                        R.drawable.ic_no_devices)
                }
                else -> return@Observer
            }
            // Reached only after LOADING or SUCCESS, and clears any earlier error.
            viewState.showError(false)

        })
    }

    override fun onThermostatSelected(thermostatId: Long) {
        viewState.openThermostat(thermostatId)
    }

    override fun onDeviceStateChanged(device: Device2) {
        // If `setDeviceState` returns null, nothing is observed. Otherwise every result is ignored
        // by the no-op observer.
        SollarixRepository.setDeviceState(device)?.observe(this, EmptyObserver())
    }

    class EmptyObserver<T>: Observer<T> {
        override fun onChanged(t: T) {
        }
    }
}
