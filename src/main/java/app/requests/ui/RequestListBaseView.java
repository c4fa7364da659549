package app.requests.ui;

import app.view.spinner.AttachmentItem;
import java.util.List;
import contract.AmenityModuleContract;
import moxy.MvpView;
import helper.ViewHelper;

/**
 * Navigation actions of the request list. openNewRepairRequest receives its quick-add flag from the
 * caller.
 */
public interface RequestListBaseView extends MvpView, AmenityModuleContract {

    void openNewRepairRequest(boolean isQuickAdd);

    void openAttachments(ViewHelper actionSourceView, List<AttachmentItem> attachmentItemList);

    void openRequestActivityLog(String repairReqId);

    void openRequestDetails(String requestId);
}
