package com.welravia.mainapp.sollarix.view;

/**
 * SollarixDescriptionViewProxy implements this and forwards each call to every attached view.
 */
public interface SollarixDescriptionView extends SollarixModuleView {

    void showSollarixDescription(String title, String description);

    void showProgressIndicator(String text);

    void hideProgressIndicator();

    void showSaveButton(boolean shown);

    void showError(String errorMsg);
}
