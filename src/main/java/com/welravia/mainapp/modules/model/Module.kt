/*
 * Models a module entry as an immutable value and maps numeric ids onto a fixed set of module
 * types. A Module is built either from its fields directly or from a ModuleRecord, whose fallback
 * value becomes remoteId. Each Type id is read from an integer resource, not written as a
 * constant, and fromId turns any id back into a Type.
 */
package com.welravia.mainapp.modules.model

import com.welravia.mainapp.core.utils.getIntegerResource
import com.welravia.src.R

/**
 * sortOrder is private, so only this class can read it, yet as a primary constructor property it
 * still counts in equals, hashCode and copy.
 */
data class Module(
  val remoteId: Int? = null,
  val name: String? = null,
  val iconPath: String? = null,
  val appPath: String? = null,
  private val sortOrder: Int? = null,
  val syncFailed: Boolean = false
) {

  /**
   * Copies a ModuleRecord field by field; remoteId comes from the record's fallback through
   * toInt(), and stays null when fallback is null.
   */
  constructor(module: ModuleRecord) : this(
    module.fallback?.toInt(),
    module.name,
    module.iconPath,
    module.appPath,
    module.sortOrder,
    module.syncFailed
  )

  /**
   * Every constant's id is looked up once, when the enum class is initialised, and stays fixed
   * after that.
   */
  enum class Type(val id: Int) {

    MAINT_REQUEST(getIntegerResource(R.integer.maint_request_module_id)),
    FRONT_DESK(getIntegerResource(R.integer.front_desk_module_id)),
    DELIVERY(getIntegerResource(R.integer.delivery_module_id)),
    BULLETIN_BOARD(getIntegerResource(R.integer.bulletin_board_module_id)),
    AMENITY_RESERVATIONS(getIntegerResource(R.integer.amenity_reservations_module_id)),
    DEV_AMENITY_RESERVATIONS(getIntegerResource(R.integer.amenity_reservations_module_id_dev)),
    EVENTS_CALENDAR(getIntegerResource(R.integer.events_calendar_module_id)),
    BUILDING_CONTACTS(getIntegerResource(R.integer.building_contacts_module_id)),
    GET_ME_HOME(getIntegerResource(R.integer.get_me_home_module_id)),
    MY_PROFILE(getIntegerResource(R.integer.my_profile_module_id)),
    LIBRARY(getIntegerResource(R.integer.library_module_id)),
    CAR_VALET(getIntegerResource(R.integer.car_valet_module_id)),
    COUNT_ME_IN(getIntegerResource(R.integer.count_me_in_module_id)),
    REFER_A_FRIEND(getIntegerResource(R.integer.refer_a_friend_module_id)),
    PAYMENTS(getIntegerResource(R.integer.payments_module_id)),
    MY_ACCOUNT(getIntegerResource(R.integer.my_account_module_id)),
    CALL_BUILDING(getIntegerResource(R.integer.call_building_module_id)),
    CUSTOM(getIntegerResource(R.integer.custom_module_id)),
    RESIDENT_ID(getIntegerResource(R.integer.resident_id_module_id)),
    LOCAL_BUSINESSES(getIntegerResource(R.integer.local_businesses_module_id)),
    LOCAL_OFFERS(getIntegerResource(R.integer.local_offers_module_id)),
    SERVICES(getIntegerResource(R.integer.services_module_id)),
    SOLLARIX(getIntegerResource(R.integer.sollarix_module_id)),
    SANDO(getIntegerResource(R.integer.sando_module_id)),
    SALTO(getIntegerResource(R.integer.salto_module_id));

    companion object {
      // Unknown or missing ids fall back to CUSTOM
      fun fromId(id: Int?): Type {
        // Scans the constants in declaration order and returns the first whose id matches. A null
        // id makes let yield null, which is not true, so nothing matches; fromId(null) gives
        // CUSTOM, as does an id that no resource holds.
        return Type.values()
          .find { id?.let { id -> it.id == id } == true }
          ?: Type.CUSTOM
      }
    }
  }
}
