/*
 * Wraps a server reply whose instructions array Gson parses into FrontDeskInstruction objects.
 */
package com.welravia.mainapp.instructions.model

import com.google.gson.annotations.SerializedName

class InstructionsResponse(

    // accepted but not kept
    message: String? = null,
    @SerializedName("instructions")
    val instructions: List<FrontDeskInstruction>? = null
)
