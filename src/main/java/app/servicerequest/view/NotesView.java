package app.servicerequest.view;

import contract.AmenityModuleContract;

/**
 * Navigation back to notes; ValidationView extends it with validation messages.
 */
public interface NotesView extends v2.g_2, AmenityModuleContract {
    void backToNotes();
}
