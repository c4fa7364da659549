/*
 * Adds closing the app, opening the store and showing or hiding a message to HomeNavigator.
 */
package app.navigation;

public interface HomeShellView extends HomeNavigator {
    void closeApp();

    void showAppInPlayStore();

    void showMessage(String message);

    void hideMessage();
}
