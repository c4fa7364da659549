/*
 * Declares the single statusPicked callback of the status picker.
 */
package app.requests.ui;

import contract.AmenityModuleContract;
import moxy.MvpView;

public interface StatusPickerBaseView extends MvpView, AmenityModuleContract {

    void statusPicked();
}
