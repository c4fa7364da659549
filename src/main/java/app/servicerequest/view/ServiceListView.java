package app.servicerequest.view;

import contract.AmenityModuleContract;

/**
 * Only navigation back to the list; ServiceFormView builds on it.
 */
public interface ServiceListView extends v2.g_2, AmenityModuleContract {
    void backToList();
}
