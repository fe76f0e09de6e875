package com.syvara.WS.Core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvara.WS.Pojos.Login;

import java.util.concurrent.atomic.AtomicReference;

import backoffice.BackOffice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * N2 and N3 against the back office of stubs/backoffice: ServiceManager signs in over
 * RetrofitClient, and with the token stored as LoginActivity stores it, syncDatabase pulls every
 * lookup table into Room.
 */
@RunWith(RobolectricTestRunner.class)
public class BackOfficeSyncTest {

    private TApplication app;
    private ServiceManager manager;

    @Before
    public void startBackOffice() throws Exception {
        BackOffice.start(BackOffice.PORT);
        app = (TApplication) RuntimeEnvironment.getApplication();
        manager = new ServiceManager(app, app.getDatabase());
    }

    /** Retrofit answers on the main looper; runs it until done is set or ten seconds pass. */
    private static void await(AtomicReference<?> done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (done.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private Object login(String password, String user) throws InterruptedException {
        final AtomicReference<Object> result = new AtomicReference<>();
        manager.login(password, user, new ServiceManager.OnLoginListener() {
            @Override
            public void onLogin(Login login) {
                result.set(login);
            }

            @Override
            public void onFailure() {
                result.set("failure");
            }
        });
        await(result);
        return result.get();
    }

    @Test
    public void signInThenDownloadReferenceData() throws Exception {
        Login login = (Login) login("lines123", "scarter");
        assertNotNull(login.getAccess_token());
        MySharedPreferences.GetInstance(app).setToken(login.getAccess_token());

        final AtomicReference<Object> result = new AtomicReference<>();
        manager.syncDatabase(new ServiceManager.ServiceRequestWithStatus() {
            @Override
            public void onComplete() {
                result.set("complete");
            }

            @Override
            public void onError(Throwable e, String method) {
                result.set(method + ": " + e);
            }

            @Override
            public void progress(int value) {
            }
        });
        await(result);

        assertEquals("complete", result.get());
        assertEquals("Near miss", app.getDatabase().incidentsDao().get(301).getIncendent());
        assertTrue(MySharedPreferences.GetInstance(app).getLastDatabaseUpdate().getTime() > 0);
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        assertEquals("failure", login("wrong", "scarter"));
        assertNull(app.getDatabase().incidentsDao().get(301));
    }
}
