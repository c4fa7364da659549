/*
 * Joins the list-screen calls declared here with FrontDeskInstructionsView, ErrorView and
 * ProgressView into one contract. FrontDeskInstructionsBroadcaster implements it and wraps each
 * call it overrides in a recorded command.
 */
package frontdesk;

import com.welravia.mainapp.core.view.ErrorView;
import com.welravia.mainapp.core.view.ProgressView;
import com.welravia.mainapp.instructions.model.FrontDeskInstruction2;

import java.util.List;

public interface FrontDeskInstructionsListener extends FrontDeskInstructionsView, ErrorView, ProgressView {


    public void show(List<FrontDeskInstruction2> instructions);

    public void showInstructionsCount(int count);

    public void showStaffMessage(String message);

    public void showNewInstructionButton(boolean visible);

    public void showExpireConfirmation();
}
