/*
 * Declares the building-list screen's calls for the list, progress, errors and navigation.
 */
package app.auth.view;

import com.welravia.mainapp.buildings.model.AuthorizedBuilding;
import java.util.List;

public interface BuildingsView extends NavigationView {

    void showBuildings(List<AuthorizedBuilding> buildings);

    void showProgressIndicator(boolean show);

    void showError(String message);
}
