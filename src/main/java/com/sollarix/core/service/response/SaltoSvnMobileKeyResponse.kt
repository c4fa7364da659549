package com.sollarix.core.service.response

/** JSON body of the smart-home cloud (fields as the SaltoSvnMobileKey entity). */
data class SaltoSvnMobileKeyResponse(
    val key: String
)
