package com.syvara.WS.Background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syvara.WS.Background.Comms.DataManager;
import com.syvara.WS.Background.Comms.GetJsonUsers;
import com.syvara.WS.Core.MySharedPreferences;
import com.syvara.WS.Core.ServiceManager;
import com.syvara.WS.Core.TApplication;
import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.EOD;
import com.syvara.WS.Objects.OriaUser;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.Pojos.Login;
import com.syvara.WS.Pojos.StockTakeModel;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import backoffice.BackOffice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Both programs against the back office of stubs/backoffice: the older one over JSON-RPC
 * (org.alexd.jsonrpc stand-in), the newer one over Retrofit; what they send is read back from it.
 */
@RunWith(RobolectricTestRunner.class)
public class BackOfficeTest {
    private static final File DIR = new File("/data/data/com.syvara.WS/databases");

    private Context ctx;

    @Before
    public void freshInstall() throws Exception {
        File[] files = DIR.listFiles();
        if (files != null)
            for (File f : files)
                f.delete();
        DIR.mkdirs();
        BackOffice.start(BackOffice.PORT);
        ctx = RuntimeEnvironment.getApplication();
    }

    @After
    public void close() {
        if (Database.db != null)
            Database.closeDatabases();
    }

    private static String drsNo(long id) {
        Cursor c = Database.db.rawQuery("SELECT DRSNo FROM mcDRS WHERE _id = " + id, null);
        c.moveToFirst();
        String no = c.getString(0);
        c.close();
        return no;
    }

    private static int outboxStatus() {
        Cursor c = Database.db.rawQuery("SELECT TStatus FROM Outbox", null);
        c.moveToFirst();
        int status = c.getInt(0);
        c.close();
        return status;
    }

    /** Signs in scarter, downloads the lookups and opens a day, as the older program does. */
    private OriaUser signInAndDownload() {
        new Database(ctx);
        assertEquals(1, GetJsonUsers.GetUsers(0, null, true));
        OriaUser user = OriaUser.getUser("scarter");
        OriaLauncher.user = user;
        assertTrue(DataManager.refreshAllDataSeqs(ctx, user));
        EOD.InsertNewEOD(0);
        return user;
    }

    /** A DRS for the job, with its times filled in as the DRS screen does, queued in the Outbox. */
    private static DRS queueDrs(long jobPK) throws Exception {
        DRS drs = DRS.InsertNewDRS(jobPK, EOD.getCurrentEOD()._id);
        Database.db.execSQL("UPDATE mcDRS SET StartDateTime = '2024-05-06 08:00:00', FinishDateTime = '2024-05-06 16:00:00' WHERE _id = " + drs._id);
        BackgroundOutbox.postDRS((int) drs._id);
        return drs;
    }

    @Test
    public void oldProgramSendsADrsAndGetsItsNumber() throws Exception {
        OriaUser user = signInAndDownload();
        DRS drs = queueDrs(201);

        assertTrue(DataManager.sendOutgoing(ctx, user));

        assertEquals(1, outboxStatus());
        JsonArray sent = BackOffice.stored("SendDRS");
        assertEquals(drs.DRSGUID, sent.get(sent.size() - 1).getAsJsonObject().getAsJsonObject("DRS").get("DRSGUID").getAsString());
        assertEquals("", drsNo(drs._id));
        DataManager.refreshAllDataSeqs(ctx, user);
        assertTrue(drsNo(drs._id).matches("\\d+"));
    }

    @Test
    public void oldProgramKeepsARefusedItemWithTheReason() throws Exception {
        OriaUser user = signInAndDownload();
        Database.db.execSQL("INSERT INTO cmJob (JobPK, JobCode, JobTypeFK) VALUES (999, 'LOCAL', 1)");
        queueDrs(999);

        assertTrue(!DataManager.sendOutgoing(ctx, user));

        assertEquals(2, outboxStatus());
        Cursor c = Database.db.rawQuery("SELECT TLastSendState FROM Outbox", null);
        c.moveToFirst();
        assertEquals("Job 999 does not exist", c.getString(0));
        c.close();
    }

    @Test
    public void oldProgramDropsItsUsersWhenTheBackOfficeRefusesThem() {
        OriaUser user = signInAndDownload();
        user.userPasswordHash = "0";

        assertEquals(0, DataManager.checkConnection(null, user));

        Cursor c = Database.db.rawQuery("SELECT count(*) FROM Users", null);
        c.moveToFirst();
        assertEquals(0, c.getInt(0));
        c.close();
    }

    /** Retrofit answers on the main looper; runs it until done is set or ten seconds pass. */
    private static void await(AtomicReference<?> done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (done.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void newProgramSubmitsItsStockTakes() throws Exception {
        TApplication app = (TApplication) ctx;
        ServiceManager manager = new ServiceManager(app, app.getDatabase());
        final AtomicReference<Object> result = new AtomicReference<>();
        manager.login("lines123", "scarter", new ServiceManager.OnLoginListener() {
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
        MySharedPreferences.GetInstance(app).setToken(((Login) result.get()).getAccess_token());
        StockTakeModel stockTake = new StockTakeModel();
        stockTake.setStockTakeGUID(UUID.randomUUID());
        stockTake.setStockLocationFK(71);
        stockTake.setReference("shelf 3");
        app.getDatabase().stockTakeDao().insert(stockTake);

        result.set(null);
        manager.synchronizeStockTake(new ServiceManager.SyncronizeListener() {
            @Override
            public void onComplete() {
                result.set("complete");
            }

            @Override
            public void onError(Throwable e, String method) {
                result.set(method + ": " + e);
            }
        });
        await(result);

        assertEquals("complete", result.get());
        JsonArray sent = BackOffice.stored("api/submit/stocktake");
        JsonObject last = sent.get(sent.size() - 1).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(stockTake.getStockTakeGUID().toString(), last.get("StockTakeGUID").getAsString());
        assertNotNull(last.get("Materials"));
    }
}
