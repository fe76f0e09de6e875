package com.syvara.WS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;

import com.syvara.WS.About.AboutScreen;
import com.syvara.WS.DRS.DRS_NonProductive_List;
import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.EOD;
import com.syvara.WS.Diagnostics.DiagnosticsMenu;
import com.syvara.WS.History.HistoryEOD_List;
import com.syvara.WS.Mapping.MapScreen;
import com.syvara.WS.MobileStatus.StatusDetails;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.Outbox.OutboxDetails;
import com.syvara.WS.Outbox.OutboxList;
import com.syvara.WS.Settings.Settings;
import com.syvara.WS.Settings.SettingsList;
import com.syvara.WS.Settings.SettingsPopupEditor;
import com.syvara.WS.StockTake.StockTake_List;
import com.syvara.WS.System.SystemScreen;
import com.syvara.WS.VehicleChecklist.DatePickerPopup;

import backoffice.BackOffice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home menu, system menu, settings, diagnostics and log out, each from the program's start.
 * Settings and diagnostics begin behind the password of the day.
 */
@RunWith(RobolectricTestRunner.class)
public class OldSystemTest {

    @After
    public void close() throws Exception {
        OldApp.settle();
        Database.closeDatabases();
    }

    private static long count(String sql) {
        Cursor c = Database.db.rawQuery(sql, null);
        c.moveToFirst();
        long n = c.getLong(0);
        c.close();
        return n;
    }

    private static long countLog() {
        Cursor c = Database.log_db.rawQuery("SELECT COUNT(*) FROM log", null);
        c.moveToFirst();
        long n = c.getLong(0);
        c.close();
        return n;
    }

    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String started(android.app.Activity from) {
        return shadowOf(from).getNextStartedActivityForResult().intent.getComponent().getClassName();
    }

    @Test
    public void homeMenuOpensItsScreensQueuesARefreshAndResetClosesToday() throws Exception {
        HomeScreen home = OldApp.home("scarter", "lines123");
        Object[][] menu = {{"Today", DatePickerPopup.class}, {"History", HistoryEOD_List.class},
                {"Non-productive", DRS_NonProductive_List.class}, {"Stock Take", StockTake_List.class},
                {"Maps", MapScreen.class}, {"System", SystemScreen.class}, {"About", AboutScreen.class}};
        for (Object[] item : menu) {
            OldApp.resume(home);
            OldApp.tap(home, (String) item[0]);
            assertEquals((String) item[0], ((Class<?>) item[1]).getName(), started(home));
        }

        OldApp.tap(home, "Refresh");
        assertEquals(1L, OriaLauncher.SleepMode);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Update queued"));

        EOD today = EOD.getCurrentEOD(); // Non-productive opened a day for the operative
        assertTrue(today._id > 0);
        OldApp.tap(home, "Reset");
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, EOD.getEODForID(today._id).EODStatus);
        assertEquals(0, EOD.getEODForID(today._id).ToSend);
        assertTrue(EOD.getCurrentEOD()._id <= 0);
    }

    @Test
    public void systemScreenTestsTheServerShowsStatusAndResendsAFailedOutboxItem() throws Exception {
        HomeScreen home = OldApp.home("scarter", "lines123");
        Database.db.execSQL("INSERT INTO Outbox (TDescription, TType, TGroupGUID, TJSON, TStatus, TDateCreated, TDateSent, TLastSendState)"
                + " VALUES ('Stock take', 4, 'g-st', '{\"StockTake\":{\"StockTakeGUID\":\"st-o17\"}}', 2, datetime('now'), datetime('now'), 'Depot closed')");
        OldApp.tap(home, "System");
        SystemScreen system = OldApp.next(home, SystemScreen.class);

        OldApp.tap(system, "Test Server");
        OldApp.waitFor(() -> "Connection Success, Message sent and received".equals(ShadowToast.getTextOfLatestToast()), 60);
        OldApp.tap(system, "Status");
        ListAdapter status = OldApp.next(system, StatusDetails.class).getListView().getAdapter();
        boolean checked = false;
        for (int i = 0; i < status.getCount(); i++)
            checked |= "CheckConnection".equals(((OriaListItem) status.getItem(i)).itemName) && "OK".equals(((OriaListItem) status.getItem(i)).itemDescription);
        assertTrue(checked);

        OldApp.tap(system, "Outbox");
        OutboxList outbox = OldApp.next(system, OutboxList.class);
        assertEquals(1, outbox.getListView().getAdapter().getCount());
        OldApp.pick(outbox.getListView(), 0);
        OutboxDetails details = OldApp.next(outbox, OutboxDetails.class);
        assertEquals("Depot closed", ((EditText) details.findViewById(R.id.outboxdetails_lastsendstate)).getText().toString());
        AdapterView.AdapterContextMenuInfo row = new AdapterView.AdapterContextMenuInfo(null, 0, 0);
        outbox.onContextItemSelected(new RoboMenuItem(2) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return row;
            }
        });
        assertEquals(1, count("SELECT COUNT(*) FROM Outbox WHERE TStatus = 0"));

        OldApp.tap(system, "Send / Receive");
        OldApp.waitFor(() -> count("SELECT COUNT(*) FROM Outbox WHERE TStatus = 1") == 1, 60);
        assertTrue(BackOffice.stored("SendStockTake").toString().contains("st-o17"));
    }

    @Test
    public void beforeLoginTheSystemScreenRefusesTheOutboxAndSettingsRefuseAWrongPasswordOfTheDay() throws Exception {
        OldApp.freshInstall();
        LoginScreen login = OldApp.launch();
        login.findViewById(R.id.logo).performLongClick();
        SystemScreen system = OldApp.next(login, SystemScreen.class);
        OldApp.tap(system, "Outbox");
        assertEquals("A user must be logged in to use the feature.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(system).peekNextStartedActivityForResult());

        OldApp.tap(system, "Settings");
        SettingsList list = OldApp.next(system, SettingsList.class);
        OldApp.pick(list.getListView(), 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(prompt).getView()).setText("not-a-number");
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Incorrect PWOTD", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).peekNextStartedActivityForResult());
    }

    @Test
    public void aUserTheBackOfficeRefusesIsWipedAndLoggedOut() throws Exception {
        HomeScreen home = OldApp.home("scarter", "lines123");
        OldApp.tap(home, "System");
        SystemScreen system = OldApp.next(home, SystemScreen.class);
        OriaLauncher.user.userPasswordHash = "0"; // as after a change of password at the back office

        OldApp.tap(system, "Test Server");
        OldApp.waitFor(() -> "Connection Success, but the user cannot be authenticated".equals(ShadowToast.getTextOfLatestToast()), 60);
        assertEquals(0, count("SELECT COUNT(*) FROM Users"));
        Intent out = shadowOf(system).getNextStartedActivityForResult().intent;
        assertEquals(LoginScreen.class.getName(), out.getComponent().getClassName());
        assertTrue((out.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        LoginScreen login = Robolectric.buildActivity(LoginScreen.class, out).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Authentication Failed for scarter.\nForcing Log Out.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(OriaLauncher.user);
        assertEquals(0, login.getListView().getAdapter().getCount());
    }

    @Test
    public void settingsEditorStoresATypedValueAndAPickedChoice() throws Exception {
        HomeScreen home = OldApp.home("scarter", "lines123");
        OldApp.tap(home, "System");
        SystemScreen system = OldApp.next(home, SystemScreen.class);
        OldApp.tap(system, "Settings");
        SettingsList list = OldApp.next(system, SettingsList.class);

        // behind the password of the day: the editor as SettingsList opens it
        long timeout = Settings.getSettingByName("Json Connection Timeout")._id;
        Intent edit = new Intent(list, SettingsPopupEditor.class).putExtra("SettingID", timeout);
        SettingsPopupEditor editor = Robolectric.buildActivity(SettingsPopupEditor.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.settings_popup_editor_setting_value)).setText("20000");
        OldApp.tap(editor, "Back");
        assertEquals("20000", Settings.getSettingByName("Json Connection Timeout").SettingValue);

        long enabled = Settings.getSettingByName("Background Service Enabled")._id;
        edit = new Intent(list, SettingsPopupEditor.class).putExtra("SettingID", enabled);
        editor = Robolectric.buildActivity(SettingsPopupEditor.class, edit).setup().get();
        ((Spinner) editor.findViewById(R.id.settings_popup_editor_setting_value_spinner)).setSelection(1);
        OldApp.tap(editor, "Back");
        assertEquals("False", Settings.getSettingByName("Background Service Enabled").SettingValue);

        OldApp.resume(list);
        boolean shown = false;
        ListAdapter rows = list.getListView().getAdapter();
        for (int i = 0; i < rows.getCount(); i++)
            shown |= "20000".equals(((OriaListItem) rows.getItem(i)).itemInformation);
        assertTrue(shown);
    }

    @Test
    public void diagnosticsWipeTheListsForReloadAndTheWholeDatabaseWithALogout() throws Exception {
        HomeScreen home = OldApp.home("scarter", "lines123");
        OldApp.tap(home, "System");
        SystemScreen system = OldApp.next(home, SystemScreen.class);
        OldApp.tap(system, "Diagnostics");
        // behind the password of the day: the menu's own buttons
        DiagnosticsMenu diagnostics = OldApp.next(system, DiagnosticsMenu.class);
        OldApp.waitFor(() -> count("SELECT COUNT(*) FROM cmOperative") > 0, 60);
        OldApp.tap(diagnostics, "Wipe Checklist");
        answer(DialogInterface.BUTTON_POSITIVE);
        OldApp.waitFor(() -> "Client Data Wipe Success.".equals(ShadowToast.getTextOfLatestToast()), 60);
        assertEquals(0, count("SELECT COUNT(*) FROM cmOperative"));
        assertEquals(0, count("SELECT TableSeq FROM TableSeqs WHERE TableName = 'Operative'"));

        OldApp.tap(diagnostics, "Copy WS Database");
        OldApp.waitFor(() -> "WS Database Copy Success.".equals(ShadowToast.getTextOfLatestToast()), 60);
        String[] backups = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "oria/DatabaseBackup").list();
        assertTrue(java.util.Arrays.stream(backups).anyMatch(name -> name.endsWith("_OriaWS.sqlite")));
        assertTrue(countLog() > 0);
        long seqs = count("SELECT COUNT(*) FROM TableSeqs WHERE TableSeq <> 0");
        assertTrue(seqs > 0);
        OldApp.tap(diagnostics, "Wipe Log Database");
        answer(DialogInterface.BUTTON_POSITIVE);
        OldApp.waitFor(() -> "Log Database Wipe Success.".equals(ShadowToast.getTextOfLatestToast()), 60);
        assertEquals(0, countLog());
        assertEquals(seqs, count("SELECT COUNT(*) FROM TableSeqs WHERE TableSeq <> 0")); // the main database's sequences stay

        OldApp.tap(diagnostics, "Wipe WS Database");
        answer(DialogInterface.BUTTON_POSITIVE);
        OldApp.waitFor(() -> diagnostics.isFinishing(), 60);
        assertEquals(0, count("SELECT COUNT(*) FROM Users"));
        assertEquals(0, count("SELECT COUNT(*) FROM TableSeqs WHERE TableSeq <> 0"));
        assertNull(OriaLauncher.user);
        assertEquals(LoginScreen.class.getName(), started(diagnostics));
    }

    @Test
    public void logoutLeavesForTheLoginScreenWhereAnotherUserLogsIn() throws Exception {
        HomeScreen home = OldApp.home("scarter", "lines123");
        home.onBackPressed();
        assertFalse(home.isFinishing());

        OldApp.tap(home, "Logout");
        Intent out = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(LoginScreen.class.getName(), out.getComponent().getClassName());
        assertTrue((out.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertNull(OriaLauncher.user);
        assertTrue(home.isFinishing());

        LoginScreen login = Robolectric.buildActivity(LoginScreen.class, out).setup().get();
        OldApp.logon(login, "areid", "grit456");
        OldApp.next(login, HomeScreen.class);
        assertEquals("areid", OriaLauncher.user.userName);
    }
}
