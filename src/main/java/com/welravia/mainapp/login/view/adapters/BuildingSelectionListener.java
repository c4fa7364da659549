/*
 * Callback that hands the chosen AuthorizedBuilding to whoever implements it.
 */
package com.welravia.mainapp.login.view.adapters;

import com.welravia.mainapp.buildings.model.AuthorizedBuilding;

public interface BuildingSelectionListener {
  void onBuildingSelected(AuthorizedBuilding building);
}
