/*
 * MvpView that opens a routine's details by id or starts a new routine.
 */
package com.welravia.mainapp.sollarix.view;

import contract.AmenityModuleContract;

public interface RoutineEditView extends moxy.MvpView, AmenityModuleContract {
  void openRoutineDetails(long id);

  void openNewRoutine();
}
