/*
 * Opens a new note for the given service request id.
 */
package app.servicerequest.view;

import contract.AmenityModuleContract;

public interface NewRequestNoteView extends moxy.MvpView, AmenityModuleContract {
    void openNewRequestNote(String serviceRequestId);
}
