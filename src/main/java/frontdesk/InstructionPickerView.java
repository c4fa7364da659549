package frontdesk;

import contract.AmenityModuleContract;
import moxy.MvpView;

public interface InstructionPickerView extends MvpView, AmenityModuleContract {
    /**
     * The caption and the attachPhotoNationally flag always arrive together in one call.
     */
    void setPhotoCaption(String photoCaption, boolean attachPhotoNationally);
}
