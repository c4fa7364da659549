/*
 * Holds one easy office mode schedule: a flag for each weekday, plus start and end times and start
 * and end dates, all copied from a SaltoSchedule by the secondary constructor. As a data class,
 * its equality, hash code and toString use every field, private ones included.
 */
package com.welravia.mainapp.accesscontrol.salto.model

import com.welravia.mainapp.core.model.Identifiable

/**
 * Every field except id is nullable, so a weekday flag left unset on the source stays null here
 * rather than becoming false.
 */
data class SaltoLockEasyOfficeModeSchedule(
    override val id: String,
    private val remoteId: String?,
    private val monday: Boolean?,
    private val tuesday: Boolean?,
    private val wednesday: Boolean?,
    private val thursday: Boolean?,
    private val friday: Boolean?,
    private val saturday: Boolean?,
    private val sunday: Boolean?,
    private val startTime: String?,
    private val endTime: String?,
    private val startDate: String?,
    private val endDate: String?
) : Identifiable {

    /**
     * The arguments are positional, so their order must match the primary constructor. Swapping
     * two weekday flags or two date strings would still compile. The source's localId becomes the
     * Identifiable id.
     */
    constructor(blSaltoLockEasyOfficeModeSchedule: SaltoSchedule) : this(
        blSaltoLockEasyOfficeModeSchedule.localId,
        blSaltoLockEasyOfficeModeSchedule.remoteId,
        blSaltoLockEasyOfficeModeSchedule.isMonday,
        blSaltoLockEasyOfficeModeSchedule.isTuesday,
        blSaltoLockEasyOfficeModeSchedule.isWednesday,
        blSaltoLockEasyOfficeModeSchedule.isThursday,
        blSaltoLockEasyOfficeModeSchedule.isFriday,
        blSaltoLockEasyOfficeModeSchedule.isSaturday,
        blSaltoLockEasyOfficeModeSchedule.isSunday,
        blSaltoLockEasyOfficeModeSchedule.startTime,
        blSaltoLockEasyOfficeModeSchedule.endTime,
        blSaltoLockEasyOfficeModeSchedule.startDate,
        blSaltoLockEasyOfficeModeSchedule.endDate
    )

}
