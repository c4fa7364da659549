/*
 * Declares three navigation calls for the list screen. FrontDeskInstructionsBroadcaster records
 * each one as a one-shot command that is run at most once.
 */
package frontdesk;

import app.view.spinner.AttachmentItem;
import contract.AmenityModuleContract;
import helper.ViewHelper;
import java.util.List;
import moxy.MvpView;

public interface FrontDeskInstructionsView extends MvpView, AmenityModuleContract {

    public void openFrontDeskInstructionDetails(String instructionId);

    public void openNewFrontDeskInstruction(boolean isQuickAdd);

    public void openInstructionPhoto(ViewHelper viewPosition, List<AttachmentItem> items);
}
