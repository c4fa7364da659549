package frontdesk;

import contract.AmenityModuleContract;
import app.presenter.registry.AmenityModuleTabView;

public interface InstructionPickerView extends AmenityModuleTabView, AmenityModuleContract {
    /**
     * The caption and the attachPhotoNationally flag always arrive together in one call.
     */
    void setPhotoCaption(String photoCaption, boolean attachPhotoNationally);
}
