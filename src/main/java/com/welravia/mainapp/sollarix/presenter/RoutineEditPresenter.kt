/*
 * Edits one routine in place. On attach the view is filled from the routine, and name and
 * description edits go straight into that object. Save sends the routine to the repository and
 * waits for the outcome, and the save button is shown only while the name holds non-blank text.
 */
package com.welravia.mainapp.sollarix.presenter

import androidx.lifecycle.Observer
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.sollarix.model.SollarixRepository
import com.welravia.mainapp.sollarix.model.SollarixRoutine
import com.welravia.mainapp.sollarix.view.SollarixDescriptionView
import com.welravia.src.R

class RoutineEditPresenter(private val routine: SollarixRoutine) : BasePresenter<SollarixDescriptionView>() {

    /**
     * Whitespace-only names count as blank, so a name of three spaces keeps save off.
     */
    private fun updateSaveEnabled() {
        view.showSaveButton(routine.name.isNotBlank())
    }

    override fun onAttach() {
        super.onAttach()
        view.showSollarixDescription(routine.name, routine.description)
        updateSaveEnabled()
    }

    fun setDescription(description: String) {
        routine.updateDescription(description)
    }

    fun setName(name: String) {
        routine.updateName(name)
        updateSaveEnabled()
    }

    fun save() {
        view.showProgressIndicator(getStringResource(R.string.login_progress_dialog_message))
        val saveLiveData =
            if (routine.id == -1L) {
                SollarixRepository.createRoutine(routine)
            } else {
                SollarixRepository.updateRoutine(routine)
            }
        // Only a data value of exactly true counts as success. False or null shows the result's
        // message, or a generic error when that message is null.
        saveLiveData.observe(this, Observer { result ->
            view.hideProgressIndicator()
            if (result.data == true) {
                view.backToRoutinesList()
            } else {
                view.showError(result.message ?: getStringResource(R.string.error_unknown))
            }
        })
    }
}
