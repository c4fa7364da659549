/*
 * Drives a routine list screen. On first attach it observes the repository's routine stream and
 * maps each Resource status to the progress, empty, list and error states of ListStateView. The
 * last non-null data is kept in routines, so later LOADING or ERROR emissions can still show it.
 * Remove and toggle pass the request to the repository; edit and add only navigate.
 */
package com.welravia.mainapp.sollarix.presenter

import androidx.lifecycle.Observer
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.sollarix.model.SollarixRepository
import com.welravia.mainapp.sollarix.model.SollarixRoutine
import com.welravia.mainapp.sollarix.model.SollarixStatus
import com.welravia.mainapp.sollarix.model.Resource
import com.welravia.mainapp.sollarix.view.ListStateView
import com.welravia.mainapp.sollarix.view.adapters.DeviceActionListener
import com.welravia.src.R

class SollarixRoutinesPresenter : BasePresenter<ListStateView>(), DeviceActionListener {

    /**
     * Holds the last routine list received; it starts empty and only non-null data replaces it.
     */
    private var routines = emptyList<SollarixRoutine>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showError(false)
        viewState.showProgress(true)
        SollarixRepository.getRoutines()
            .observe(this, Observer {
                val status = it.status
                val data = it.data
                val message = it.message
                data?.let { routines = data }
                // Every emission renders the cached list first, and the status branch then sets
                // the overlays.
                viewState.showList(routines)
                when (status) {
                    SollarixStatus.SUCCESS -> {
                        viewState.showProgress(false)
                        viewState.showEmptyListView(
                            routines.isEmpty(),
                            getStringResource(R.string.empty_list_sollarix_routine_title),
                            getStringResource(R.string.empty_list_sollarix_routine_description))
                        viewState.showError(false)
                    }
                    SollarixStatus.LOADING -> {
                        // The spinner shows only while nothing is cached, so a reload with three
                        // routines already shown keeps the list and hides progress.
                        viewState.showProgress(routines.isEmpty())
                        viewState.showEmptyListView(false)
                        viewState.showError(false)
                    }
                    SollarixStatus.ERROR -> {
                        viewState.showProgress(false)
                        viewState.showEmptyListView(false)
                        // The error view appears only when there is nothing to list; when
                        // ifNotBlank gives null, the text falls back to error_unknown.
                        viewState.showError(routines.isEmpty(), message.ifNotBlank { it } ?: getStringResource(R.string.error_unknown))
                    }
                    else -> {}
                }
            })
    }

    /**
     * The presenter does not change routines here; the list changes only through a new getRoutines
     * emission.
     */
    override fun onRoutineRemove(routine: SollarixRoutine) {
        SollarixRepository
            .deleteRoutine(routine.id)
            .observe(this, RoutineResultObserver())
    }

    fun onAddRoutineClicked() {
        viewState.openNewRoutine()
    }

    /**
     * Takes a Resource and throws it away, so a request can be observed against this presenter's
     * lifecycle.
     */
    class RoutineResultObserver<T> : Observer<Resource<T>> {
        override fun onChanged(result: Resource<T>) {
            // The result is not used.
        }
    }

    override fun onRoutineEdit(routine: SollarixRoutine) {
        viewState.openRoutineDetails(routine.id)
    }

    class RoutineActionObserver<T> : Observer<Resource<T>> {
        override fun onChanged(result: Resource<T>) {
            // The result is not used.
        }
    }

    /**
     * Sends the routine's current isEnabled value with its id, and the result is discarded.
     */
    override fun onRoutineToggled(routine: SollarixRoutine) {
        SollarixRepository
            .toggleRoutine(routine.id, routine.isEnabled)
            .observe(this, RoutineActionObserver())
    }
}
