package com.welravia.mainapp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.welravia.mainapp.TestServer;
import com.welravia.mainapp.ViewIds;
import com.welravia.mainapp.buildings.model.Building2;
import com.welravia.mainapp.login.view.viewcontrollers.activities.LoginActivity;
import com.welravia.mainapp.login.view.viewcontrollers.activities.SplashActivity;
import io.realm.Realm;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start (launch routing) and sign-in, through the app's own screens against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class StartAndSignInTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds or ten seconds pass. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LoginActivity signIn(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(ViewIds.usernameEditText)).setText(user);
        ((EditText) login.findViewById(ViewIds.passwordEditText)).setText(password);
        login.findViewById(ViewIds.loginButton).performClick();
        return login;
    }

    @Test
    public void launchWithoutSessionOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signInStoresTheBuildingsAndLeavesLogin() throws Exception {
        signIn("resident", "Resident#1");
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertNotNull("sign-in opened no screen", next[0]);
        Realm realm = Realm.getDefaultInstance();
        assertEquals(2, realm.where(Building2.class).count());
        realm.close();
    }

    @Test
    public void wrongPasswordShowsTheError() throws Exception {
        LoginActivity login = signIn("resident", "wrong");
        Fragment[] dialog = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : login.getSupportFragmentManager().getFragments())
                for (Fragment child : f.getChildFragmentManager().getFragments())
                    if (child instanceof DialogFragment) dialog[0] = child;
            return dialog[0] != null;
        });
        assertNotNull("no error dialog", dialog[0]);
        assertEquals(null, nextStarted());
    }
}
