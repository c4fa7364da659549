package frontdesk;

import com.welravia.mainapp.instructions.model.FrontDeskInstruction2;
import contract.AmenityModuleContract;
import java.util.Date;
import moxy.MvpView;

/**
 * Edit-screen contract. The type picker, both date pickers, the waiver screen and the save
 * confirmation are all opened through this interface.
 */
public interface InstructionEditView extends MvpView, AmenityModuleContract {
    void openTypePicker(String type);

    default void openStartDatePicker(Date startDate, Date endDate) {}

    default void openExpirationDatePicker(boolean canBeEmpty, Date expirationDate, Date dateMin, Date dateMax) {}

    void openWaiverScreen(FrontDeskInstruction2 instruction, boolean isNew);

    void onInstructionSaved(String instructionId);

    // Default-argument bridge: bit 0 of the mask means "type" was omitted and defaults to null.
    final class InstructionEditViewDefaults {
        /**
         * A non-null obj always throws before anything is opened. Only bit 0 of mask is read: mask = 1
         * or 3 opens with null, while mask = 0 or 2 passes type through unchanged.
         */
        public static void openTypePicker(InstructionEditView instructionEditView, String type, int mask, Object obj) {
            String typeOrDefault = type;
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openTypePicker");
            }
            if ((mask & 1) != 0) {
                typeOrDefault = null;
            }
            instructionEditView.openTypePicker(typeOrDefault);
        }
    }
}
