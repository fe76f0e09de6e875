package com.syvara.WS.StockTake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.syvara.WS.Database.Database;
import com.syvara.WS.HomeScreen;
import com.syvara.WS.OldApp;
import com.syvara.WS.R;
import com.syvara.WS.Today.OldDay;
import com.syvara.WS.Utils.DateTimePicker;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The older program's stock take (Home → Stock Take): a take at a depot, its material counts, what Send
 * queues, and a sent take copied onto a new date from the historical list.
 */
@RunWith(RobolectricTestRunner.class)
public class StockTakeTest {
    @After
    public void close() {
        Database.closeDatabases();
    }

    /** Add, the depot picked (1: Main depot, as the names sort), OK: the list shown again. */
    static void addTake(StockTake_List takes, int depot) {
        OldApp.tap(takes, "Add");
        StockTakeDetails details = OldApp.next(takes, StockTakeDetails.class);
        ((Spinner) details.findViewById(R.id.stocktakedepot)).setSelection(depot);
        OldApp.tap(details, "OK");
        OldApp.resume(takes);
    }

    /** The take's Materials, White CR paint (91) added and counted. */
    static void count(StockTake_List takes, String quantity) {
        OldApp.tapInRow(takes.getListView(), 0, "Materials (0)");
        StockTakeLine_List lines = OldApp.next(takes, StockTakeLine_List.class);
        OldApp.tap(lines, "Add");
        STMaterialCategory category = OldApp.next(lines, STMaterialCategory.class);
        OldApp.tap(category, "Paint");
        STMaterialPaint paint = OldApp.next(category, STMaterialPaint.class);
        OldApp.tap(paint, "CR");
        STMaterialSelect select = OldApp.next(paint, STMaterialSelect.class);
        OldApp.pick(select.getListView(), 0);
        OldApp.tap(select, "OK");
        for (View b : category.getWindow().getDecorView().getTouchables()) b.performClick(); // each button the category screen shows
        while (shadowOf(category).getNextStartedActivityForResult() != null) ; // the screens they open are not followed
        OldApp.resume(lines);
        OldApp.pick(lines.getListView(), 0);
        STMaterialDetails details = OldApp.next(lines, STMaterialDetails.class);
        ((EditText) details.findViewById(R.id.Quantity)).setText(quantity);
        OldApp.tap(details, "OK");
        OldApp.resume(lines);
        OldApp.tap(lines, "Back");
        assertTrue(lines.isFinishing());
        OldApp.resume(takes);
    }

    @Test
    public void stockTakeIsStoredAndQueued() throws Exception {
        HomeScreen home = OldApp.home("scarter", "lines123");
        OldApp.tap(home, "Stock Take");
        StockTake_List takes = OldApp.next(home, StockTake_List.class);
        addTake(takes, 1);
        count(takes, "25");
        OldApp.tap(takes, "Send");
        OldApp.answer("Yes");

        JSONObject take = new JSONObject(DatabaseUtils.stringForQuery(Database.db, "SELECT TJSON FROM Outbox WHERE TType = 4", null))
                .getJSONObject("StockTake");
        assertEquals(71, take.getInt("DepotFK"));
        assertEquals(11, take.getInt("UserFK"));
        assertEquals(1, take.getJSONArray("StockTakeLine").length());
        assertEquals(91, take.getJSONArray("StockTakeLine").getJSONObject(0).getInt("MaterialFK"));
        assertEquals(25, take.getJSONArray("StockTakeLine").getJSONObject(0).getInt("Quantity"));
        assertEquals(0, OldDay.count("SELECT ToSend FROM mcStockTake"));
    }

    @Test
    public void takesNeedADepotAndCountsBeforeSendingAndCanBeCopiedToANewDate() throws Exception {
        HomeScreen home = OldApp.home("scarter", "lines123");
        OldApp.tap(home, "Stock Take");
        StockTake_List takes = OldApp.next(home, StockTake_List.class);
        OldApp.tap(takes, "Add");
        StockTakeDetails details = OldApp.next(takes, StockTakeDetails.class);
        OldApp.tap(details, "OK");                           // "-Select-" depot
        assertFalse(details.isFinishing());
        assertEquals(0, OldDay.count("SELECT count(*) FROM mcStockTake"));

        addTake(takes, 1);
        OldApp.tap(takes, "Send");                           // no counts yet: kept on the phone
        OldApp.answer("Yes");
        assertEquals(0, OldDay.count("SELECT count(*) FROM Outbox WHERE TType = 4"));
        takes = OldApp.next(takes, StockTake_List.class);
        count(takes, "25");
        OldApp.tap(takes, "Send");
        OldApp.answer("Yes");
        assertEquals(1, OldDay.count("SELECT count(*) FROM Outbox WHERE TType = 4"));

        takes = OldApp.next(takes, StockTake_List.class);
        OldApp.tap(takes, "Historical");
        StockTakeHistorical_List history = OldApp.next(takes, StockTakeHistorical_List.class);
        OldApp.pick(history.getListView(), 0);
        OldApp.tap(history, "Duplicate Selected");
        assertEquals("Please enter a date.", ShadowToast.getTextOfLatestToast());
        history.findViewById(R.id.stocktakedate).performClick();
        DateTimePicker date = OldApp.next(history, DateTimePicker.class);
        date.findViewById(R.id.dtpOk).performClick();
        OldApp.back(date, history);
        OldApp.tap(history, "Duplicate Selected");
        OldApp.answer("YES");

        assertEquals(1, OldDay.count("SELECT count(*) FROM mcStockTake WHERE ToSend = 1 AND IsComplete = 0 AND DepotFK = 71"));
        assertEquals(1, OldDay.count("SELECT count(*) FROM mcStockTakeLine l JOIN mcStockTake t ON l.StockTakeFK = t._id"
                + " WHERE t.ToSend = 1 AND l.MaterialFK = 91 AND l.Quantity = '25'"));
    }
}
