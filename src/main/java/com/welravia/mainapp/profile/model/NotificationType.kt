/*
 * Names each kind of notification a user can subscribe to, each keyed by a string id identical to
 * its member name, with a lookup from id back to member.
 */
package com.welravia.mainapp.profile.model

enum class NotificationType(val id: String) {

    StaffSendsEmailToResidents ("StaffSendsEmailToResidents"),
    NewMaintenanceRequestsNotification ("NewMaintenanceRequestsNotification"),
    SurveyNotification ("SurveyNotification"),
    CalendarNotification ("CalendarNotification"),
    NewEventsNotification ("NewEventsNotification"),
    KeyLinkSystemNotification ("KeyLinkSystemNotification"),
    NewBulletinBoardPostNotification ("NewBulletinBoardPostNotification"),
    FriendRequestNotification ("FriendRequestNotification");

    companion object {
        /**
         * Unlike the delivery enums there is no fallback member, so an unknown or null id returns
         * null and callers must handle it; for example "SurveyNotification" gives
         * SurveyNotification, while "Survey" gives null.
         */
        fun fromId(id: String?): NotificationType? {
            return when(id) {
                StaffSendsEmailToResidents.id -> StaffSendsEmailToResidents
                NewMaintenanceRequestsNotification.id -> NewMaintenanceRequestsNotification
                SurveyNotification.id -> SurveyNotification
                CalendarNotification.id -> CalendarNotification
                NewEventsNotification.id -> NewEventsNotification
                KeyLinkSystemNotification.id -> KeyLinkSystemNotification
                NewBulletinBoardPostNotification.id -> NewBulletinBoardPostNotification
                FriendRequestNotification.id -> FriendRequestNotification
                else -> null
            }
        }
    }
}
