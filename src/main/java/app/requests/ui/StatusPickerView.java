/*
 * Extends the picker callback with showStatusList, which accepts a list of any RequestStatus
 * subtype.
 */
package app.requests.ui;

import com.welravia.mainapp.requests.model.RequestStatus;

import java.util.List;

public interface StatusPickerView extends StatusPickerBaseView {

    void showStatusList(List<? extends RequestStatus> statuses);
}
