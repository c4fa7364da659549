/*
 * Extends BackToLogsView with one callback that delivers a validation message string.
 */
package app.requests.ui;

public interface ValidationMessageView extends BackToLogsView {
    void showValidationMessage(String message);
}
