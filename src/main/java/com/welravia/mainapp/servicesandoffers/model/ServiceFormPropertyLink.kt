/*
 * An in-memory view of a link between a service and a property, copied field by field from a
 * ServiceOffer2 with its nested property wrapped in a Property. Value equality covers every field,
 * and the Identifiable id comes from localId. When a field is added, equals, hashCode and toString
 * must all be updated together.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Identifiable
import java.util.Date
import java.util.UUID

class ServiceFormPropertyLink(
    var localId: String = UUID.randomUUID().toString(),
    var property: Property? = null,
    var isServiceApproved : Boolean = false,
    var approvedDate : Date? = null,
    var deactivateDate : Date? = null,
    var overrideLongDescription : String? = null,
    var overrideName : String? = null,
    var overrideShortDescription : String? = null
) : Identifiable {
    override val id: String
        get() = localId


    /**
     * Reuses the source's localId rather than generating a new UUID, so a link rebuilt from the
     * same ServiceOffer2 keeps the same id. A null source property stays null, and the source's
     * deactivatedDate lands in deactivateDate.
     */
    constructor(blServiceFormPropertyLink: ServiceOffer2) : this(
        property = blServiceFormPropertyLink.property?.let { Property(it) },
        isServiceApproved = blServiceFormPropertyLink.isServiceApproved,
        approvedDate = blServiceFormPropertyLink.approvedDate,
        localId = blServiceFormPropertyLink.localId,
        deactivateDate = blServiceFormPropertyLink.deactivatedDate,
        overrideLongDescription = blServiceFormPropertyLink.overrideLongDescription,
        overrideName = blServiceFormPropertyLink.overrideName,
        overrideShortDescription = blServiceFormPropertyLink.overrideShortDescription
    )

    /**
     * Two links with the same localId are still unequal if any other field differs, for example if
     * one is approved and the other is not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceFormPropertyLink) return false

        if (localId != other.localId) return false
        if (property != other.property) return false
        if (isServiceApproved != other.isServiceApproved) return false
        if (approvedDate != other.approvedDate) return false
        if (deactivateDate != other.deactivateDate) return false
        if (overrideLongDescription != other.overrideLongDescription) return false
        if (overrideName != other.overrideName) return false
        if (overrideShortDescription != other.overrideShortDescription) return false

        return true
    }

    /**
     * Mixes in the same fields that equals compares, so equal links always hash alike. If every
     * nullable field is null and approval is false, each step adds 0, and the result is
     * localId.hashCode() times 31 to the seventh power, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = localId.hashCode()
        result = 31 * result + (property?.hashCode() ?: 0)
        result = 31 * result + (if (isServiceApproved) 1 else 0)
        result = 31 * result + (approvedDate?.hashCode() ?: 0)
        result = 31 * result + (deactivateDate?.hashCode() ?: 0)
        result = 31 * result + (overrideLongDescription?.hashCode() ?: 0)
        result = 31 * result + (overrideName?.hashCode() ?: 0)
        result = 31 * result + (overrideShortDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ServiceFormPropertyLink(localId=$localId, property=$property, isServiceApproved=$isServiceApproved" +
                ", approvedDate=$approvedDate, deactivateDate=$deactivateDate, overrideLongDescription=$overrideLongDescription" +
                ", overrideName=$overrideName, overrideShortDescription=$overrideShortDescription)"
    }
}
