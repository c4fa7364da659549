package app.announcements.contract

import moxy.MvpView

/** View of AnnouncementDetailsPresenter: the announcement's web page. */
interface AnnouncementDetailsView : MvpView {
    fun showWebHtml(webHtml: String)
}
