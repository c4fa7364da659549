/*
 * View contract for the instruction-type screen. FrontDeskInstructionBroadcaster implements it to
 * record each of these calls and forward it to the attached views.
 */
package frontdesk;

import com.welravia.mainapp.instructions.model.FrontDeskInstructionType;

import java.util.List;

import moxy.MvpView;

public interface FrontDeskInstructionListener extends MvpView {

    public void backToInstruction(String instructionId);

    public void show(List<FrontDeskInstructionType> instructionTypes);

    public void showTitle();
}
