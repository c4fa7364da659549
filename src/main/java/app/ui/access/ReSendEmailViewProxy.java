package app.ui.access;

// Records each command in the view state and forwards it to every attached view.
public class ReSendEmailViewProxy extends x2.a_2<IqActivationView> implements IqActivationView {
    /**
     * Every override follows the same order: c.b, forward to each view in d, then c.a.
     */
    @Override
    public void onIqActivated() {
        OnIqActivatedCommand command = new OnIqActivatedCommand();
        // Runs before the view check, so c.b is reached even with no view attached.
        this.c.b(command);

        // With d null or empty, the method returns here and c.a is not called for this command.
        if (this.d == null || this.d.isEmpty())
            return;

        for (IqActivationView item : this.d)
            item.onIqActivated();

        // Only reached once the loop has called each view in d.
        this.c.a(command);
    }

    @Override
    public void hideReSendEmailProgress() {
        HideReSendEmailProgressCommand command = new HideReSendEmailProgressCommand();
        this.c.b(command);

        if (this.d == null || this.d.isEmpty())
            return;

        for (IqActivationView item : this.d)
            item.hideReSendEmailProgress();

        this.c.a(command);
    }

    @Override
    public void showReSendEmailProgress() {
        // The show and hide pairs each send their own command. Neither method touches the other
        // one's command.
        ShowReSendEmailProgressCommand command = new ShowReSendEmailProgressCommand();
        this.c.b(command);

        if (this.d == null || this.d.isEmpty())
            return;

        for (IqActivationView item : this.d)
            item.showReSendEmailProgress();

        this.c.a(command);
    }


    
    @Override
    public void showErrorMessage(String errorMessage) {
        ErrorMessageCommand command = new ErrorMessageCommand(errorMessage);
        this.c.b(command);

        if (this.d == null || this.d.isEmpty())
            return;

        for (IqActivationView item : this.d)
            item.showErrorMessage(errorMessage);

        this.c.a(command);
    }

    @Override
    public void showProgress() {
        ProgressCommand command = new ProgressCommand();
        this.c.b(command);

        if (this.d == null || this.d.isEmpty())
            return;

        for (IqActivationView item : this.d)
            item.showProgress();

        this.c.a(command);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        this.c.b(command);

        if (this.d == null || this.d.isEmpty())
            return;

        for (IqActivationView item : this.d)
            item.hideProgress();

        this.c.a(command);
    }

    @Override
    public void showPinInputRetry() {
        // Sends no argument; the command carries only the method name and its class argument.
        ShowPinInputRetryCommand command = new ShowPinInputRetryCommand();
        this.c.b(command);

        if (this.d == null || this.d.isEmpty())
            return;

        for (IqActivationView item : this.d)
            item.showPinInputRetry();

        this.c.a(command);
    }

    /**
     * Passes y2.a_2.class, as every command in this class does except the error message command.
     */
    public class OnIqActivatedCommand extends x2.b_2<IqActivationView> {
            OnIqActivatedCommand() { super("onIqActivated", y2.a_2.class); }

            @Override
            public void a(IqActivationView viewProxy) {
                viewProxy.onIqActivated();
            }
        }


    /**
     * The only command here that passes y2.c_2.class, and it keeps errorMessage so a(...) repeats
     * the same text.
     */
    public class ErrorMessageCommand extends x2.b_2<IqActivationView> {
            public final String errorMessage;

            ErrorMessageCommand(String errorMessage) {
                super("showErrorMessage", y2.c_2.class);
                this.errorMessage = errorMessage;
            }

            @Override
            public void a(IqActivationView viewProxy) {
                viewProxy.showErrorMessage(errorMessage);
            }
        }

    public class ShowReSendEmailProgressCommand extends x2.b_2<IqActivationView> {
            ShowReSendEmailProgressCommand() { super("showReSendEmailProgress", y2.a_2.class); }

            @Override
            public void a(IqActivationView viewProxy) {
                viewProxy.showReSendEmailProgress();
            }
        }

    /**
     * The name string must match the interface method that a(...) calls.
     */
    public class ShowPinInputRetryCommand extends x2.b_2<IqActivationView> {
        ShowPinInputRetryCommand() { super("showPinInputRetry", y2.a_2.class); }

        @Override
        public void a(IqActivationView viewProxy) {
            viewProxy.showPinInputRetry();
        }
    }

    public class HideProgressCommand extends x2.b_2<IqActivationView> {
            HideProgressCommand() { super("hideProgress", y2.a_2.class); }

            @Override
            public void a(IqActivationView viewProxy) {
                viewProxy.hideProgress();
            }
        }

    /**
     * Pairs with ShowReSendEmailProgressCommand and uses the same class argument.
     */
    public class HideReSendEmailProgressCommand extends x2.b_2<IqActivationView> {
            HideReSendEmailProgressCommand() { super("hideReSendEmailProgress", y2.a_2.class); }

            @Override
            public void a(IqActivationView viewProxy) {
                viewProxy.hideReSendEmailProgress();
            }
        }

    public class ProgressCommand extends x2.b_2<IqActivationView> {
            ProgressCommand() { super("showProgress", y2.a_2.class); }

            @Override
            public void a(IqActivationView viewProxy) {
                viewProxy.showProgress();
            }
        }
}
