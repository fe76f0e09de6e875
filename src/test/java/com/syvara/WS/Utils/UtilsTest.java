package com.syvara.WS.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.syvara.WS.CustomExceptionHandler;
import com.syvara.WS.Diagnostics.DiagnosticsMenu;
import com.syvara.WS.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the shared helpers rest on: dates written in one of the screens' formats read back the
 * same, the picker returns its caller's code with a quarter-hour time, login hashes match the back
 * office's form, the password of the day refuses a wrong entry, and a crash leaves its trace.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void datesRoundTripInTheFormatsCallersUse() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, Calendar.MARCH, 5, 14, 30, 15);
        Date d = c.getTime();

        // stored form (SQLite datetime()), also what "" asks for
        assertEquals("2024-03-05 14:30:15", Utils.parseDateToString(d));
        assertEquals("2024-03-05 14:30:15", Utils.parseDateToString(d, ""));
        assertEquals(d, Utils.parseStringToDate(Utils.parseDateToString(d)));
        // the date buttons' form, and the server's
        assertEquals("05 Mar 2024 14:30", Utils.parseDateToString(d, "dd MMM yyyy HH:mm"));
        c.set(Calendar.SECOND, 0);
        assertEquals(c.getTime(), Utils.parseStringToDate("05 Mar 2024 14:30"));
        assertEquals(d, Utils.parseStringToDate(Utils.parseDateToString(d, "yyyy-MM-dd'T'HH:mm:ss")));
        // callers test for null: an empty button or unreadable text
        assertNull(Utils.parseStringToDate(""));
        assertNull(Utils.parseStringToDate("31 Feb 2024 10:00"));
        assertEquals("", Utils.parseDateToString(null, "dd MMM yyyy HH:mm"));
    }

    @Test
    public void pickerReturnsCallersCodeAndQuarterHour() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClassName("com.syvara.WS", DateTimePicker.class.getName());
        intent.putExtra("ReturnDateCode", 2);
        intent.putExtra("DefaultDate", "05 Mar 2024 14:37");
        intent.putExtra("IsFifteenMinutes", true);
        ActivityController<DateTimePicker> controller = Robolectric.buildActivity(DateTimePicker.class, intent).setup();
        Activity picker = controller.get();

        picker.findViewById(R.id.dtpOk).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(2, shadowOf(picker).getResultCode());
        String picked = shadowOf(picker).getResultIntent().getStringExtra("DateTime");
        assertEquals("05 Mar 2024 14:30", Utils.parseDateToString(Utils.parseStringToDate(picked), "dd MMM yyyy HH:mm"));
    }

    @Test
    public void md5IsLowerCaseHexAsTheBackOfficeSendsIt() {
        assertEquals("5f4dcc3b5aa765d61d8327deb882cf99", SimpleCrypto.md5("password"));
    }

    @Test
    public void wrongPasswordOfTheDayIsRefused() {
        DiagnosticsMenu menu = Robolectric.buildActivity(DiagnosticsMenu.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // Not a number, so it can be no day's password.
        ((EditText) shadowOf(prompt).getView()).setText("wrong");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Incorrect PWOTD", ShadowToast.getTextOfLatestToast());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void uncaughtExceptionLeavesItsTraceInTheLogFolder() throws Exception {
        File folder = Files.createTempDirectory("logging").toFile();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(null);
        try {
            new CustomExceptionHandler(folder.getPath() + "/", null)
                    .uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }

        File[] traces = folder.listFiles();
        assertEquals(1, traces.length);
        String text = new String(Files.readAllBytes(traces[0].toPath()));
        assertTrue(text.contains("IllegalStateException: boom"));
        assertTrue(text.contains("uncaughtExceptionLeavesItsTraceInTheLogFolder"));
    }
}
