/*
 * Load result carrying instruction types and front-desk instruction groups; both lists default to
 * null, as when a load fails.
 */
package com.welravia.mainapp.core.model

import com.welravia.mainapp.instructions.model.FrontDeskInstruction
import com.welravia.mainapp.instructions.model.InstructionType

class InstructionResult
constructor(val instructions: List<InstructionType>? = null,
            val groups: List<FrontDeskInstruction>? = null,
            successful: Boolean = true,
            error: Throwable? = null)
    : LoadResult(successful, error)
