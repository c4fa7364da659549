package com.welravia.mainapp.servicesandoffers.model

/**
 * fromId matches on id, not declaration order; ids must stay unique, otherwise the first declared
 * entry wins.
 */
enum class PromptType(val id: Int) {


    TEXT(0),
    DATE(1),
    DROPDOWN(2),
    RADIO(3),
    CHECKBOX(4),
    TIME(5),
    NUMERIC(6),
    PRODUCT(7),
    VALET_TICKET(8);


    companion object {
        // Falls back to TEXT when the id is null or unknown
        fun fromId(integer: Int?): PromptType {
            for (promtType in values()) {
                val typeId = promtType.id
                if (integer != null && typeId == integer)
                    return promtType
            }
            return TEXT
        }
    }
}
