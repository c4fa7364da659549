package com.welravia.mainapp.bulletinboard.presenter

import com.welravia.mainapp.bulletinboard.model.BulletinBoardComment
import com.welravia.mainapp.bulletinboard.model.BulletinBoardPosting
import com.welravia.mainapp.bulletinboard.model.BulletinBoardRepository
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.src.R
import app.bulletinboard.view.CommentsFormView
import java.util.Date
import io.reactivex.android.schedulers.AndroidSchedulers

class NewCommentPresenter(private val postingId: String) : BasePresenter<CommentsFormView>() {
    /* Posting in question */
    private var posting: BulletinBoardPosting? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Postings that are not editable never set posting, so no instruction is shown and
        // isResidentLogin falls back to false.
        val disposable = BulletinBoardRepository.bulletinBoardPosting(postingId)
            .filter { it.isEditable }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ posting ->
                this.posting = posting
                viewState.showInstruction(posting.category?.description)
            }, {
                // On a load error posting stays null, as for postings that are not editable.
            })
        addDisposables(disposable)
    }

    /**
     * How to add a comment on a posting?
     *
     * If text is blank, validation issue.
     *
     */
    fun postComment(commentText: String) {
        // Whitespace-only text counts as blank; nothing is sent and the form stays open.
        if (commentText.isBlank()) {
            viewState.showValidationMessage(getStringResource(R.string.bulletin_board_field_comment_missing))
        } else {
            // Unit number and email are null when there is no current occupant. isResidentLogin is
            // the inverse of the category's requiresApproval.
            val comment = BulletinBoardComment(
                commentDateTime = Date(),
                isActive = true,
                unitNumber = UnitLookupRepository.getCurrentOccupant()?.fullName,
                emailAddress = UnitLookupRepository.getCurrentOccupant()?.emailAddress,
                subject = "",
                memo = commentText,
                postingId = postingId,
                isResidentLogin = posting?.category?.requiresApproval?.not() ?: false
            )

            BulletinBoardRepository.addComment(comment)

            // Navigation follows the addComment call directly; its return value is not used.
            viewState.backToComments()
        }
    }
}
