/*
 * Declares a single backToList call for a Moxy view that also implements AmenityModuleContract.
 */
package app.bulletinboard.view;

import contract.AmenityModuleContract;
import moxy.MvpView;

public interface BackToListView extends MvpView, AmenityModuleContract {

    void backToList();
}
