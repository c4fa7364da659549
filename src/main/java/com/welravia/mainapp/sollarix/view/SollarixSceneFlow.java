/*
 * Forwards showScenes and goBack to each attached TriggerPickerView and records each call as a
 * command in viewCommands. A view that attaches later can then receive the same call through
 * apply(view). ShowScenesCommand keeps only the latest list and scene, while BackToDetailsCommand
 * runs once and is then dropped.
 */
package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.SollarixScene;

import java.util.List;

public class SollarixSceneFlow extends moxy.viewstate.MvpViewState<TriggerPickerView> implements TriggerPickerView {
    @Override
    public void showScenes(List<SollarixScene> scenes, SollarixScene scene) {
        // beforeApply runs even when no view is attached, so the command is stored for a view that
        // attaches later.
        ShowScenesCommand command = new ShowScenesCommand(scenes, scene);
        viewCommands.beforeApply(command);

        if (this.views != null && !this.views.isEmpty()) {
            for (TriggerPickerView view : this.views) {
                view.showScenes(scenes, scene);
            }

            viewCommands.afterApply(command);
        }
    }

    @Override
    public void goBack() {
        // Same order as showScenes: viewCommands.beforeApply first, then each view, then viewCommands.afterApply only when views has
        // views.
        BackToDetailsCommand command = new BackToDetailsCommand();
        viewCommands.beforeApply(command);

        if (this.views != null && !this.views.isEmpty()) {
            for (TriggerPickerView view : this.views) {
                view.goBack();
            }

            // With no view attached, afterApply is skipped and this one-execution command stays
            // queued, so goBack still reaches the next view that attaches.
            viewCommands.afterApply(command);
        }
    }

    /**
     * Keeps both arguments so apply(view) can repeat the same call on a view later.
     */
    public class ShowScenesCommand extends moxy.viewstate.ViewCommand<TriggerPickerView> {
        public final List<SollarixScene> scenes;
        public final SollarixScene scene;

        ShowScenesCommand(List<SollarixScene> scenes, SollarixScene scene) {
            // AddToEndSingleStrategy drops any earlier showScenes command before adding this one,
            // so a new view receives only the latest list and scene.
            super("showScenes", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.scenes = scenes;
            this.scene = scene;
        }

        @Override
        public void apply(TriggerPickerView view) {
            view.showScenes(scenes, scene);
        }
    }

    /**
     * Carries no data; apply(view) only repeats goBack.
     */
    public class BackToDetailsCommand extends moxy.viewstate.ViewCommand<TriggerPickerView> {
        BackToDetailsCommand() {
            // OneExecutionStateStrategy removes the command once it has been applied, so going
            // back is not replayed on later attaches.
            super("backToDetails", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TriggerPickerView view) {
            view.goBack();
        }
    }
}
