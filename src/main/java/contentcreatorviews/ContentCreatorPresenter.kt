package contentcreatorviews

import app.announcements.contract.AnnouncementDetailsView
import homestates.RelayViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy

/** View state of AnnouncementDetailsPresenter: the last page is kept for a recreated view. */
class ContentCreatorPresenter : RelayViewState<AnnouncementDetailsView>(), AnnouncementDetailsView {
    override fun showWebHtml(webHtml: String) = relay("showWebHtml", AddToEndSingleStrategy::class.java) { it.showWebHtml(webHtml) }
}
