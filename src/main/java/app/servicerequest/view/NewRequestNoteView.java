package app.servicerequest.view;

import contract.AmenityModuleContract;

/**
 * Opens a new request note for the given main screen id.
 */
public interface NewRequestNoteView extends v2.g_2, AmenityModuleContract {
    void openNewRequestNote(String mainScreenId);
}
