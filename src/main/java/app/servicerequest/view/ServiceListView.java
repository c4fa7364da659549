/*
 * View contract with a single no-argument callback, backToList.
 */
package app.servicerequest.view;

import contract.AmenityModuleContract;

public interface ServiceListView extends moxy.MvpView, AmenityModuleContract {
    void backToList();
}
