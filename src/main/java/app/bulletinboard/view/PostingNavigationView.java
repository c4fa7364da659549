/*
 * Declares one call that opens the details screen for a posting id.
 */
package app.bulletinboard.view;

import contract.AmenityModuleContract;
import moxy.MvpView;

public interface PostingNavigationView extends MvpView, AmenityModuleContract {

    void openPostingDetails(String postingId);
}
