/*
 * Lists the kinds of activity-log actions on a request, each with a fixed numeric id; the ids have
 * gaps, such as 5, 6 and 10 to 14. getColor and toString turn a constant into a colour and a
 * localized label through resource lookups, and fromId maps a numeric id back to its constant.
 */
package com.welravia.mainapp.requests.model

import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R

enum class RequestActionType(val id: Int) {
    NONE(0),
    NEW_REQUEST(1),
    WORK(2),
    COMMENT(3),
    STATUS_CHANGED(4),
    CATEGORY_CHANGED(7),
    PURCHASE(8),
    PROBLEM_DESC_CHANGED(9),
    ENTRY_INST_CHANGED(15),
    PTE_CHANGED(16),
    TRANSACTION_POSTED(17),
    EQUIPMENT_CHANGED(18),
    EMPLOYEE_CHANGED(19),
    CONTRACTOR_ASSIGNED(21),
    CONTRACTOR_NOTIFICATION_SENT(22),
    DOCUMENT_UPLOADED(26),
    PHOTO_UPLOADED(27);

    /**
     * Only NEW_REQUEST, COMMENT and STATUS_CHANGED get their own colour. Every other constant,
     * including any new one, falls through to grey400.
     */
    fun getColor() = getColor(when (this) {
        NEW_REQUEST -> R.color.request_status_open
        COMMENT -> R.color.blue
        STATUS_CHANGED -> R.color.request_status_onHold
        else -> R.color.grey400
    })

    companion object {
        @Suppress("unused")
        fun fromId(id: Int) = enumValues<RequestActionType>().first { id == it.id }
    }

    /**
     * The when has no else branch, so adding a constant will not compile until it gets a label
     * here.
     */
    override fun toString(): String = getStringResource(when (this) {
        NONE -> R.string.action_type_none
        NEW_REQUEST -> R.string.action_type_new_request
        WORK -> R.string.action_type_work
        COMMENT -> R.string.action_type_comment
        STATUS_CHANGED -> R.string.action_type_status_changed
        CATEGORY_CHANGED -> R.string.action_type_category_changed
        PURCHASE -> R.string.action_type_purchase
        PROBLEM_DESC_CHANGED -> R.string.action_type_problem_description_changed
        ENTRY_INST_CHANGED -> R.string.action_type_entry_instructions_changed
        PTE_CHANGED -> R.string.action_type_pte_changed
        TRANSACTION_POSTED -> R.string.action_type_transaction_posted
        EQUIPMENT_CHANGED -> R.string.action_type_equipment_changed
        EMPLOYEE_CHANGED -> R.string.action_type_employee_changed
        CONTRACTOR_ASSIGNED -> R.string.action_type_contractor_assigned
        CONTRACTOR_NOTIFICATION_SENT -> R.string.action_type_contractor_notification_sent
        DOCUMENT_UPLOADED -> R.string.action_type_document_uploaded
        PHOTO_UPLOADED -> R.string.action_type_photo_uploaded
    })
}
