package com.welravia.mainapp.sollarix.view;

import x3.AmenityModuleContract;

/**
 * Navigation only: open an existing routine by its long id, or open a new one.
 */
public interface RoutineEditView extends v2.g_2, AmenityModuleContract {
  void openRoutineDetails(long id);

  void openNewRoutine();
}
