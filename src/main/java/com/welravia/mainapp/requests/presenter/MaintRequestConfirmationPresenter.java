/*
 * Builds the confirmation text shown after a maintenance request and sends it to the view once,
 * when the first view attaches, together with a fixed snackbar. The text starts from a string
 * resource and may gain a second paragraph taken from the current building in BuildingRepository.
 * A refresh does not rebuild anything; it only tells the view that the confirmation is done.
 */
package com.welravia.mainapp.requests.presenter;

import com.welravia.mainapp.buildings.model.Building;
import com.welravia.mainapp.buildings.model.BuildingRepository;
import com.welravia.mainapp.core.presenter.RefreshablePresenter;
import com.welravia.mainapp.core.utils.UtilsKt;
import com.welravia.src.R;

import kotlin.text.StringsKt;

public final class MaintRequestConfirmationPresenter extends RefreshablePresenter
{
    @Override
    protected void onFirstViewAttach()
    {
        super.onFirstViewAttach();
        // The building is read only here, so later changes to the repository do not alter a
        // confirmation already shown.
        final Building building = BuildingRepository.INSTANCE.getBuilding();
        String message = null;
        if (building != null)
        {
            // The building's own confirmation line is appended only when it is active and not blank
            if (building.isMaintRequestConfirmationMessageLineActive())
            {
                final String lineText = building.getMaintRequestConfirmationMessageLineText();
                if (lineText != null && !StringsKt.isBlank(lineText))
                {
                    final String staticText = UtilsKt.getStringResource(R.string.maint_request_confirmation_text);
                    // The getter is called a second time instead of reusing lineText. With a
                    // static text "A" and a line "B", the message becomes "A", a blank line, then
                    // "B".
                    message = staticText + "\n\n" + building.getMaintRequestConfirmationMessageLineText();
                }
            }

            // Covers an inactive line, a null line and a blank line alike. In each case only the
            // static resource text is shown.
            if (message == null)
                message = UtilsKt.getStringResource(R.string.maint_request_confirmation_text);
        }
        else
        {
            // With no building at all, the message is the same static resource text as the
            // fallback above.
            message = UtilsKt.getStringResource(R.string.maint_request_confirmation_text);
        }

        // message has been assigned on every path above before it reaches the view.
        getViewState().showConfirmation(message);
        // The snackbar uses its own fixed resource and does not depend on the building.
        getViewState().showSnackbar(R.string.confirmation_message_request);
    }

    @Override
    public void refresh()
    {
        // Refreshing does not reload data; it only signals the view through onConfirmed.
        getViewState().onConfirmed();
    }
}
