/*
 * Moxy view contract with four callbacks: a title, a list of RequestCategory2 items, and two calls
 * keyed by categoryId.
 */
package app.requests.ui;

import com.welravia.mainapp.requests.model.RequestCategory2;
import java.util.List;

public interface CategoryPickerView extends moxy.MvpView {

    void showTitle(String title);

    void showData(List<RequestCategory2> cats);

    void categoryPicked(String categoryId);

    void openSubcategoryPicker(String categoryId);

}
