package app.announcements.contract

import contract.FragmentCallbacks

/** Host of AnnouncementDetailsFragment; it needs nothing from the host. */
interface AnnouncementDetailsBasePresenter : FragmentCallbacks
