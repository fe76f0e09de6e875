package com.syvara.WS.Activities.Core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.syvara.WS.Activities.DRS.DRSActivity;
import com.syvara.WS.Activities.DRS.DrsDay;
import com.syvara.WS.Activities.Utils.HistoryActivity;
import com.syvara.WS.Activities.Utils.SignatureActivity;
import com.syvara.WS.Database.DatabaseManager;
import com.syvara.WS.Enums.DataType;
import com.syvara.WS.Enums.JobProgressType;
import com.syvara.WS.NewApp;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.R;
import com.syvara.WS.Views.TextEditHW;

import java.util.Base64;

import backoffice.BackOffice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Today drawer: the day's job list with its progress history and delete, DRS history, send
 * errors, reset data, connection test, customer disclaimer, about and map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class TodayDrawerTest {

    private final DatabaseManager db = NewApp.app().getDatabase();

    private static void drawer(TodayActivity today, int item) {
        ((NavigationView) today.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    private static void yes() {
        ShadowDialog.getLatestDialog().findViewById(R.id.idYES).performClick();
    }

    /** Taps "Start work", which opens the day, and leaves the vehicle list it opens. */
    private int startWork(TodayActivity today) {
        today.findViewById(R.id.idStartWork).performClick();
        shadowOf(today).getNextStartedActivityForResult();
        return db.endOfDayDao().getCurrentEODID();
    }

    /** The day started, J201 added and its first DRS saved, as a user goes: the DRS's hub. */
    private static DRSActivity firstDrs() throws Exception {
        return DrsDay.firstDrs(DrsDay.day("J201").job);
    }

    private DRSModel drs(DRSActivity hub) {
        return db.drsDao().get(hub.getIntent().getIntExtra("DRSID", -1));
    }

    /** The first row of the first RecyclerView shown under v, laid out. */
    private static View firstRow(View v) throws InterruptedException {
        RecyclerView[] rv = {null};
        NewApp.waitFor(() -> (rv[0] = find(v, RecyclerView.class)) != null && rv[0].getAdapter().getItemCount() > 0, 10);
        rv[0].measure(0, 0);
        rv[0].layout(0, 0, 480, 2000);
        return rv[0].getChildAt(0);
    }

    private static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void todayListsTheDaysJobWithItsProgressAndDeletesItWithItsDRS() throws Exception {
        DRSActivity hub = firstDrs();
        DRSModel drs = drs(hub);
        int jobId = drs.getJobFK();
        assertTrue(!db.drsOperativesDao().getAll(drs.getDRSPK()).isEmpty());
        hub.findViewById(R.id.idHome).performClick();
        TodayActivity today = NewApp.next(hub, TodayActivity.class);
        View row = firstRow(today.findViewById(R.id.idRecyclerView));
        assertEquals("J201", ((TextView) row.findViewById(R.id.idWorkinstructionNumber)).getText().toString());
        assertEquals(today.getString(JobProgressType.STARTED.getText()), ((TextView) row.findViewById(R.id.idJobStatus)).getText().toString());

        // the progress history: one row per change
        row.findViewById(R.id.idJobStatus).performClick();
        Dialog history = ShadowDialog.getLatestDialog();
        RecyclerView progress = history.findViewById(R.id.idRecyclerView);
        assertEquals(db.jobProgressDao().getAll(jobId).size(), progress.getAdapter().getItemCount());
        assertTrue(progress.getAdapter().getItemCount() >= 2);
        history.dismiss();

        // delete, confirmed: the job goes with its DRS and what hangs on it
        row.findViewById(R.id.idDelete).performClick();
        yes();
        assertNull(db.jobMobileDao().get(jobId));
        assertNull(db.drsDao().get(drs.getDRSPK()));
        assertTrue(db.drsOperativesDao().getAll(drs.getDRSPK()).isEmpty());
        TodayActivity shown = today;
        NewApp.waitFor(() -> shown.findViewById(R.id.idStartWorkLayout).getVisibility() == View.VISIBLE, 5);
    }

    @Test
    public void historyListsAPastDaysDRSAndOpensIt() throws Exception {
        DRSActivity hub = firstDrs();
        DRSModel drs = drs(hub);
        // the day was sent (which marks it finished): it is history now
        db.endOfDayDao().finish(db.endOfDayDao().getCurrentEODID(), true);
        hub.findViewById(R.id.idHome).performClick();
        TodayActivity today = NewApp.next(hub, TodayActivity.class);

        drawer(today, R.id.history);
        HistoryActivity history = NewApp.next(today, HistoryActivity.class);
        View row = null;
        RecyclerView rv = history.findViewById(R.id.idRecyclerView);
        NewApp.waitFor(() -> rv.getAdapter().getItemCount() == 2, 10);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        row = rv.getChildAt(1);
        assertEquals("J201", ((TextView) row.findViewById(R.id.idJobCode)).getText().toString());
        String jobNumber = ((TextView) row.findViewById(R.id.idJobNumber)).getText().toString();

        // the job number filter: another job's number hides the row, the number shown keeps it
        history.findViewById(R.id.idSearchHeader).performClick();
        ((TextEditHW) history.findViewById(R.id.idJobNumberSearch)).setText("202");
        history.findViewById(R.id.idSearchButtn).performClick();
        NewApp.waitFor(() -> rv.getAdapter().getItemCount() == 1, 5);
        history.findViewById(R.id.idSearchHeader).performClick();
        ((TextEditHW) history.findViewById(R.id.idJobNumberSearch)).setText(jobNumber);
        history.findViewById(R.id.idSearchButtn).performClick();
        NewApp.waitFor(() -> rv.getAdapter().getItemCount() == 2, 5);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        row = rv.getChildAt(1);
        row.performClick();
        DRSActivity opened = NewApp.next(history, DRSActivity.class);
        assertEquals(drs.getDRSPK(), opened.getIntent().getIntExtra("DRSID", -1));
        assertTrue(!opened.isFinishing());
    }

    @Test
    public void drawerSendsTheDatabaseTestsTheConnectionAndShowsDisclaimerAboutAndMap() throws Exception {
        TodayActivity today = NewApp.today();

        // the database file goes to the back office
        int before = BackOffice.stored("api/database").size();
        drawer(today, R.id.send_errors);
        NewApp.waitFor(() -> "Errors sent successfully.".equals(NewApp.dialogText()), 10);
        JsonObject sent = BackOffice.stored("api/database").get(before).getAsJsonObject();
        assertEquals("WS.db", sent.get("FileName").getAsString());
        assertTrue(new String(Base64.getDecoder().decode(sent.get("Content").getAsString()), "ISO-8859-1").startsWith("SQLite format 3"));

        // any answer from QUERY_URL is a stable connection
        drawer(today, R.id.show_connection);
        NewApp.waitFor(() -> "Connection is stable.".equals(NewApp.dialogText()), 10);

        // before the day is started: no DRS to sign, no vehicles of the day to show
        drawer(today, R.id.customer_disclaimer);
        assertEquals(today.getString(R.string.not_eod), NewApp.dialogText());
        yes();
        drawer(today, R.id.vehicles);
        assertEquals(today.getString(R.string.not_eod), NewApp.dialogText());
        assertNull(shadowOf(today).peekNextStartedActivityForResult());

        drawer(today, R.id.about);
        assertTrue(NewApp.dialogText().endsWith("Example Corp"));
        drawer(today, R.id.link_map);
        Intent map = shadowOf(today).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("http://maps.google.com/", map.getDataString());
    }

    @Test
    public void customerDisclaimerSignsOneOfTodaysDRSs() throws Exception {
        DRSActivity hub = firstDrs();
        DRSModel drs = drs(hub);
        hub.findViewById(R.id.idHome).performClick();
        TodayActivity today = NewApp.next(hub, TodayActivity.class);
        drawer(today, R.id.customer_disclaimer);
        View row = firstRow(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals("J201 DRS: 1", ((TextView) row).getText().toString());
        row.performClick();
        SignatureActivity sign = NewApp.next(today, SignatureActivity.class);
        ((TextEditHW) sign.findViewById(R.id.idName)).setText("Pat");
        ((TextEditHW) sign.findViewById(R.id.idSurname)).setText("Inspector");
        NewApp.sign(sign);
        assertTrue(sign.isFinishing());
        assertEquals(1, db.dataDao().getAllForDRS(drs.getDRSPK(), DataType.InspectorSignature).size());
        assertEquals("Pat", db.dataDao().getAllForDRS(drs.getDRSPK(), DataType.InspectorSignature).get(0).getName());
    }

    @Test
    public void resetDataWipesTheDeviceAndDownloadsTheReferenceDataAgain() throws Exception {
        TodayActivity today = NewApp.today();
        assertTrue(startWork(today) > 0);
        drawer(today, R.id.reset_data);
        yes();
        assertNull(db.endOfDayDao().getCurrentEOD());
        assertNull(db.incidentsDao().get(301));
        TodayActivity again = NewApp.sync(today);
        assertNotNull(again);
        assertEquals("Near miss", db.incidentsDao().get(301).getIncendent());
    }
}
