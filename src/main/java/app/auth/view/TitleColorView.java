/*
 * Declares one call that sets a title color, passed as an int.
 */
package app.auth.view;

public interface TitleColorView extends moxy.MvpView {

    void updateTitleColor(int titleColor);
}
