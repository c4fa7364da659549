package app.requests.ui;

import modulecontract.AmenityModuleContract;
import app.presenter.registry.AmenityModuleTabView;

/**
 * statusPicked takes no arguments, so it only signals that a pick happened.
 */
public interface StatusPickerBaseView extends AmenityModuleTabView, AmenityModuleContract {

    void statusPicked();
}
