package com.syvara.WS.DRS;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;

import com.syvara.WS.Jobs.JobsPopup;
import com.syvara.WS.OldApp;
import com.syvara.WS.Objects.Signature;
import com.syvara.WS.R;
import com.syvara.WS.Today.TodayScreen;
import com.syvara.WS.Utils.DateTimePicker;

import org.robolectric.shadows.ShadowDialog;

/** Test support for the older program's DRS screens: the steps a user takes on them, as taps. */
public final class OldDRS {
    private OldDRS() {}

    /** Today's "DRS" (or "DRS Anti-skid"), Add, "Show all", the first job: the new DRS's list. */
    public static DRS_List add(TodayScreen today, String drsButton) {
        OldApp.tap(today, drsButton);
        DRS_List list = OldApp.next(today, DRS_List.class);
        OldApp.tap(list, "Add");
        JobsPopup jobs = OldApp.next(list, JobsPopup.class);
        OldApp.tap(jobs, "Show all");
        OldApp.pick(jobs.getListView(), 0);
        return OldApp.next(jobs, DRS_List.class);
    }

    /** add, then the DRS opened from its list. */
    public static DRSDetails open(TodayScreen today, String drsButton) {
        DRS_List list = add(today, drsButton);
        OldApp.pick(list.getListView(), 0);
        return OldApp.next(list, DRSDetails.class);
    }

    /** Taps a button of the dialog shown (AlertDialog.BUTTON_POSITIVE, _NEGATIVE or _NEUTRAL). */
    public static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the time button viewId and picks hour:00 of the day shown. */
    public static void pickTime(Activity from, int viewId, int hour) {
        from.findViewById(viewId).performClick();
        DateTimePicker picker = OldApp.next(from, DateTimePicker.class);
        ((NumberPicker) picker.findViewById(R.id.dtpHour)).setValue(hour);
        ((NumberPicker) picker.findViewById(R.id.dtpMinute)).setValue(0);
        picker.findViewById(R.id.dtpOk).performClick();
        OldApp.back(picker, from);
    }

    /** "Checklist and Details": 08:00 to 10:00, two hours on site, the first of each list; Back saves. */
    public static DRSDetailsChecklist checklist(DRSDetails d) {
        OldApp.tap(d, "Checklist and Details");
        DRSDetailsChecklist c = OldApp.next(d, DRSDetailsChecklist.class);
        pickTime(c, R.id.startdrstime, 8);
        pickTime(c, R.id.finishdrstime, 10);
        ((EditText) c.findViewById(R.id.HoursOnSite)).setText("2");
        for (int id : new int[] {R.id.surfacetype, R.id.surfacecondition, R.id.weathercondition, R.id.personinstructing})
            ((Spinner) c.findViewById(id)).setSelection(0);
        OldApp.tap(c, "Back");
        OldApp.resume(d);
        return c;
    }

    /** The signature pad that from opened: a stroke, Save, "Yes". */
    public static Signature sign(Activity from) {
        Signature pad = OldApp.next(from, Signature.class);
        OldApp.draw(pad);
        OldApp.tap(pad, "Save");
        answer(AlertDialog.BUTTON_NEGATIVE); // "Yes" sits in the negative slot
        return pad;
    }

    /**
     * "Locations & Items", Add, a road name, OK; the risk assessment: every check passed and signed, OK; the location's
     * "Items": the job's first schedule-of-rates item, 150 of it.
     */
    public static DRSLocation_List location(DRSDetails d) {
        d.findViewById(R.id.drsdetails_locations_and_items).performClick();
        DRSLocation_List locations = OldApp.next(d, DRSLocation_List.class);
        OldApp.tap(locations, "Add");
        DRSLocationDetails details = OldApp.next(locations, DRSLocationDetails.class);
        ((EditText) details.findViewById(R.id.DRSLocationLocation)).setText("A38 northbound");
        OldApp.tap(details, "OK");
        DRSPOWRA_List powra = OldApp.next(details, DRSPOWRA_List.class);
        for (int i = 0; i < powra.getListView().getAdapter().getCount(); i++)
            OldApp.tapInRow(powra.getListView(), i, "Pass");
        OldApp.tap(powra, "Sign");
        sign(powra);
        OldApp.resume(powra);
        OldApp.tap(powra, "OK");
        OldApp.resume(locations);
        OldApp.tapInRow(locations.getListView(), 0, "Items");
        DRSRoadlininItem_List items = OldApp.next(locations, DRSRoadlininItem_List.class);
        OldApp.tap(items, "Add");
        DRSRLIType type = OldApp.next(items, DRSRLIType.class);
        OldApp.tap(type, "Schedule of Rates");
        DRSRoadliningItemSelect select = OldApp.next(type, DRSRoadliningItemSelect.class);
        OldApp.pick(select.getListView(), 0);
        OldApp.tap(select, "OK");
        OldApp.resume(items);
        OldApp.pick(items.getListView(), 0);
        DRSRLIQuantity quantity = OldApp.next(items, DRSRLIQuantity.class);
        ((EditText) quantity.findViewById(R.id.Quantity)).setText("150");
        OldApp.tap(quantity, "OK");
        OldApp.resume(items);
        OldApp.tap(items, "OK");
        OldApp.resume(locations);
        OldApp.resume(d);
        return locations;
    }

    /** "Signatures", new signature, "User", signed; the list's OK opens the DRS again, as it now is. */
    public static DRSDetails userSignature(DRSDetails d) {
        d.findViewById(R.id.drsdetails_signatures).performClick();
        Activity list = OldApp.next(d, com.syvara.WS.Objects.SignatureList.class);
        OldApp.tap(list, "New Signature");
        DRSSignatureOptions options = OldApp.next(list, DRSSignatureOptions.class);
        OldApp.tap(options, "User");
        sign(options);
        OldApp.resume(list);
        OldApp.tap(list, "OK");
        return OldApp.next(list, DRSDetails.class);
    }
}
