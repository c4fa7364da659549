package frontdesk;

import contract.AmenityModuleContract;
import moxy.MvpView;

public interface InstructionPickerView extends MvpView, AmenityModuleContract {
    /**
     * The type id and the fromQuickAdd flag always arrive together in one call.
     */
    void onTypePicked(String typeId, boolean fromQuickAdd);
}
