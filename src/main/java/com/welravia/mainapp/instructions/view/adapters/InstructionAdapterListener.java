package com.welravia.mainapp.instructions.view.adapters;

import android.view.View;

import com.welravia.mainapp.instructions.model.FrontDeskInstruction2;

/**
 * Callbacks from the instruction list adapter. A plain tap, a tap on a specific view and a long
 * press are reported separately.
 */
public interface InstructionAdapterListener {
    void onInstructionSelected(FrontDeskInstruction2 instruction);

    /**
     * Only this callback passes the clicked View along with the item.
     */
    void onInstructionViewClicked(View view, FrontDeskInstruction2 instruction);

    void onInstructionLongClicked(FrontDeskInstruction2 instruction);
}
