/*
 * View contract with one callback, backToNotes, taking no arguments.
 */
package app.servicerequest.view;

import contract.AmenityModuleContract;

public interface NotesView extends moxy.MvpView, AmenityModuleContract {
    void backToNotes();
}
