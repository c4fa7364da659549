/*
 * Declares a sign-in client that asynchronously yields a token, reports a username, registers
 * callbacks and stores credentials.
 */
package app.auth2;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

public interface SignInClient {

    Task<String> requestToken();

    String getUsername();

    interface Callback {

    }

    void addListener(Callback callback);

    void storeCredentials(String username, String password) throws IOException;
}
