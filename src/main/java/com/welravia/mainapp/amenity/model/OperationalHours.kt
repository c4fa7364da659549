/*
 * OperationalHours is a Realm record for one amenity's hours on one day of the week, filled by
 * Gson and read through getters. OperationalHoursSummary copies every getter into its parcelable
 * form.
 */
package com.welravia.mainapp.amenity.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

open class OperationalHours(

  private var localId: String = UUID.randomUUID().toString(),

  @SerializedName("amenityId")
  private var amenityId: String? = null,

  @SerializedName("dayOfWeek")
  private var dayOfWeek: String? = null,

  @SerializedName("startTime")
  private var startTime: String? = null,

  @SerializedName("endTime")
  private var endTime: String? = null,

  @SerializedName("isAllDay")
  private var isAllDay: Boolean = false

) : RealmObject() {
  // Read Only Access to Private Instance Fields
  val amenityIdText: String?
    get() = amenityId

  val dayOfWeekText: String?
    get() = dayOfWeek

  val isAllDayFlag: Boolean
    get() = isAllDay

  /**
   * Start and end times are kept as the raw server strings, and nothing here parses them.
   */
  val startTimeText: String?
    get() = startTime

  val endTimeText: String?
    get() = endTime

}
