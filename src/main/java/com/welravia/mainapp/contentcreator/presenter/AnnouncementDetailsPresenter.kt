/*
 * Loads one announcement by id when the view is first attached and passes its web HTML to the
 * view. The lookup runs on the IO scheduler, and the result is delivered on the Android main
 * thread.
 */
package com.welravia.mainapp.contentcreator.presenter

import com.welravia.mainapp.contentcreator.model.AnnouncementsRepository
import com.welravia.mainapp.core.presenter.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.announcements.contract.AnnouncementDetailsView

class AnnouncementDetailsPresenter(
    private val announcementId: String,
    private val announcementsRepository: AnnouncementsRepository
) :
    BasePresenter<AnnouncementDetailsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The subscription is registered through addDisposables so that the presenter can dispose
        // it. When webHtml is null, the view receives nothing and keeps its current state.
        addDisposables(
            announcementsRepository.getAnnouncementById(announcementId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ announcement ->
                    announcement.webHtml?.let { value ->
                        viewState.showWebHtml(value)
                    }
                }, { _ ->
                    // Nothing to show when the announcement is no longer stored.
                })
        )
    }

}
