/*
 * Holds a detached copy of a ServiceOffering's fields and identifies itself to Identifiable by
 * localId. As a mutable data class, editing any field changes its equals and hashCode, so
 * instances used as hash keys must not be changed.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Identifiable
import java.util.Date
import java.util.UUID

/**
 * Plain copy of ServiceOffering. Two instances with equal fields compare equal,
 * including localId.
 */
data class ServiceRequestFormProduct(
        var localId: String = UUID.randomUUID().toString(),
        var productId: String? = null,
        var chargeAmount: Double? = null,
        var createDate: Date? = null,
        var createUserId: String? = null,
        var deactivateDate: Date? = null,
        var deactivateUserId: String? = null,
        var formId: String? = null,
        var isInternal: Boolean = false,
        var isRequired: Boolean = false,
        var numberOfTextboxLines: Int? = null,
        var promptOptions: String? = null,
        var sortOrder: Int? = null,
        var text: String? = null,
        var showOnGrid: Boolean = false
): Identifiable {
        /**
         * Arguments are positional in primary-constructor order: the source's localId is kept, its
         * id becomes productId and isShowOnGrid becomes showOnGrid. Reordering same-typed
         * parameters, such as createUserId and deactivateUserId, would silently swap values.
         */
        constructor(blServiceRequestFormProduct: ServiceOffering): this(
                blServiceRequestFormProduct.localId, blServiceRequestFormProduct.id, blServiceRequestFormProduct.chargeAmount, blServiceRequestFormProduct.createDate, blServiceRequestFormProduct.createUserId, blServiceRequestFormProduct.deactivateDate, blServiceRequestFormProduct.deactivateUserId, blServiceRequestFormProduct.formId, blServiceRequestFormProduct.isInternal, blServiceRequestFormProduct.isRequired, blServiceRequestFormProduct.numberOfTextboxLines, blServiceRequestFormProduct.promptOptions, blServiceRequestFormProduct.sortOrder, blServiceRequestFormProduct.text, blServiceRequestFormProduct.isShowOnGrid
        )

        /**
         * Returns localId rather than productId, so a copy keeps its source's identity even when
         * productId is null.
         */
        override val id: String
                get() = localId
}
