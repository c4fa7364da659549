/*
 * Checks a comment and stores it for one repair request as a COMMENT activity log entry, then
 * returns the view to the logs.
 */
package com.welravia.mainapp.requests.presenter

import app.requests.ui.ValidationMessageView
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.requests.model.ActivityLogEntry
import com.welravia.mainapp.requests.model.MaintenanceRequestRepository
import com.welravia.mainapp.requests.model.RequestActionType
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.src.R

class RepairRequestCommentPresenter(private val requestId: String) : BasePresenter<ValidationMessageView>() {

    fun submitComment(commentText: String) {
        // Blank text, including whitespace only, shows the message and adds no entry.
        if (commentText.isBlank()) {
            viewState.showValidationMessage(getStringResource(R.string.action_no_comment_error))
        } else {
            val occupant = UnitLookupRepository.getCurrentOccupant()
            // The author name is null when there is no current occupant; the raw text fills both
            // description and htmlText.
            val entry = ActivityLogEntry(description = commentText, authorName = occupant?.fullName,
                    htmlText = commentText, actionType = RequestActionType.COMMENT, requestId = requestId)
            // backToLogs runs right after addAction, without waiting for any result.
            MaintenanceRequestRepository.addAction(entry)
            viewState.backToLogs()
        }
    }
}
