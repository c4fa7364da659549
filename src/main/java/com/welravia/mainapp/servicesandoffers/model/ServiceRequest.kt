/*
 * An in-memory service request built from a ServiceRequestRealm. Contact details, dates and the
 * counter are copied directly, while the stored status, creator profile, notes and form data are
 * converted into their model types. isActive reports isSynced, which the constructor takes from
 * the source's isPendingReview(), and id reports localId. Equality and hashing span every field,
 * so two requests with the same localId but different status or notes compare unequal.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Activatable
import com.welravia.mainapp.core.model.Identifiable
import java.util.Date
import java.util.UUID

class ServiceRequest (
    var isSynced: Boolean = false,
    var localId: String = UUID.randomUUID().toString(),
    var status: ServiceRequestStatusModel? = null,
    var form: ServiceRequestForm? = null,
    var userCreated: OccupantProfile? = null,
    var notes: List<ServiceRequestNote>? = null,
    var cancelledDate: Date? = null,
    var completedDate: Date? = null,
    var contactEmail: String? = null,
    var contactPhone: String? = null,
    var contactName: String? = null,
    var createDate: Date? = null,
    var providerCounter: Int? = null,
    var formData: List<ServiceRequestFormData>? = null
) : Activatable, Identifiable {
    override val id: String
        get() = localId


    /**
     * Active means isSynced is true, and for a request built from a ServiceRequestRealm that is
     * whatever isPendingReview() returned.
     */
    override fun isActive(): Boolean = isSynced

    /**
     * The form is never set here, so it keeps its null default. Null note or form-data lists stay
     * null rather than becoming empty, and a source with three notes yields three
     * ServiceRequestNote wrappers in the same order. The source's canceledDate maps to
     * cancelledDate.
     */
    constructor(blServiceRequest: ServiceRequestRealm) : this(
            isSynced = blServiceRequest.isPendingReview(),
            localId = blServiceRequest.localId,
            status = blServiceRequest.status?.let { ServiceRequestStatusModel(it) },
            userCreated = blServiceRequest.createUserProfile?.let { OccupantProfile(it) },
            notes = blServiceRequest.notes?.map { ServiceRequestNote(it) },
            cancelledDate = blServiceRequest.canceledDate,
            completedDate = blServiceRequest.completedDate,
            contactEmail = blServiceRequest.contactEmail,
            contactPhone = blServiceRequest.contactPhone,
            contactName = blServiceRequest.contactName,
            createDate = blServiceRequest.createDate,
            providerCounter = blServiceRequest.providerCounter,
            formData = blServiceRequest.formData?.map { ServiceRequestFormData(it) }
    )

    /**
     * List fields compare element by element through each wrapper's own equals, so notes match
     * only when both lists hold equal items in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceRequest) return false

        if (isSynced != other.isSynced) return false
        if (localId != other.localId) return false
        if (status != other.status) return false
        if (form != other.form) return false
        if (userCreated != other.userCreated) return false
        if (notes != other.notes) return false
        if (cancelledDate != other.cancelledDate) return false
        if (completedDate != other.completedDate) return false
        if (contactEmail != other.contactEmail) return false
        if (contactPhone != other.contactPhone) return false
        if (contactName != other.contactName) return false
        if (createDate != other.createDate) return false
        if (providerCounter != other.providerCounter) return false
        if (formData != other.formData) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with 1 or 0 from isSynced, then folds in each field with the
        // multiply-by-31 step. A synced request with only localId set hashes to 31^13 plus
        // localId.hashCode() times 31^12, wrapping on Int overflow.
        var result = if (isSynced) 1 else 0
        result = 31 * result + localId.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (form?.hashCode() ?: 0)
        result = 31 * result + (userCreated?.hashCode() ?: 0)
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + (cancelledDate?.hashCode() ?: 0)
        result = 31 * result + (completedDate?.hashCode() ?: 0)
        result = 31 * result + (contactEmail?.hashCode() ?: 0)
        result = 31 * result + (contactPhone?.hashCode() ?: 0)
        result = 31 * result + (contactName?.hashCode() ?: 0)
        result = 31 * result + (createDate?.hashCode() ?: 0)
        result = 31 * result + (providerCounter?.hashCode() ?: 0)
        result = 31 * result + (formData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ServiceRequest(isSynced=$isSynced, localId=$localId, status=$status, form=$form" +
                ", userCreated=$userCreated, notes=$notes, cancelledDate=$cancelledDate, completedDate=$completedDate" +
                ", contactEmail=$contactEmail, contactPhone=$contactPhone, contactName=$contactName, createDate=$createDate" +
                ", providerCounter=$providerCounter, formData=$formData)"
    }
}
