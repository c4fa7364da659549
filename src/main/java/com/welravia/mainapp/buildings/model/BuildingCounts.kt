/*
 * Holds per-building totals of events, front desk instructions, maintenance requests and postings
 * as a Realm record that Gson fills.
 */
package com.welravia.mainapp.buildings.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

open class BuildingCounts(
    override var id: String? = null,
    override var localId: String = UUID.randomUUID().toString(),
    override var isRemembered: Boolean = false,
    var isPending: Boolean = false,
    @SerializedName("EventsCount") var eventsCount: Int? = null,
    @SerializedName("FrontDeskInstructionsCount") var frontDeskInstructionsCount: Int? = null,
    @SerializedName("MaintenanceRequestsCount") var maintenanceRequestsCount: Int? = null,
    @SerializedName("PostingsCount") var postingsCount: Int? = null
) : RealmObject(), UserSession
