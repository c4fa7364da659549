/*
 * Moxy view contract for a request screen that opens an attachment editor, a waiver screen, a
 * status picker or a category picker, and receives a saved callback. DefaultImpls adds a static
 * bridge that calls openCategoryPicker with categoryId left out.
 */
package app.requests.ui;

import com.welravia.mainapp.requests.model.Attachment;
import com.welravia.mainapp.requests.model.RepairRequest;
import contract.AmenityModuleContract;

public interface RequestView extends moxy.MvpView, AmenityModuleContract {

    void openAttachmentEditor(Attachment item);

    void openWaiverScreen(RepairRequest request, boolean isNewRequest);

    void onRequestSaved();

    void openStatusPicker(Integer status);

    void openCategoryPicker(boolean fromRequestDetails, String categoryId);

    final class DefaultImpls {
        // Default-argument bridge: bit 2 of the mask means categoryId was omitted and defaults to null.
        public static void openCategoryPicker$default(RequestView view, boolean fromRequestDetails, String categoryId, int mask, Object handler) {
            // A non-null handler is rejected with UnsupportedOperationException instead of being
            // dispatched.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openCategoryPicker");
            }
            // For example, a mask of 2 passes null whatever categoryId holds, and a mask of 0
            // passes categoryId through.
            view.openCategoryPicker(fromRequestDetails, (mask & 2) != 0 ? null : categoryId);
        }
    }

}
