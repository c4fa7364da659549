/*
 * Routes updateTitleColor from a presenter to every attached TitleColorView and records it as a
 * command in viewCommands, whose apply() can later replay the same color on one view.
 */
package app.auth.view;

import java.util.Iterator;
import java.util.Set;

/**
 * Forwards updateTitleColor to every view in views; beforeApply always receives the command, afterApply only when at
 * least one view was there.
 */
public class TitleColorViewDispatcher extends moxy.viewstate.MvpViewState<TitleColorView> implements TitleColorView {

    @Override
    public void updateTitleColor(int titleColor) {
        // The int is stored and forwarded unchanged; no range or format check is made.
        UpdateTitleColorCommand command = new UpdateTitleColorCommand(titleColor);
        viewCommands.beforeApply(command);
        Set<TitleColorView> currentViews = views;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                TitleColorView view = (TitleColorView) iterator.next();
                view.updateTitleColor(titleColor);
            }

            viewCommands.afterApply(command);
        }
    }

    public class UpdateTitleColorCommand extends moxy.viewstate.ViewCommand<TitleColorView> {
        public final int titleColor;

        UpdateTitleColorCommand(int titleColor) {
            // With AddToEndSingleStrategy, Moxy keeps only the newest updateTitleColor command, so
            // a view attached later gets just the last color.
            super("updateTitleColor", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.titleColor = titleColor;
        }

        @Override
        public void apply(TitleColorView viewObject) {
            viewObject.updateTitleColor(this.titleColor);
        }
    }
}
