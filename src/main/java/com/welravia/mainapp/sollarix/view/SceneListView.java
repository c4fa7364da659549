package com.welravia.mainapp.sollarix.view;

import java.util.List;
import java.util.Set;

/**
 * View to display scene list.
 */
public interface SceneListView extends SceneNavigationView {

    /**
     * Sets whether to show/hide empty list view.
     *
     * @param show  whether the empty list view will be shown.
     * @param title text of title if provided
     * @param error text message that will be displayed.
     */
    void showEmptyListView(boolean show, String title, String error);

    /**
     * Sets whether to show/hide progress indicator.
     *
     * @param show whether the progress is shown.
     */
    void showProgress(boolean show);

    /**
     * Shows error "screen"/dialog.
     *
     * @param show  if the error is shown.
     * @param error text that will be displayed.
     */
    void showError(boolean show, String error);

    /**
     * Displays a list of scene in the entry screen.
     */
    void showScenes(List<com.welravia.mainapp.sollarix.model.SollarixScene> scenes, Set<Long> runningSceneIds);

    /** Default-argument helpers; omitted texts become null. */
    final class SceneListView_Defaults {

        /**
         * A non-null handler always throws. Bit 2 of mask replaces title with null and bit 4
         * replaces error. Mask 6 passes both as null, and mask 4 keeps title. show is never
         * changed.
         */
        public static void showEmptyListViewDefaults(
                SceneListView view,
                boolean show,
                String title,
                String error,
                int mask,
                Object handler
        ) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showEmptyListView");
            }
            view.showEmptyListView(show, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : error);
        }

        /**
         * Same handler rule. Bit 2 of mask turns error into null, unlike the GuestView helper,
         * which substitutes an empty string.
         */
        public static void showErrorDefaults(
                SceneListView view,
                boolean show,
                String error,
                int mask,
                Object handler
        ) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showError");
            }
            view.showError(show, (mask & 2) != 0 ? null : error);
        }

    }
}
