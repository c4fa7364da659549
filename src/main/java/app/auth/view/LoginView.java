/*
 * Declares the login screen's calls, plus a static helper that fills in a default image list for
 * configureLogo.
 */
package app.auth.view;

public interface LoginView extends LoginNavigationView {

    void enableLogin(boolean enable);

    void showCopyright(String copyright);

    void showProgressIndicator(boolean show);

    void showErrorMessage(String message);

    void showVersion(String version);

    void moveToNextImage();

    void configureLogo(boolean animateLogo, int[] imageResIds);

    final class LoginViewKt {
        public static void configureLogo(
                LoginView view,
                boolean animateLogo,
                int[] imageResIds,
                int mask,
                Object o) {
            // A non-null o throws before the view is touched.
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: configureLogo");
            }

            // Bit 2 of the mask means the image list was omitted and defaults to empty.
            if ((mask & 2) != 0) {
                imageResIds = new int[0];
            }

            // animateLogo is never defaulted. Example: with mask 2 the view gets an empty array,
            // while with mask 1 it gets the caller's array, because 1 & 2 is 0.
            view.configureLogo(animateLogo, imageResIds);
        }
    }
}
