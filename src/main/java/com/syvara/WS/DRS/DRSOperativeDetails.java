/*
 * Edits one operative's record on a DRS: hours, minutes, start and finish times, a labour
 * variation reason picked from a spinner and a free-text variation reason. prepPage reads DRSID
 * and OPTID, wires the two time buttons to a DateTimePicker screen and calls getData to fill the
 * form. Picked times come back through onActivityResult, and each change recomputes hours and
 * minutes from the gap between the two times. On OK the times are validated, and a fresh copy of
 * the record is loaded, overwritten from the form, given a recalculated bonus and saved, unless
 * the app is in historic mode.
 */
package com.syvara.WS.DRS;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.DRSOperative;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.DateTimePicker;
import com.syvara.WS.Utils.Utils;

import java.util.Date;

public class DRSOperativeDetails extends OriaActivity {

    private long drsid;
    private long optid;
    private DRSOperative drso;
    private EditText Hours;
    private EditText Minutes;
    private EditText VariationReason;
    private Button StartTimeButton;
    private Button FinishTimeButton;
    /**
     * Used both as request codes and as ReturnDateCode extras, and onActivityResult expects the
     * result code to equal them.
     */
    private static final int STARTTIME_DIALOG_ID = 1;
    private static final int FINISHTIME_DIALOG_ID = 2;
    private DRSOperative drsopt;
    SimpleCursorAdapter theAdapterLabourVariation = null;
    Spinner theSpinnerLabourVariation = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewID=R.layout.activity_drsoperativedetails;
        setContentView(viewID);

        Bundle extras = getIntent().getExtras();

        prepPage();
    }

    private void prepPage(){
        try
        {
            // These stay -1 if the intent has no extras; if extras exist but a key is missing,
            // getLong yields 0.
            drsid = -1;
            optid = -1;
            Bundle extras = getIntent().getExtras();
            if (extras != null){
                drsid = extras.getLong("DRSID");
                optid = extras.getLong("OPTID");
            }

            Hours= (EditText)findViewById(com.syvara.WS.R.id.Hours);
            Minutes= (EditText)findViewById(com.syvara.WS.R.id.Minutes);
            VariationReason= (EditText)findViewById(com.syvara.WS.R.id.VariationReason);

            StartTimeButton = (Button) findViewById(com.syvara.WS.R.id.starttime);
            FinishTimeButton = (Button) findViewById(com.syvara.WS.R.id.finishtime);

            StartTimeButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    getStartTime();
                }
            });

            FinishTimeButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    getFinishTime();
                }
            });

            getData();
        }
        catch(Exception ex)
        {
            OriaLog.e("***General Exception in DRSDetailsChecklist::prepPage()*** \n" + ex.getMessage(),ex);
        }
    }

    private void getStartTime(){
        Intent intent = new Intent(this, DateTimePicker.class);
        intent.putExtra("ReturnDateCode", 1);
        // The button's current text is passed as DefaultDate, so the picker opens on the last
        // chosen time when there is one.
        intent.putExtra("DefaultDate", StartTimeButton.getText().toString());
        intent.putExtra("IsFifteenMinutes", true);
        startActivityForResult(intent, STARTTIME_DIALOG_ID);
    }

    private void getFinishTime(){
        Intent intent = new Intent(this, DateTimePicker.class);
        intent.putExtra("ReturnDateCode", 2);
        intent.putExtra("DefaultDate", FinishTimeButton.getText().toString());
        intent.putExtra("IsFifteenMinutes", true);
        startActivityForResult(intent, FINISHTIME_DIALOG_ID);
    }

    /**
     * Fills the form from the stored record, then builds the reason spinner and selects the entry
     * whose row id equals the record's LabourVariationReasonFK; if none matches, the spinner stays
     * on its first entry. Any exception is logged and leaves the form partly filled.
     */
    public void getData(){
        try
        {
            Cursor drsoptc = DRSOperative.getOperativesForuserIDandDRS(optid, drsid);
            drsopt = DRSOperative.convertCursorToDRSOperativeObject(drsoptc);

            if(drsopt!=null && drsopt._id > 0)
            {
                Long hrs = new Long(drsopt.Hours);
                Hours.setText(hrs.toString());
                Long mins = new Long(drsopt.Minutes);
                Minutes.setText(mins.toString());
                VariationReason.setText(drsopt.VariationReason);
                if(drsopt.StartTime != null) {
                    StartTimeButton.setText(Utils.parseDateToString(drsopt.StartTime, "dd MMM yyyy HH:mm"));
                }
                if(drsopt.FinishTime != null) {
                    FinishTimeButton.setText(Utils.parseDateToString(drsopt.FinishTime, "dd MMM yyyy HH:mm"));
                }
            }

            // The UNION adds an 'Other' row with _id 0; it must supply the same number of columns
            // as the table, and sorting by _id descending puts it after any positive ids.
            // SimpleCursorAdapter requires that _id column.
            Cursor lvrc = Database.db.rawQuery("SELECT * FROM cmLabourVariationReason WHERE IsArchived=0 " +
                    " UNION SELECT 0,0,'Other',0,'','' ORDER BY _id DESC", null);
            // let the activity manage the cursor
            startManagingCursor(lvrc);

            //Create the cursor adapter

            String[] from = new String[] { "Reason" };
            int[] to = new int[] { android.R.id.text1};
            SimpleCursorAdapter adapterst = new SimpleCursorAdapter(this, android.R.layout.simple_spinner_item, lvrc, from, to);
            adapterst.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            theAdapterLabourVariation = adapterst;

            Spinner sst = (Spinner) findViewById(R.id.varreason);
            sst.setAdapter(adapterst);
            theSpinnerLabourVariation = sst;
            for (int i = 0; i < adapterst.getCount(); i++) {
                // This matches on the adapter's _id, while prepObject later reads the
                // LabourVariationReasonPK column of the selected row.
                if(drsopt.LabourVariationReasonFK == adapterst.getItemId(i)) {
                    sst.setSelection(i);
                    return;
                }
            }
        } catch (Exception ex) {
            OriaLog.e("***General Exception in DRSDetailsChecklist::getData()*** \n" + ex.getMessage(), ex);
        }
    }

    public void onBackClick(View v) {
        finish();
    }

    /**
     * Passes only when both button texts parse as dates and the start is not after the finish;
     * equal times pass because after() is strict.
     */
    private boolean validateData(View v) {
        if(Utils.parseStringToDate(StartTimeButton.getText().toString()) == null ||
                Utils.parseStringToDate(FinishTimeButton.getText().toString()) == null ) {
            Utils.showValidationDialog(v.getContext(), "You must enter valid start and finish dates before this record can be saved!");
        } else {
            if(Utils.parseStringToDate(StartTimeButton.getText().toString()).after(Utils.parseStringToDate(FinishTimeButton.getText().toString()))) {
                Utils.showValidationDialog(v.getContext(), "Finish date/time must be after start date/time!");
            } else {
                return true;
            }
        }
        return false;
    }

    public void onOKClick(View v){
        // A failure while saving, including a NumberFormatException from non-numeric hours or
        // minutes in prepObject, is logged and reported, and the screen stays open.
        try {
            if(validateData(v)) {
                updateDatabase();
                finish();
            }
        }
        catch(Exception ex) {
            OriaLog.e("***General Exception in onClick()*** \n" + ex.getMessage(),ex);
            Utils.showErrorDialog(v.getContext(), "Error when saving data, please check logs");
        }
    }

    /**
     * Works on a freshly loaded copy of the record rather than the one shown, so fields the form
     * does not edit keep their stored values. Blank hours or minutes are saved as 0, and after
     * that default the emptiness checks below always pass. Times, reason and bonus are applied
     * only when both time buttons have text; if the record converts to null, that null is returned
     * and nothing is saved.
     */
    private DRSOperative prepObject(){
        if(Hours.getText().toString().trim().isEmpty())
            Hours.setText("0");

        if(Minutes.getText().toString().trim().isEmpty())
            Minutes.setText("0");

        Cursor optc = DRSOperative.getOperativesForuserIDandDRS(optid, drsid);
        DRSOperative optcopy = DRSOperative.convertCursorToDRSOperativeObject(optc);
        if(optcopy != null) {
            //try and load Hours

            String h = Hours.getText().toString();
            //check there is data
            if(!h.equals("")) {
                optcopy.Hours=new Long(h);

                String m = Minutes.getText().toString();
                //check there is data
                if (!m.equals("")) {
                    optcopy.Minutes = new Long(m);

                    if(!StartTimeButton.getText().toString().equals("") && !FinishTimeButton.getText().toString().equals("")) {
                        optcopy.StartTime = Utils.parseStringToDate(StartTimeButton.getText().toString());
                        optcopy.FinishTime = Utils.parseStringToDate(FinishTimeButton.getText().toString());

                        // With a cursor adapter, the selected item is the cursor itself, moved to
                        // the chosen row.
                        Cursor c = (Cursor) theSpinnerLabourVariation.getSelectedItem();
                        optcopy.LabourVariationReasonFK = c.getLong(c.getColumnIndex("LabourVariationReasonPK"));
                        optcopy.VariationReason = VariationReason.getText().toString();

                        //apply bonus calculation
                        optcopy.Bonus = DRSOperative.BonusCalculation(drsid, optid);
                    }
                }
            }
        }

        return optcopy;
    }

    private void updateDatabase(){

        // Nothing is written in historic mode, and a record missing either time is not saved,
        // though onOKClick still closes the screen.
        if(!OriaLauncher.IsHistoric) {
            drso = prepObject();

            if (drso != null) {
                if (drso.StartTime != null && drso.FinishTime != null) {
                    //call class function to save data to database
                    DRSOperative.updateDatabase(drso);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code equal to the request code counts as a pick; anything else, including
        // RESULT_CANCELED (0), leaves the button unchanged and never touches the data intent,
        // which can be null.
        switch (requestCode){
            case 1:
                if(resultCode != 1)
                    break;

                setStartTime(data.getStringExtra("DateTime"));
                break;
            case 2:
                if(resultCode != 2)
                    break;
                setFinishTime(data.getStringExtra("DateTime"));
                break;
            default: break;
        }
    }

    /**
     * Reformats the picked text as "dd MMM yyyy HH:mm" and blanks the button if the text cannot be
     * parsed. When both times parse, it overwrites Hours and Minutes with the gap between them:
     * 08:00 to 16:45 is 525 minutes, giving 45 minutes and 8 hours. Java's remainder keeps the
     * dividend's sign, so a finish 90 minutes before the start gives -30 minutes and -1 hour.
     */
    private void setStartTime(String newTime){
        if(newTime != null && !newTime.isEmpty()) {
            Date d = Utils.parseStringToDate(newTime);
            if(d != null) {
                StartTimeButton.setText(Utils.parseDateToString(d, "dd MMM yyyy HH:mm"));
            } else {
                StartTimeButton.setText("");
            }
        } else {
            StartTimeButton.setText(newTime);
        }

        Date ftimestr = Utils.parseStringToDate(FinishTimeButton.getText().toString());
        Date stimestr = Utils.parseStringToDate(StartTimeButton.getText().toString());

        if((ftimestr != null) && (stimestr != null)) {
            // Integer division drops any leftover seconds and milliseconds.
            long mintmp = (((ftimestr.getTime() - stimestr.getTime()) / 1000) / 60);
            long min = mintmp % 60;
            long h = (mintmp - min) / 60;

            Long hr=new Long(h);
            Hours.setText(hr.toString());

            Long mint = new Long(min);
            Minutes.setText(mint.toString());
        }
    }

    /**
     * Same steps as setStartTime for the finish button, with the same recalculation of hours and
     * minutes.
     */
    private void setFinishTime(String newTime){
        if(newTime != null && !newTime.isEmpty()) {
            Date d = Utils.parseStringToDate(newTime);
            if(d != null) {
                FinishTimeButton.setText(Utils.parseDateToString(d, "dd MMM yyyy HH:mm"));
            } else {
                FinishTimeButton.setText("");
            }
        } else {
            FinishTimeButton.setText(newTime);
        }

        Date ftimestr = Utils.parseStringToDate(FinishTimeButton.getText().toString());
        Date stimestr = Utils.parseStringToDate(StartTimeButton.getText().toString());

        if((ftimestr != null) && (stimestr != null)) {
            long mintmp = (((ftimestr.getTime() - stimestr.getTime()) / 1000) / 60);
            long min = mintmp % 60;
            long h = (mintmp - min) / 60;

            Long hr=new Long(h);
            Hours.setText(hr.toString());

            Long mint = new Long(min);
            Minutes.setText(mint.toString());
        }
    }

}
