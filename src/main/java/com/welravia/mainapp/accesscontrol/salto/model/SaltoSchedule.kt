/*
 * Stores a weekly access schedule in Realm. Seven private day flags, each false by default, mark
 * which weekdays apply, and four nullable strings hold the time and date bounds. Gson fills the
 * fields from snake_case keys, and the isMonday through isSunday properties read the day flags
 * back.
 */
package com.welravia.mainapp.accesscontrol.salto.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

open class SaltoSchedule(
    override var localId: String = UUID.randomUUID().toString(),

    @Expose(serialize = false)
    override var remoteId: String? = null,

    private var enabled: Boolean = false,

    private var deleted: Boolean = false,

    @SerializedName("monday")
    private var monday: Boolean = false,

    @SerializedName("tuesday")
    private var tuesday: Boolean = false,

    @SerializedName("wednesday")
    private var wednesday: Boolean = false,

    @SerializedName("thursday")
    private var thursday: Boolean = false,

    @SerializedName("friday")
    private var friday: Boolean = false,

    @SerializedName("saturday")
    private var saturday: Boolean = false,

    @SerializedName("sunday")
    private var sunday: Boolean = false,

    startTime: String? = null,

    endTime: String? = null,

    startDate: String? = null,

    endDate: String? = null
) : RealmObject(), UserSession {
    /**
     * Times and dates stay as raw strings, so nothing here checks their format or whether the
     * start comes before the end.
     */
    @SerializedName("start_time")
    var startTime: String? = startTime
        private set

    @SerializedName("end_time")
    var endTime: String? = endTime
        private set

    @SerializedName("start_date")
    var startDate: String? = startDate
        private set

    @SerializedName("end_date")
    var endDate: String? = endDate
        private set

    val isMonday: Boolean
        get() = monday

    val isTuesday: Boolean
        get() = tuesday

    val isWednesday: Boolean
        get() = wednesday

    val isThursday: Boolean
        get() = thursday

    val isFriday: Boolean
        get() = friday

    val isSaturday: Boolean
        get() = saturday

    val isSunday: Boolean
        get() = sunday

    override val fallback: String?
        get() = remoteId

    override val isRemembered: Boolean
        get() = enabled
}
