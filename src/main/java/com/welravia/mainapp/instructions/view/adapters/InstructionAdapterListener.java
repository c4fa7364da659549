package com.welravia.mainapp.instructions.view.adapters;

import android.view.View;

import com.welravia.mainapp.instructions.model.FrontDeskInstruction2;

/**
 * Callbacks from the instruction list adapter. The expire-now button, the photo and the edit
 * button are reported separately.
 */
public interface InstructionAdapterListener {
    void onExpireNowClicked(FrontDeskInstruction2 instruction);

    /**
     * Only this callback passes the clicked View along with the item.
     */
    void onPhotoClicked(View view, FrontDeskInstruction2 instruction);

    void onEditClicked(FrontDeskInstruction2 instruction);
}
