package app.requests.ui;

import contract.AmenityModuleContract;

/**
 * Not a moxy.MvpView subtype, unlike the other views in this package.
 */
public interface ConfirmationView extends AmenityModuleContract {

    void onCategoryPicked(String categoryId, boolean showForm);

    void openSubcategoryPicker(boolean fromRequestDetails, String selectedCategoryId, String parentCategoryId);

}
