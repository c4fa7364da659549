/*
 * Loads one posting when the dialog first attaches and holds it; deleting sets its expireDate from
 * getYesterdayEndTime and saves it with updatePosting instead of removing it.
 */
package com.welravia.mainapp.bulletinboard.presenter

import com.welravia.mainapp.bulletinboard.model.BulletinBoardPosting
import com.welravia.mainapp.bulletinboard.model.BulletinBoardRepository
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.getYesterdayEndTime
import io.reactivex.android.schedulers.AndroidSchedulers

class DeletePostingDialogPresenter(private val postingId: String?) : BasePresenter<moxy.MvpView>() {
    /* Posting in question */
    private var posting: BulletinBoardPosting? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDisposables(
            BulletinBoardRepository.bulletinBoardPosting(postingId).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ posting = it }, {})
        )
    }

    fun deletePosting() {
        // Nothing happens while posting is null, which is the case before the load completes or
        // after a load error.
        posting?.let {
            it.expireDate = getYesterdayEndTime()
            BulletinBoardRepository.updatePosting(it)
        }
    }
}
