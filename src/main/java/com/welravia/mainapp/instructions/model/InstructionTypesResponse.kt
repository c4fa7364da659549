/*
 * Wraps a server reply whose instructionTypes array Gson parses into InstructionType records.
 */
package com.welravia.mainapp.instructions.model

import com.google.gson.annotations.SerializedName

class InstructionTypesResponse(

    // accepted but not kept
    message: String? = null,
    @SerializedName("instructionTypes")
    val instructionTypes: List<InstructionType>? = null
)
