/*
 * Keeps one unit occupant in Realm and maps it to the server's JSON through Gson SerializedName
 * names, with a nested PhotoRecord and a RealmList of UnitPhoneNumber entries. The local
 * bookkeeping fields (localId, the deleted, updated and created flags, and unitId) and fullName
 * are marked @Expose(serialize = false). Every constructor parameter has a default, so Realm can
 * create an empty instance and fill it afterwards. As an ErrorEventHandler, the occupant writes
 * its server fields into a Sentry EventBuilder and passes the photo, when present, to PhotoRecord
 * so it can add its own fields.
 */
package com.welravia.mainapp.unitlookup.model

import com.welravia.mainapp.core.model.ErrorEventHandler
import com.welravia.mainapp.core.model.PhotoRecord
import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.sentry.event.EventBuilder
import java.util.UUID

/**
 * Realm model of a unit occupant.
 *
 * @param photo [PhotoRecord] of the occupant, if there is one
 */
open class UnitOccupant(
    @Expose(serialize = false)
    override var localId: String = UUID.randomUUID().toString(),

    @Expose(serialize = false)
    var isDeleted: Boolean = false,

    @Expose(serialize = false)
    var isUpdated: Boolean = false,

    @Expose(serialize = false)
    var isCreated: Boolean = false,

    @SerializedName("Id")
    override var serverId: String? = null,

    @Expose(serialize = false)
    var unitId: String? = null,

    @SerializedName("Authority")
    var authority: Int? = null,

    @SerializedName("CellPhone")
    var cellPhone: String? = null,

    @SerializedName("EmailAddress")
    var emailAddress: String? = null,

    @SerializedName("Fax")
    var fax: String? = null,

    @SerializedName("FirstName")
    var firstName: String? = null,

    @SerializedName("LastName")
    var lastName: String? = null,

    @Expose(serialize = false)
    @SerializedName("FullName")
    var fullName: String? = null,

    @SerializedName("HomePhone")
    var homePhone: String? = null,

    @SerializedName("IsReadOnly")
    var readOnly: Boolean = false,

    @SerializedName("Photo")
    var photo: PhotoRecord? = null,

    @SerializedName("WorkPhone")
    var workPhone: String? = null,

    @SerializedName("EmergencyContactInfo")
    var emergencyContactInfo: String? = null,

    @SerializedName("EventLogNotificationSubscription")
    var eventLogNotificationSubscription: String? = null,

    @SerializedName("IsSubTenant")
    var isSubTenant: Boolean = false,

    @SerializedName("OccupancyId")
    var occupancyId: String? = null,

    @SerializedName("ParentUserId")
    var parentUserId: String? = null,

    @SerializedName("PhoneNumbers")
    var phoneNumbers: RealmList<UnitPhoneNumber>? = null,

    @SerializedName("LoginName")
    var loginName: String? = null,

    @SerializedName("UserSubType")
    var userSubType: String? = null,

    @SerializedName("UserSubTypeId")
    var userSubTypeId: String? = null

) : RealmObject(),
        UserSession,
        ErrorEventHandler {

    // Copies the occupant's server fields into a Sentry event as extras. Each key matches the
    // field's SerializedName, so an extra lines up with the JSON field of the same name. localId,
    // isDeleted, isUpdated, isCreated, unitId, fullName and phoneNumbers are never added. Null values are
    // passed through as they are.
    override fun handleEvent(eventBuilder: EventBuilder) {
        // Each withExtra call returns the same builder, so this single chained expression adds all
        // eighteen extras. The Int and Boolean values go in boxed, next to the nullable strings.
        eventBuilder
            .withExtra("Id", serverId)
            .withExtra("Authority", authority)
            .withExtra("CellPhone", cellPhone)
            .withExtra("EmailAddress", emailAddress)
            .withExtra("Fax", fax)
            .withExtra("FirstName", firstName)
            .withExtra("LastName", lastName)
            .withExtra("HomePhone", homePhone)
            .withExtra("IsReadOnly", readOnly)
            .withExtra("WorkPhone", workPhone)
            .withExtra("EmergencyContactInfo", emergencyContactInfo)
            .withExtra("EventLogNotificationSubscription", eventLogNotificationSubscription)
            .withExtra("IsSubTenant", isSubTenant)
            .withExtra("OccupancyId", occupancyId)
            .withExtra("ParentUserId", parentUserId)
            .withExtra("LoginName", loginName)
            .withExtra("UserSubType", userSubType)
            .withExtra("UserSubTypeId", userSubTypeId)
        // The safe call skips a null photo, so an occupant without one gets no photo extras.
        // Otherwise PhotoRecord receives the name Photo and this same builder.
        photo?.addFieldsToEvent("Photo", eventBuilder)
    }

}
