package app.auth.view;

import java.util.Iterator;
import java.util.Set;

/**
 * Forwards updateTitleColor to every view in d; c.b always receives the command, c.a only when at
 * least one view was there.
 */
public class TitleColorViewDispatcher extends x2.a_2<TitleColorView> implements TitleColorView {

    @Override
    public void updateTitleColor(int titleColor) {
        UpdateTitleColorCommand command = new UpdateTitleColorCommand(titleColor);
        c.b(command);
        Set<TitleColorView> currentViews = d;
        if (currentViews != null && !currentViews.isEmpty()) {
            Iterator iterator = currentViews.iterator();

            while (iterator.hasNext()) {
                TitleColorView view = (TitleColorView) iterator.next();
                view.updateTitleColor(titleColor);
            }

            c.a(command);
        }
    }

    public class UpdateTitleColorCommand extends x2.b_2<TitleColorView> {
        /**
         * The color int is stored as passed; no range check is made here.
         */
        public final int titleColor;

        UpdateTitleColorCommand(int titleColor) {
            super("updateTitleColor", y2.a_2.class);
            this.titleColor = titleColor;
        }

        @Override
        public void a(TitleColorView viewObject) {
            viewObject.updateTitleColor(this.titleColor);
        }
    }
}
