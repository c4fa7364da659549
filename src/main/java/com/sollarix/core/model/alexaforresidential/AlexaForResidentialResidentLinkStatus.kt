package com.sollarix.core.model.alexaforresidential

/** Values of the Device/notification columns as the server sends them. */
enum class AlexaForResidentialResidentLinkStatus {
    LINKED, NOT_LINKED, UNKNOWN
}
