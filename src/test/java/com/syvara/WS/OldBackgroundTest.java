package com.syvara.WS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syvara.WS.Background.BackgroundOutbox;
import com.syvara.WS.Background.BackgroundService;
import com.syvara.WS.Background.Comms.DataManager;
import com.syvara.WS.Database.DBUtils;
import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.EOD;
import com.syvara.WS.Diagnostics.DiagnosticsMenu;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Logs.LogsList;
import com.syvara.WS.MobileStatus.Status;
import com.syvara.WS.MobileStatus.StatusDetails;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.System.SystemScreen;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import backoffice.BackOffice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The background service's sync cycle, the outbox and its sender, the log, the tidy-up, from a
 * logged-in start of the older program against the back office.
 */
@RunWith(RobolectricTestRunner.class)
public class OldBackgroundTest {
    private ServiceController<BackgroundService> service;

    @After
    public void close() throws Exception {
        if (service != null) OldApp.stop(service);
        Database.closeDatabases();
    }

    private static long count(String sql) {
        Cursor c = Database.db.rawQuery(sql, null);
        c.moveToFirst();
        long n = c.getLong(0);
        c.close();
        return n;
    }

    private static void queueStockTake(String group, String guid) {
        Database.db.execSQL("INSERT INTO Outbox (TDescription, TType, TGroupGUID, TJSON, TStatus, TDateCreated) VALUES ('Stock take', 4, ?, ?, 0, datetime('now'))",
                new Object[]{group, "{\"StockTake\":{\"StockTakeGUID\":\"" + guid + "\"}}"});
    }

    private void startService() {
        Database.db.execSQL("UPDATE Settings SET SettingValue = '1000' WHERE SettingName IN ('HighPriUpdateInterval', 'MidPriUpdateInterval')");
        service = Robolectric.buildService(BackgroundService.class).create();
    }

    @Test
    public void serviceCyclePullsChangedListsSendsTheOutboxAndRefreshesUsers() throws Exception {
        HomeScreen home = OldApp.home("scarter", "lines123");
        // since the first pull the back office changed its jobs and its users (the device's sequences are behind)
        Database.db.execSQL("DELETE FROM cmJob");
        Database.db.execSQL("DELETE FROM Users WHERE UserName = 'areid'");
        Database.db.execSQL("UPDATE TableSeqs SET TableSeq = 0 WHERE TableName IN ('ALL_TABLES', 'Job', 'Users')");
        queueStockTake("g-b1", "st-b1");

        startService();
        OldApp.waitFor(() -> count("SELECT COUNT(*) FROM Outbox WHERE TStatus = 1") == 1
                && count("SELECT COUNT(*) FROM cmJob") > 0 && count("SELECT COUNT(*) FROM Users WHERE UserName = 'areid'") == 1, 60);
        assertTrue(BackOffice.stored("SendStockTake").toString().contains("st-b1"));
        // the next cycle still syncs as the logged-in user, whose row the users refresh rewrote
        java.util.Date refreshed = Status.GlobalStatus.getLastSuccessfulDataPull();
        OldApp.waitFor(() -> Status.GlobalStatus.getLastSuccessfulDataPull().after(refreshed), 30);
        assertEquals(1, count("SELECT COUNT(*) FROM Users WHERE UserName = 'scarter'"));

        OldApp.tap(home, "System");
        SystemScreen system = OldApp.next(home, SystemScreen.class);
        OldApp.tap(system, "Status");
        StatusDetails status = OldApp.next(system, StatusDetails.class);
        assertTrue(((CheckBox) status.findViewById(R.id.status_lastDataPullWasSuccessful)).isChecked());
        assertTrue(((CheckBox) status.findViewById(R.id.status_lastDataSendWasSuccessful)).isChecked());
    }

    @Test
    public void aDisabledServiceNeitherPullsNorSends() throws Exception {
        HomeScreen home = OldApp.home("scarter", "lines123");
        Database.db.execSQL("UPDATE Settings SET SettingValue = 'False' WHERE SettingName = 'Background Service Enabled'");
        queueStockTake("g-off", "st-off");

        startService();
        Thread.sleep(3000);
        assertEquals(0, count("SELECT COUNT(*) FROM Outbox WHERE TStatus <> 0"));

        // a Send / Receive while it is off does not keep the service from syncing once it is back on
        OldApp.tap(home, "System");
        OldApp.tap(OldApp.next(home, SystemScreen.class), "Send / Receive");
        Thread.sleep(1000);
        Database.db.execSQL("UPDATE Settings SET SettingValue = 'True' WHERE SettingName = 'Background Service Enabled'");
        OldApp.waitFor(() -> count("SELECT COUNT(*) FROM Outbox WHERE TStatus = 1") == 1, 60);
        assertTrue(BackOffice.stored("SendStockTake").toString().contains("st-off"));
    }

    /** A DRS of the open day for job, with its times set as the DRS screen sets them; its photos share one data UUID. */
    private static DRS drs(long job, String dataUUID) {
        DRS drs = DRS.InsertNewDRS(job, EOD.getCurrentEOD()._id);
        Database.db.execSQL("UPDATE mcDRS SET StartDateTime = '2024-05-06 08:00:00', FinishDateTime = '2024-05-06 16:00:00', DataUUID = ? WHERE _id = ?",
                new Object[]{dataUUID, drs._id});
        return drs;
    }

    private static void photo(String dataUUID, String path) {
        Database.db.execSQL("INSERT INTO mcData (DataGUID, UUID, FileType, FilePath, Title, Description, DataTypeFK, ToSend, DateModified)"
                + " VALUES (?, ?, 'jpg', ?, 'Site', 'before', 1, 1, datetime('now'))", new Object[]{UUID.randomUUID().toString(), dataUUID, path});
    }

    @Test
    public void drsPhotosAreUploadedBeforeTheDrsAndAVanishedPhotoCountsAsSent() throws Exception {
        OldApp.home("scarter", "lines123");
        EOD.InsertNewEOD(0);
        File jpg = File.createTempFile("site", ".jpg");
        Files.write(jpg.toPath(), new byte[3000]);
        String data = UUID.randomUUID().toString();
        photo(data, jpg.getPath());
        photo(data, "/sdcard/oria/camera/gone.jpg");
        DRS drs = drs(201, data);
        BackgroundOutbox.postDRS((int) drs._id);
        assertEquals(3, count("SELECT COUNT(*) FROM Outbox WHERE TStatus = 0"));

        assertTrue(DataManager.sendOutgoing(RuntimeEnvironment.getApplication(), OriaLauncher.user));

        assertEquals(3, count("SELECT COUNT(*) FROM Outbox WHERE TStatus = 1"));
        JsonArray uploads = BackOffice.stored("upload");
        JsonObject upload = uploads.get(uploads.size() - 1).getAsJsonObject();
        assertEquals(jpg.getPath(), upload.get("FilePath").getAsString());
        assertEquals(3000, upload.get("Size").getAsInt());
        JsonArray drss = BackOffice.stored("SendDRS");
        assertEquals(drs.DRSGUID, drss.get(drss.size() - 1).getAsJsonObject().getAsJsonObject("DRS").get("DRSGUID").getAsString());
    }

    @Test
    public void aPhotoTheServerDoesNotTakeStaysQueued() throws Exception {
        OldApp.home("scarter", "lines123");
        EOD.InsertNewEOD(0);
        Database.db.execSQL("UPDATE Settings SET SettingValue = 'nowhere' WHERE SettingName = 'ImagePostURL'");
        File jpg = File.createTempFile("site", ".jpg");
        Files.write(jpg.toPath(), new byte[300]);
        String data = UUID.randomUUID().toString();
        photo(data, jpg.getPath());
        BackgroundOutbox.postDRS((int) drs(201, data)._id);

        DataManager.sendOutgoing(RuntimeEnvironment.getApplication(), OriaLauncher.user);

        assertEquals(0, count("SELECT COUNT(*) FROM Outbox WHERE TStatus = 1"));
    }

    @Test
    public void aRefusedItemHoldsBackTheRestOfItsGroupUntilTheNextSend() throws Exception {
        OldApp.home("scarter", "lines123");
        EOD.InsertNewEOD(0);
        Database.db.execSQL("INSERT INTO cmJob (JobPK, JobCode, JobTypeFK) VALUES (999, 'LOCAL', 1)");
        DRS refused = drs(999, "");
        DRS later = drs(201, "");
        BackgroundOutbox.postDRS((int) refused._id);
        Database.db.execSQL("UPDATE Outbox SET TDateCreated = datetime('now', '-1 minute')"); // queued first
        BackgroundOutbox.postDRS((int) later._id);

        assertFalse(DataManager.sendOutgoing(RuntimeEnvironment.getApplication(), OriaLauncher.user));
        assertEquals(2, count("SELECT TStatus FROM Outbox WHERE TJSON LIKE '%" + refused.DRSGUID + "%'"));
        assertEquals(0, count("SELECT TStatus FROM Outbox WHERE TJSON LIKE '%" + later.DRSGUID + "%'"));

        assertTrue(DataManager.sendOutgoing(RuntimeEnvironment.getApplication(), OriaLauncher.user));
        assertEquals(1, count("SELECT TStatus FROM Outbox WHERE TJSON LIKE '%" + later.DRSGUID + "%'"));
    }

    @Test
    public void errorsAreLoggedForTheLogsScreenAndInfoIsNot() throws Exception {
        HomeScreen home = OldApp.home("scarter", "lines123");
        OriaLog.e("Send failed: no signal", new IllegalStateException("offline"));
        OriaLog.i("Routine message");

        OldApp.tap(home, "System");
        SystemScreen system = OldApp.next(home, SystemScreen.class);
        OldApp.tap(system, "Logs");
        ListAdapter logs = OldApp.next(system, LogsList.class).getListView().getAdapter();
        boolean error = false, info = false;
        for (int i = 0; i < logs.getCount(); i++) {
            OriaListItem row = (OriaListItem) logs.getItem(i);
            error |= row.itemDescription.equals("Send failed: no signal");
            info |= row.itemDescription.equals("Routine message");
        }
        assertTrue(error);
        assertFalse(info);
        Cursor c = Database.log_db.rawQuery("SELECT LogLevel, Details FROM log WHERE Message = 'Send failed: no signal'", null);
        c.moveToFirst();
        assertEquals(OriaLog.ERROR, c.getInt(0));
        assertTrue(c.getString(1).contains("offline"));
        c.close();
    }

    @Test
    public void tidyUpDropsMonthOldRowsAndTidyUpNowAlsoEveryArchivedList() throws Exception {
        HomeScreen home = OldApp.home("scarter", "lines123");
        String old = "datetime('now', '-40 days')";
        Database.db.execSQL("INSERT INTO Outbox (TType, TStatus, TDateCreated) VALUES (4, 1, " + old + "), (4, 1, datetime('now'))");
        Database.db.execSQL("INSERT INTO mcEndOfDay (EODGUID, DateModified) VALUES ('old', " + old + "), ('new', datetime('now'))");
        Database.db.execSQL("INSERT INTO cmIncident (IsArchived, DateModified) VALUES (1, " + old + "), (0, " + old + "), (1, datetime('now'))");
        Database.log_db.execSQL("INSERT INTO log (LogDate, Message) VALUES (" + old + ", 'old'), (datetime('now'), 'new')");
        long incidents = count("SELECT COUNT(*) FROM cmIncident");

        DBUtils.TidyUp();
        assertEquals(1, count("SELECT COUNT(*) FROM Outbox"));
        assertEquals(0, count("SELECT COUNT(*) FROM mcEndOfDay WHERE EODGUID = 'old'"));
        assertEquals(1, count("SELECT COUNT(*) FROM mcEndOfDay WHERE EODGUID = 'new'"));
        assertEquals(incidents - 1, count("SELECT COUNT(*) FROM cmIncident"));
        Cursor c = Database.log_db.rawQuery("SELECT COUNT(*) FROM log WHERE Message = 'old'", null);
        c.moveToFirst();
        assertEquals(0, c.getInt(0));
        c.close();

        // Diagnostics, behind the password of the day: Tidy Up Now
        OldApp.tap(home, "System");
        SystemScreen system = OldApp.next(home, SystemScreen.class);
        OldApp.tap(system, "Diagnostics");
        DiagnosticsMenu diagnostics = OldApp.next(system, DiagnosticsMenu.class);
        OldApp.tap(diagnostics, "Tidy Up Now");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Tidy up has run!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("SELECT COUNT(*) FROM cmIncident WHERE IsArchived = 1"));
        assertEquals(1, count("SELECT COUNT(*) FROM cmIncident WHERE IsArchived = 0 AND DateModified < datetime('now', '-30 days')"));
        assertEquals(1, count("SELECT COUNT(*) FROM Outbox"));
    }
}
