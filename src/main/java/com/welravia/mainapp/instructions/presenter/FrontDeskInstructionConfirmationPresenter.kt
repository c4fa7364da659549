/*
 * Shows a confirmation for one front desk instruction: on first attach it loads the instruction by
 * id, builds the confirmation text and shows it, while a snackbar appears at once. Refresh only
 * tells the view that the confirmation is done.
 */
package com.welravia.mainapp.instructions.presenter

import com.welravia.mainapp.core.presenter.RefreshablePresenter
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.instructions.model.FrontDeskInstructionsRepository
import com.welravia.src.R
import io.reactivex.android.schedulers.AndroidSchedulers

class FrontDeskInstructionConfirmationPresenter(
    private val instructionId: String,
    private val frontDeskInstructionsRepository: FrontDeskInstructionsRepository
) : RefreshablePresenter() {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDisposables(
            frontDeskInstructionsRepository.getFrontDeskInstruction(instructionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { instruction ->
                        var text = getStringResource(R.string.instruction_confirmation_text)
                        // The type's description is added after a blank line only when the type is
                        // present, has descriptions enabled and the description is not blank;
                        // otherwise only the base text is shown.
                        instruction.type
                            ?.takeIf { it.isDescriptionEnabled }
                            ?.description
                            ?.takeIf { it.isNotBlank() }
                            ?.let {
                                text += "\n\n$it"
                            }
                        viewState.showConfirmation(text)
                    }, {
                        // errors are ignored
                    }
                )
        )
        // This does not wait for the load, so the snackbar still appears when loading fails and
        // the error is swallowed without any confirmation text.
        viewState.showSnackbar(R.string.confirmation_message_instruction)
    }

    /**
     * Nothing is reloaded here.
     */
    override fun refresh() {
        viewState.onConfirmed()
    }
}
