/*
 * Reports which instruction type was chosen by passing that type object to the implementer.
 */
package com.welravia.mainapp.instructions.view.adapters;

import com.welravia.mainapp.instructions.model.FrontDeskInstructionType;

public interface InstructionTypeAdapterListener {

    void onInstructionTypeSelected(FrontDeskInstructionType instructionType);
}
