package com.syvara.WS.StockTake;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.syvara.WS.Database.Database;
import com.syvara.WS.HomeScreen;
import com.syvara.WS.OldApp;
import com.syvara.WS.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StockTakeTest {
    @After
    public void close() { Database.closeDatabases(); }

    @Test
    public void stockTakeIsStoredAndQueued() throws Exception {
        HomeScreen home = OldApp.home("scarter", "lines123");
        home.onStockTakeClick(new android.view.View(home));
        StockTake_List takes = OldApp.next(home, StockTake_List.class);
        takes.onAddClick(null);
        StockTakeDetails details = OldApp.next(takes, StockTakeDetails.class);
        ((Spinner) details.findViewById(R.id.stocktakedepot)).setSelection(1);
        details.onOKClick(details.findViewById(R.id.stocktakedepot));
        System.out.println("details finishing " + details.isFinishing());
        OldApp.resume(takes);
        ListView tl = takes.getListView();
        System.out.println("takes " + tl.getAdapter().getCount());
        OldApp.tapInRow(tl, 0, "Materials (0)");
        StockTakeLine_List lines = OldApp.next(takes, StockTakeLine_List.class);
        lines.onAddClick(null);
        STMaterialCategory cat = OldApp.next(lines, STMaterialCategory.class);
        cat.PaintClick(null);
        STMaterialPaint paint = OldApp.next(cat, STMaterialPaint.class);
        paint.onCRClick(null);
        STMaterialSelect sel = OldApp.next(paint, STMaterialSelect.class);
        System.out.println("materials " + sel.getListView().getAdapter().getCount());
        OldApp.pick(sel.getListView(), 0);
        sel.onOKClick(null);
        OldApp.resume(lines);
        System.out.println("lines " + lines.getListView().getAdapter().getCount());
        OldApp.pick(lines.getListView(), 0);
        STMaterialDetails qty = OldApp.next(lines, STMaterialDetails.class);
        ((EditText) qty.findViewById(R.id.Quantity)).setText("25");
        qty.onOKClick(null);
        OldApp.resume(lines);
        lines.onBackClick(lines.getListView());
        System.out.println("lines finishing " + lines.isFinishing());
        OldApp.resume(takes);
        takes.onSendClick(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Cursor c = Database.db.rawQuery("SELECT * FROM mcStockTake", null);
        while (c.moveToNext()) System.out.println("ST " + android.database.DatabaseUtils.dumpCurrentRowToString(c));
        c = Database.db.rawQuery("SELECT * FROM mcStockTakeLine", null);
        while (c.moveToNext()) System.out.println("STL " + android.database.DatabaseUtils.dumpCurrentRowToString(c));
        c = Database.db.rawQuery("SELECT TType, TJSON FROM Outbox", null);
        while (c.moveToNext()) System.out.println("OB " + c.getInt(0) + " " + c.getString(1));
    }
}
