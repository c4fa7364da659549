/*
 * Shows the comments of one posting and controls access to writing a new comment. On the first
 * view attach it opens two subscriptions, both delivered on the Android main thread. The posting
 * stream decides whether the new-comment button stays and whether to show comments or an empty
 * state. The network stream drives the loading indicator. Both subscriptions are registered
 * together with addDisposables. Tapping the new-comment action checks the current occupant before
 * opening the composer.
 */
package com.welravia.mainapp.bulletinboard.presenter

import com.welravia.mainapp.bulletinboard.model.BulletinBoardPostPermission
import com.welravia.mainapp.bulletinboard.model.BulletinBoardRepository
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.NetworkMonitor
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.ifNotEmpty
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.src.R
import io.reactivex.schedulers.Schedulers
import app.bulletinboard.view.CommentsView

class BulletinBoardCommentsPresenter(private val postingId: String) : BasePresenter<CommentsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val postingDisposable = BulletinBoardRepository
                .observePosting(postingId)
                .subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { posting ->
                    if (posting.category?.postPermission != BulletinBoardPostPermission.RESIDENT_AND_STUFF) {
                        // A posting with a null category also fails this comparison, so its button
                        // is hidden too.
                        viewState.hideNewCommentButton()
                    }
                    // If ifNotEmpty yields null, the elvis branch runs and shows the
                    // empty-comments dialog with the no-comments icon.
                    posting.comments.ifNotEmpty {
                        // A null subject is passed as an empty string.
                        viewState.showComments(it, posting.subject ?: "")
                    } ?: viewState.showErrorDialog(
                            getStringResource(R.string.empty_list_comments_title),
                            getStringResource(R.string.empty_list_comments_description),
                            R.drawable.ic_no_comments)
                }

        // Each value emitted by networkFlowable is passed straight to setLoading.
        val networkDisposable = NetworkMonitor.networkFlowable
                .subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(viewState::setLoading)


        addDisposables(postingDisposable, networkDisposable)
    }

    fun onNewCommentClicked() {
        // When there is no current occupant, the tap does nothing.
        UnitLookupRepository.getCurrentOccupant()?.let {
            // Restricted occupants get a message instead of the composer: residents get the
            // read-only text, everyone else the staff text.
            if (it.isRestricted) {
                viewState.showStaffMessage(getStringResource(
                        if (it.isResident) R.string.error_message_read_only_access else R.string.error_message_staff_access))
            } else {
                // Only unrestricted occupants reach the composer, which opens for this posting's
                // id.
                viewState.openNewComment(postingId)
            }
        }
    }
}
