/*
 * Shows the lifestyle modules and gates module selection by occupant type. On first attach it
 * subscribes to the lifestyle module stream on the io scheduler, receives each emission on the
 * main thread and registers the subscription through addDisposables. Selecting a module shows a
 * staff-access error for a non-resident occupant and otherwise hands the module back to the view.
 */
package com.welravia.mainapp.servicesandoffers.presenter

import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.modules.model.Module
import com.welravia.mainapp.modules.model.ModuleRepository
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.src.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lifestyle.LifestyleView

class LifestylePresenter : BasePresenter<LifestyleView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        ModuleRepository.observeLifestyleModules()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Runs once per emission, so the view gets every list the repository publishes
                    // while subscribed.
                    viewState.showModules(it)
                }.also { addDisposables(it) }
    }

    fun onModuleSelected(module: Module) {
        // Read at tap time rather than cached, so a change of occupant is seen on the next
        // selection.
        val occupant = UnitLookupRepository.getCurrentOccupant()
        // Only staff occupants are blocked; no occupant falls through to navigation
        if (occupant != null && !occupant.isResident) {
            viewState.showMessage(getStringResource(R.string.error_message_staff_access))
        } else {
            viewState.onModuleSelected(module)
        }
    }

}
