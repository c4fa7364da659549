/*
 * Drives the screen for adding an open-time trigger. On first attach it asks the repository which
 * trigger kinds are available and maps the loading, success and error states onto the progress
 * indicator and the two buttons. The two add methods each send a newly built trigger to the view.
 */
package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.core.presenter.BasePresenter;
import com.welravia.mainapp.sollarix.model.AnyDoorOpenedTrigger;
import com.welravia.mainapp.sollarix.model.AnyMotionTrigger;
import com.welravia.mainapp.sollarix.model.SollarixRepository;
import com.welravia.mainapp.sollarix.model.TriggersAvailability;
import com.welravia.mainapp.sollarix.view.OpenTimeTriggerView;

public final class OpenTimeTriggerPresenter extends BasePresenter<OpenTimeTriggerView> {

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // The presenter is the observer's owner, so results arrive only while the presenter's
        // lifecycle allows.
        SollarixRepository.INSTANCE.checkTriggersAvailability().observe(this, res -> {
            switch (res.getStatus()) {
                case SUCCESS:
                    getViewState().showProgress(false);
                    TriggersAvailability data = res.getData();
                    // On success with a null payload, both buttons are disabled instead of
                    // failing.
                    getViewState().showButtons(data != null && data.isAnyMotionAvailable(),
                            data != null && data.isAnyDoorOpenedAvailable());
                    break;
                case ERROR:
                    getViewState().showProgress(false);
                    // On error, progress stops and both buttons are disabled, so neither trigger
                    // kind can be added.
                    getViewState().showButtons(false, false);
                    break;
                case LOADING:
                    // Loading only turns progress on. The buttons keep their last state until
                    // SUCCESS or ERROR arrives.
                    getViewState().showProgress(true);
                    break;
            }
        });
    }

    public void addAnyMotionTrigger() {
        // Each call builds a fresh trigger, and the presenter keeps no reference to it.
        getViewState().showOpenTimeTrigger(new AnyMotionTrigger());
    }

    public void addAnyDoorOpenedTrigger() {
        getViewState().showOpenTimeTrigger(new AnyDoorOpenedTrigger());
    }
}
