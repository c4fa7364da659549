/*
 * Hands the stored key to the key service's openLock and turns its callback into view calls.
 * Progress is shown before the request and hidden on either reply. An accepted audit result shows
 * the success message, and any other outcome shows an error text. Apart from the key, nothing is
 * kept between calls.
 */
package com.welravia.mainapp.accesscontrol.salto.presenter;

import accesspoints.DigitalKeyPresenter;

import audit.AuditResult;

import com.welravia.mainapp.core.utils.UtilsKt;
import com.welravia.src.R;
import com.elririx.claysdk.api.error.ClayException;
import com.oblevex.justinmobile.sdk.common.OpResult;

import callback.ImportCallback;

/**
 * Opens the door with the Salto mobile key given when the presenter is built, and reports the outcome to the view.
 */
public final class SaltoOpenDoorPresenter extends DigitalKeyPresenter {

    /**
     * Set once in the constructor and passed unchanged to every openLock request.
     */
    private final String saltoKey;

    public SaltoOpenDoorPresenter(String saltoKey) {
        this.saltoKey = saltoKey;
    }

    @Override
    public void openDoor() {
        // A null saltoKey makes openDoor do nothing: no progress, message or error is shown.
        if (saltoKey != null) {
            getViewState().showProgress();
            UtilsKt.getKeyService().openLock(saltoKey, new ImportCallback() {
                @Override
                public void onError(ClayException e) {
                    getViewState().hideProgress();
                    // Picks the error text in this order: the localized message, then the plain
                    // message, then the error_unknown string when the exception or both messages
                    // are null.
                    String error = null;
                    if (e != null) {
                        error = e.getLocalizedMessage();
                        if (error == null) {
                            error = e.getMessage();
                        }
                    }
                    if (error == null) {
                        error = UtilsKt.getStringResource(R.string.error_unknown);
                    }
                    if (getViewState() != null) {
                        getViewState().showError(error);
                    }
                }

                @Override
                public void onSuccess(AuditResult auditResult) {
                    getViewState().hideProgress();
                    // A null audit result only hides the progress; the view gets neither a success
                    // nor an error call.
                    if (auditResult != null) {
                        // The raw result code is passed to OpResult.a for a group. Only ACCEPTED
                        // counts as opened, and every other group shows the generic error_unknown
                        // text.
                        OpResult.Group group = OpResult.a(auditResult.getResultCode());
                        if (group == OpResult.Group.ACCEPTED) {
                            if (getViewState() != null) {
                                getViewState().onDoorOpened(UtilsKt.getStringResource(R.string.open_door_success_message));
                            }
                        } else {
                            if (getViewState() != null) {
                                getViewState().showError(UtilsKt.getStringResource(R.string.error_unknown));
                            }
                        }
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        }

    }
}
