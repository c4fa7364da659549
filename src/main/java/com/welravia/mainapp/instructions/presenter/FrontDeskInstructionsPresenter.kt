/*
 * Drives the front desk instruction list by combining the instruction and type streams under the
 * current beta flag, then showing either the list or an empty-state dialog, while network state is
 * shown as loading. A tapped instruction is held as the selection until the user confirms expiry.
 * Expiry sets its expiration to yesterday's end and saves it with the last seen beta flag. Other
 * actions open details, photos or the new-instruction screen.
 */
package com.welravia.mainapp.instructions.presenter

import android.view.View
import com.welravia.mainapp.betaflag.model.BetaFlagsStore
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.NetworkMonitor
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.getYesterdayEndTime
import com.welravia.mainapp.instructions.model.FrontDeskInstruction2
import com.welravia.mainapp.instructions.model.FrontDeskInstructionType
import com.welravia.mainapp.instructions.model.FrontDeskInstructionTypesRepository
import com.welravia.mainapp.instructions.model.FrontDeskInstructionsRepository
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.src.R
import frontdesk.FrontDeskInstructionsListener
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import p2.ViewHelper
import app.view.spinner.AttachmentItem

class FrontDeskInstructionsPresenter(
    private val frontDeskInstructionsRepository: FrontDeskInstructionsRepository,
    private val frontDeskInstructionTypesRepository: FrontDeskInstructionTypesRepository,
    private val betaRepository: BetaFlagsStore
) : BasePresenter<FrontDeskInstructionsListener>() {
    /**
     * Set by selectInstruction and cleared after expiry or by clearSelection; while it is null,
     * expireSelectedInstruction saves nothing.
     */
    private var selectedInstruction: FrontDeskInstruction2? = null
    /**
     * Stays false until betaFlagC first emits.
     */
    private var betaEnabled: Boolean = false

    /**
     * The latest beta flag is kept so expireSelectedInstruction can pass it on. Each flag emission
     * starts a new combined stream of instructions and types.
     */
    private fun loadData() {
        val subscription = betaRepository.betaFlagC
            .switchMap { isEnabled ->
                betaEnabled = isEnabled

                // switchMap drops the previous combined stream when the flag changes;
                // combineLatest emits only after both repositories have emitted once, then again
                // on each change of either.
                Flowable.combineLatest(
                    frontDeskInstructionsRepository.observeFrontDeskInstructions(),
                    frontDeskInstructionTypesRepository.observeFrontDeskInstructionTypes(),
                    { instructions: List<FrontDeskInstruction2>, types: List<FrontDeskInstructionType> ->

                        InstructionsState(
                            instructions,
                            types.any { it.isActive }
                        )
                    })
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // For example, with no instructions and at least one active type, the dialog uses
                // the add description; with no active type, it uses the add-disabled text and the
                // new-instruction button is hidden.
                if (it.instructions.isEmpty()) {
                    val description = if (it.addEnabled)
                        R.string.empty_list_instructions_description
                    else
                        R.string.empty_list_instructions_description_add_disabled

                    viewState.showErrorDialog(
                        getStringResource(R.string.empty_list_instructions_title),
                        getStringResource(description),
                        R.drawable.ic_no_instructions
                    )
                } else {
                    viewState.show(it.instructions)
                }
                // The button and the count are updated on each emission, whichever of the list or
                // the dialog was shown.
                viewState.showNewInstructionButton(it.addEnabled)
                viewState.showInstructionsCount(it.instructions.size)
            }
        addDisposables(
            subscription,
            NetworkMonitor.getNetworkFlowable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewState.setLoading(it)
                }
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    fun clearSelection() {
        selectedInstruction = null
    }

    fun selectInstruction(instruction: FrontDeskInstruction2) {
        selectedInstruction = instruction
        viewState.showExpireConfirmation()
    }

    fun expireSelectedInstruction() {
        selectedInstruction?.apply {
            // The instance passed to selectInstruction is changed in place before it is saved.
            expirationDate = getYesterdayEndTime()
            frontDeskInstructionsRepository.updateFrontDeskInstruction(betaEnabled, this)
        }

        // The selection is cleared even when nothing was selected, so a repeated call saves
        // nothing.
        selectedInstruction = null
    }

    fun openInstruction(instruction: FrontDeskInstruction2) {
        viewState.openFrontDeskInstructionDetails(instruction.id)
    }

    fun checkOccupantAccess() {
        // Nothing happens when no current occupant is known. Restricted occupants get the staff or
        // read-only message depending on isReadOnly, and others open the new-instruction screen
        // with false.
        UnitLookupRepository.getCurrentOccupant()?.let { occupant ->
            if (occupant.isRestricted) {
                val errorMessage = if (!occupant.isReadOnly) {
                    R.string.error_message_staff_access
                } else {
                    R.string.error_message_read_only_access
                }
                viewState.showStaffMessage(getStringResource(errorMessage))
            } else {
                viewState.openNewFrontDeskInstruction(false)
            }
        }
    }

    fun openInstructionPhoto(view: View, instruction: FrontDeskInstruction2) {
        // The old photo's image URL is preferred, then the new photo's local URI, then its read
        // URL; if none is set, an empty string is passed.
        val url = instruction.photoOld?.imageUrl
                ?: instruction.photo?.localUri ?: instruction.photo?.readUrl

        viewState.openInstructionPhoto(
            ViewHelper.from(view),
            listOf(AttachmentItem(url ?: "", null))
        )
    }

    private class InstructionsState(
        val instructions: List<FrontDeskInstruction2>,
        val addEnabled: Boolean
    )
}
