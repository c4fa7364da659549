package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.SollarixScene;

import java.util.List;

public class SollarixSceneFlow extends x2.a_2<TriggerPickerView> implements TriggerPickerView {
    @Override
    public void showTriggerOptions(List<SollarixScene> scenes, SollarixScene scene) {
        ShowScenesCommand command = new ShowScenesCommand(scenes, scene);
        c.b(command);

        if (this.d != null && !this.d.isEmpty()) {
            for (TriggerPickerView view : this.d) {
                view.showTriggerOptions(scenes, scene);
            }

            c.a(command);
        }
    }

    @Override
    public void goBack() {
        // Same order as showTriggerOptions: c.b first, then each view, then c.a only when d has
        // views.
        BackToDetailsCommand command = new BackToDetailsCommand();
        c.b(command);

        if (this.d != null && !this.d.isEmpty()) {
            for (TriggerPickerView view : this.d) {
                view.goBack();
            }

            c.a(command);
        }
    }

    /**
     * Keeps both arguments so a(view) can repeat the same call on a view later.
     */
    public class ShowScenesCommand extends x2.b_2<TriggerPickerView> {
        public final List<SollarixScene> scenes;
        public final SollarixScene scene;

        ShowScenesCommand(List<SollarixScene> scenes, SollarixScene scene) {
            super("showScenes", y2.a_2.class);
            this.scenes = scenes;
            this.scene = scene;
        }

        @Override
        public void a(TriggerPickerView view) {
            view.showTriggerOptions(scenes, scene);
        }
    }

    /**
     * Carries no data; a(view) only repeats goBack.
     */
    public class BackToDetailsCommand extends x2.b_2<TriggerPickerView> {
        BackToDetailsCommand() {
            super("backToDetails", y2.c_2.class);
        }

        @Override
        public void a(TriggerPickerView view) {
            view.goBack();
        }
    }
}
