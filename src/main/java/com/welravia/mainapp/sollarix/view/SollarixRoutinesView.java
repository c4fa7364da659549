package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.SollarixRoutine;

/**
 * SollarixTriggersViewProxy implements this type, so it also carries every SollarixTriggersView command.
 */
public interface SollarixRoutinesView extends SollarixTriggersView {

    void showRoutineDetails(SollarixRoutine routine);

    void showTitle(String title);

    void showProgress(boolean shown);

    void showSaveButton(boolean shown);
}
