package com.sollarix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.network.AppModule;
import app.network.TokenProvider;
import com.sollarix.core.model.account.Account;
import com.sollarix.core.model.oauth.OAuthCredentials;
import com.sollarix.core.repository.db.SollarixDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** E-J12 groundwork: the session store the SDK's token provider reads, on the app's own Room database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SollarixDatabaseTest {
    private static <T> T offMain(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void storedCredentialsGiveTheBearerTokenAndLogoutClearsThem() throws Exception {
        SollarixDatabase db = AppModule.INSTANCE.provideDatabase(RuntimeEnvironment.getApplication());
        String token = offMain(() -> {
            db.oAuthDao().insert(new OAuthCredentials("access-1", "secret", "refresh-1", "client"));
            db.accountDao().upsert(new Account(5L, "a@b.c", true, "Ann", "Lee", null, true));
            db.accountDao().upsert(new Account(5L, "a@b.c", true, "Ann", "Lee-Smith", null, true));
            return TokenProvider.INSTANCE.resolveToken(db.authPairDao(), db.oAuthDao());
        });
        assertEquals("access-1", token);
        assertEquals("Lee-Smith", offMain(() -> db.accountDao().getAccount().getLastName()));
        assertNull(offMain(() -> {
            db.oAuthDao().deleteAll();
            return TokenProvider.INSTANCE.resolveToken(db.authPairDao(), db.oAuthDao());
        }));
    }
}
