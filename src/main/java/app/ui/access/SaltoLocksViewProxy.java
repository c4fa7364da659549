package app.ui.access;

// Records each command in the view state and forwards it to every attached view.
public class SaltoLocksViewProxy extends x2.a_2<SaltoLocksView> implements SaltoLocksView {
    /**
     * Each override follows the same order: c.b, forward to the views in d, then c.a.
     */
    @Override
    public void openSaltoLocksScreen() {
        OpenSaltoLocksScreenCommand command = new OpenSaltoLocksScreenCommand();
        // Runs before the view check, so it also happens when no view is attached.
        this.c.b(command);

        // A null or empty d returns here, and c.a is then skipped.
        if (this.d == null || this.d.isEmpty())
            return;

        for (SaltoLocksView item : this.d)
            item.openSaltoLocksScreen();

        // Reached only after every view in d was called.
        this.c.a(command);
    }

    @Override
    public void loadUrl(String url) {
        LoadUrlCommand command = new LoadUrlCommand(url);
        this.c.b(command);

        if (this.d == null || this.d.isEmpty())
            return;

        for (SaltoLocksView item : this.d)
            item.loadUrl(url);

        this.c.a(command);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ErrorMessageCommand command = new ErrorMessageCommand(errorMessage);
        this.c.b(command);

        if (this.d == null || this.d.isEmpty())
            return;

        for (SaltoLocksView item : this.d)
            item.showErrorMessage(errorMessage);

        this.c.a(command);
    }

    public class ErrorMessageCommand extends x2.b_2<SaltoLocksView> {
        public final String errorMessage;

        ErrorMessageCommand(String errorMessage) {
            super("showErrorMessage", y2.c_2.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void a(SaltoLocksView viewProxy) {
            viewProxy.showErrorMessage(errorMessage);
        }
    }

    /**
     * Passes y2.a_2.class; the other two commands here pass y2.c_2.class.
     */
    public class LoadUrlCommand extends x2.b_2<SaltoLocksView> {
        public final String url;

        /**
         * The url is stored in a final field, so a(...) loads the same address again.
         */
        LoadUrlCommand(String url) {
            super("loadUrl", y2.a_2.class);
            this.url = url;
        }

        @Override
        public void a(SaltoLocksView viewProxy) {
            viewProxy.loadUrl(url);
        }
    }

    public class OpenSaltoLocksScreenCommand extends x2.b_2<SaltoLocksView> {
        OpenSaltoLocksScreenCommand() { super("openSaltoLocksScreen", y2.c_2.class); }

        @Override
        public void a(SaltoLocksView viewProxy) {
            viewProxy.openSaltoLocksScreen();
        }
    }
}
