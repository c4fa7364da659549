package frontdesk;

import com.welravia.mainapp.instructions.model.FrontDeskInstructionType;

import java.util.List;

import app.presenter.registry.AmenityModuleTabView;

/**
 * Receives the instruction type list, a title refresh, and a return to an instruction given by id.
 */
public interface FrontDeskInstructionListener extends AmenityModuleTabView {

    public void backToInstruction(String instructionId);

    public void show(List<FrontDeskInstructionType> instructionTypes);

    public void showTitle();
}
