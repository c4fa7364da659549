package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.SollarixRoutine;

import java.util.List;

/**
 * Represents a view
 */
public interface ListStateView extends RoutineEditView {
    /**
     * Displays labels in the entry screens
     * indicating that the user has no entries
     */
    void showEmptyListView(boolean show, String title, String message);

    /**
     * Shows list of routines.
     *
     * @param routines list of routines.
     */
    void showList(List<SollarixRoutine> routines);

    /**
     * Shows progress indicator.
     *
     * @param show whether progress indicator should be shown.
     */
    void showProgress(boolean show);


    /**
     * The helper below passes its show flag into the first argument.
     */
    void showError(boolean show, String error);

    /**
     * Default-argument helpers for callers that omit the optional parameters.
     */
    final class ListStateViewDefaults {

        /**
         * A non-null handler always throws. Bit 2 of mask replaces title with null and bit 4
         * replaces message. For example, mask 6 nulls both and mask 2 keeps message. show is
         * passed as given.
         */
        public static void showEmptyListViewDefaults(ListStateView view, boolean show, String title, String message, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showEmptyListView");
            }
            view.showEmptyListView(show, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : message);
        }

        public static void showErrorDefaults(ListStateView view, boolean show, String error, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showError");
            }
            view.showError(show, (mask & 2) != 0 ? null : error);
        }

    }
}
