/*
 * An Android screen for editing one DRS record's non-productive details: the person instructing,
 * the start and finish times, and the hours and minutes on site. onCreate reads the intent extras,
 * and prepPage wires the two time buttons and calls getData, which loads the record for DRSID into
 * the header texts, spinner and fields. The time buttons open DateTimePicker for a result, and
 * onActivityResult writes the chosen time into the button's text. The button text is the working
 * copy of each time: it is parsed again whenever hours, minutes or validation need it. onBackClick
 * validates the form, then saves through prepObject and updateDatabase and closes the screen.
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
import android.widget.TextView;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.DRSOperative;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.DateTimePicker;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.Map;

public class DRSNonProductiveDetailsChecklist  extends OriaActivity {

	private Button StartTimeButton;
    private Button FinishTimeButton;

	private EditText HoursOnSite;
	private EditText MinutesOnSite;
	
	private DRS drs;
	/**
	 * Stays -1 only when there are no extras; if extras exist without "eodID", Bundle.getLong
	 * returns 0 instead.
	 */
	private long eod_id = -1;
	/**
	 * Edit mode and loading happen only when this is above zero.
	 */
	private long DRSID;
	private long JOBID;
	int i;
    Spinner sst;
    private Date dataStartTime=null;
    private Date dataFinishTime=null;

    /**
     * Each ID is used both as the picker's request code and as the result code onActivityResult
     * expects back.
     */
    static final private int STARTTIME_DIALOG_ID = 1;
    static final private int FINISHTIME_DIALOG_ID = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		viewID = R.layout.activity_drsnonproductivedetailschecklist;
		setContentView(viewID);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            eod_id = b.getLong("eodID");
        }
		

		prepPage();
	}
    //region Private Methods

	private void prepPage() {
		try {
			// Reset before reading extras so that, with no extras, getData skips loading; a
			// missing "DRSID" key gives 0, which also fails the > 0 test.
			DRSID=-1;
			Bundle b = getIntent().getExtras();
			if(b!=null){
		    	DRSID = b.getLong("DRSID");
		    }
		   
			HoursOnSite = (EditText) findViewById(R.id.HoursOnSite);
			MinutesOnSite = (EditText) findViewById(R.id.MinutesOnSite);
			StartTimeButton = (Button) findViewById(R.id.startdrstime);
			FinishTimeButton = (Button) findViewById(R.id.finishdrstime);
			StartTimeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getStartTime();
				}
			});
			FinishTimeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getFinishTime();
				}
			});

			//Populate form.
			getData();
				
		} catch (Exception ex) {
			// Any failure here is only logged, so the screen can stay open with some views unwired
			// or unfilled.
			OriaLog.e("***General Exception in DRSDetailsChecklist::prepPage()*** \n" + ex.getMessage(), ex);
		}
	}

	private void getStartTime() {
        String startTimeToShow = StartTimeButton.getText().toString();
        // An empty button means no start time yet, so the picker opens on the value from
        // Utils.getDateToday15M instead.
        if(startTimeToShow.isEmpty()) {
            startTimeToShow = Utils.parseDateToString(Utils.getDateToday15M());
        }
		Intent i = new Intent(this, DateTimePicker.class);
		// The picker gets the same ID as an extra and as the request code, and onActivityResult
		// compares the result code against it.
		i.putExtra("ReturnDateCode", STARTTIME_DIALOG_ID);
		i.putExtra("IsFifteenMinutes",true );
		i.putExtra("DefaultDate", startTimeToShow);
		startActivityForResult(i, STARTTIME_DIALOG_ID);
	}

    private void getFinishTime() {

        Date startTime = Utils.parseStringToDate(StartTimeButton.getText().toString());
        Date endTime = Utils.parseStringToDate(FinishTimeButton.getText().toString());

        // The picker opens on the current finish time, or on the start time when no finish is set
        // or the finish is earlier; e.g. start 09:00 and finish 08:30 opens the picker at 09:00.
        String finishTimeToShow = FinishTimeButton.getText().toString();
        if(finishTimeToShow.isEmpty()) {
            finishTimeToShow = StartTimeButton.getText().toString();
        }else{
            if (startTime != null && endTime.getTime() < startTime.getTime()) {
                finishTimeToShow = StartTimeButton.getText().toString();
            }
        }


        Intent i = new Intent(this, DateTimePicker.class);
        i.putExtra("ReturnDateCode", FINISHTIME_DIALOG_ID);
        i.putExtra("IsFifteenMinutes", true);
        i.putExtra("DefaultDate", finishTimeToShow);
        startActivityForResult(i, FINISHTIME_DIALOG_ID);
    }
	//region Page Handling Methods

	@SuppressWarnings("deprecation")
	public void getData() {
		try {
			// Outside edit mode the form is left blank and the spinner gets no adapter.
			if( DRSID > 0 ){// EDIT MODE
				drs = DRS.getDRSForID(DRSID);
		    	
		    	// Header loading has its own try so that a failure there still lets the fields
		    	// below be filled.
		    	try {
			    	if (drs != null) {
						
						// Map keys 1, 2 and 3 fill the top, middle and bottom header lines.
						Map < Integer, String > drsheaders = drs.getDetailsForDRSHeader();
				    	
				    	TextView tv;
				    	tv = (TextView)this.findViewById(R.id.drs_toptext);
						tv.setText(drsheaders.get(1));
						tv = (TextView)this.findViewById(R.id.drs_midtext);
						tv.setText(drsheaders.get(2));
						tv = (TextView)this.findViewById(R.id.drs_bottomtext);
						tv.setText(drsheaders.get(3));
			    	}
	    		} catch (Exception ex) {
	    	        OriaLog.e("***General Exception in DRSDetailsChecklist::getData()*** \n" + ex.getMessage(), ex);
	    		}
		    	
				if(drs!=null && drs._id > 0 ){
					
			    	//Get list of drs lookups and populate the fields		

			    	Cursor pi=Database.db.rawQuery("SELECT _id AS _id, PersonInstructingName AS PersonInstructingName FROM cmPersonInstructing WHERE IsArchived = 0", null);
					// Shows the PersonInstructingName column in the spinner's single text view.
					String[] frompi={"PersonInstructingName"};
					int[] topi={android.R.id.text1};
					SimpleCursorAdapter adapterpi=
							new SimpleCursorAdapter(this,android.R.layout.simple_spinner_item, pi, frompi, topi);
					adapterpi.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					Spinner swpi=(Spinner)findViewById(R.id.personinstructing);
					swpi.setAdapter(adapterpi);
					//Match value with current Person Instructing by running through values in spinner.
					int POS = -1;
					// The cursor is walked in the same row order as the adapter, so POS is the
					// spinner position of each row. If no name matches, the spinner keeps its
					// default first item.
					for (boolean hasItem = pi.moveToFirst(); hasItem; hasItem = pi.moveToNext()){
					    POS++;
					    // Names match only when they are exactly equal, case included.
					    if(drs.PersonInstructing.compareTo(pi.getString(pi.getColumnIndex("PersonInstructingName"))) == 0 ){
					    	swpi.setSelection(POS);
					    	break;
					    }
					}

					Long hos = new Long(drs.HoursOnSite);
					HoursOnSite.setText(hos.toString());

					Long mos = new Long(drs.MinutesOnSite);
					MinutesOnSite.setText(mos.toString());

                    dataStartTime = drs.StartDateTime;
                    // Written in the same "dd MMM yyyy HH:mm" pattern that setStartTime and
                    // setFinishTime use, so the text can be parsed back later.
                    StartTimeButton.setText(Utils.parseDateToString(drs.StartDateTime, "dd MMM yyyy HH:mm"));

                    dataFinishTime = drs.FinishDateTime;
                    FinishTimeButton.setText(Utils.parseDateToString(drs.FinishDateTime, "dd MMM yyyy HH:mm"));
				}
			}
		} catch (Exception ex) {
	        OriaLog.e("***General Exception in DRSDetailsChecklist::getData()*** \n" + ex.getMessage(), ex);
 	    	Utils.showErrorDialog(this, "Error when loading data");
 	    }
	}

	/**
	 * Validate that the data in the fields make sense and are acceptable for this specific item.
	 * @return True - allow Steps to continue, False - Don't Allow Steps to continue. 
	 */
	private boolean validateData(View v) {
		// Blank hour and minute fields are written back as "0" on screen before any check.
		if( HoursOnSite.getText().toString().trim().isEmpty()){
			HoursOnSite.setText("0");
		}
		if( MinutesOnSite.getText().toString().trim().isEmpty()){
			MinutesOnSite.setText("0");
		}
		// Both button texts must parse to dates; an empty or unparseable text stops the save.
		if(Utils.parseStringToDate(StartTimeButton.getText().toString())==null|| Utils.parseStringToDate(FinishTimeButton.getText().toString())==null){
            Utils.showValidationDialog(v.getContext(), "You must enter valid start and finish dates before this record can be saved!");
			return false;
		}

        // Only a start later than the finish is rejected; equal times pass.
        if(Utils.parseStringToDate(StartTimeButton.getText().toString()).after(Utils.parseStringToDate(FinishTimeButton.getText().toString()))){
            Utils.showValidationDialog(v.getContext(), "Finish date/time must be after start date/time!");
            return false;
        }

        try {
            // Integer.parseInt does not trim, so text such as " 5" or "2.5" throws and is reported
            // the same way as a negative number.
            int hours = Integer.parseInt( HoursOnSite.getText().toString() );
            if(hours<0){
                throw new Exception("Number Must Be zero or above");
            }
        } catch (Exception ex) {
            Utils.showValidationDialog(v.getContext(), "HoursOnSite must be a valid positive number.");
            return false;
        }
        try {
            int minutes = Integer.parseInt(MinutesOnSite.getText().toString());

            if (minutes < 0) {
                throw new Exception("Number Must Be zero or above");
            }
        } catch (Exception ex) {
            Utils.showValidationDialog(v.getContext(), "MinutesOnSite must be a valid positive number.");
            return false;
        }

        Cursor rs;
		Spinner spi=(Spinner)findViewById(R.id.personinstructing);
		// With a cursor adapter, the selected item is the Cursor moved to the chosen row.
		rs = (Cursor) spi.getSelectedItem();
		// A selection named "Other" counts as no choice and blocks the save.
		if(rs.getString(rs.getColumnIndex("PersonInstructingName")).compareTo("Other" )==0){
            Utils.showValidationDialog(v.getContext(), "You have not selected a Person Instructing, You must select a Person Instructing before this record can be saved!");
			return false;
		}

        return true;
	}
	

	public void onBackClick(View v) {
    	try {
    		// The record is saved and the screen closed only when every check passes; otherwise
    		// the user stays to correct the form.
    		if (validateData(v)) {
                updateDatabase(false);
    		    finish();
    		}
		} catch (Exception ex) {
	        OriaLog.e("***General Exception in DRSDetailsChecklist::onBackClick()*** \n" + ex.getMessage(), ex);
	        Utils.showErrorDialog(v.getContext(), "Error when saving data, please check logs");
		    // On an exception the screen still closes after the error is shown, so the edits may
		    // not have been saved.
		    finish();
		}
    }


	private DRS prepObject(){
		if( HoursOnSite.getText().toString().trim().isEmpty()){
			HoursOnSite.setText("0");
		}
		if( MinutesOnSite.getText().toString().trim().isEmpty()){
			MinutesOnSite.setText("0");
		}

        // Reloads the stored record rather than changing the loaded one, so only the fields set
        // here are overwritten; returns null when no record has this ID, and the caller then saves
        // nothing.
        DRS drsCopy = DRS.getDRSForID(DRSID);
		if(drsCopy != null){
			
			// After the blank check above this text is never empty, so new Long parses it;
			// non-numeric text would throw, which validateData screens for first.
			String ho =  HoursOnSite.getText().toString();
			if( ho.equals("")){
				drsCopy.HoursOnSite = 0l;
			}else{
				drsCopy.HoursOnSite = new Long(ho);
			}
			
			String mo =  MinutesOnSite.getText().toString();
			if( ho.equals("")){	
				drsCopy.MinutesOnSite = 0l;
			}else{
				drsCopy.MinutesOnSite = new Long(mo);
			}
			
			Cursor rs;
			Spinner spi=(Spinner)findViewById(R.id.personinstructing);
			rs = (Cursor) spi.getSelectedItem();
			drsCopy.PersonInstructing = rs.getString(rs.getColumnIndex("PersonInstructingName"));

            // Times change only when both buttons have text; otherwise the stored start and finish
            // stay as they were.
            if(!StartTimeButton.getText().toString().equals("") && !FinishTimeButton.getText().toString().equals("")){
                drsCopy.StartDateTime = Utils.parseStringToDate(StartTimeButton.getText().toString());
                drsCopy.FinishDateTime = Utils.parseStringToDate(FinishTimeButton.getText().toString());
            }
			// ToSend is set to 1 on every save made through this method.
			drsCopy.ToSend=1l;
        }
		
		return drsCopy;
	}
	
	
	/**
	 * The flag picks which DRSOperative update runs after the save; onBackClick passes false, so
	 * the IfEmpty variant is used there.
	 */
	private void updateDatabase(Boolean alwaysUpdateOperatives) {

        // When OriaLauncher.IsHistoric is set, nothing is written at all.
        if (!OriaLauncher.IsHistoric) {
            // Replaces the drs field with the freshly built copy, or with null if the record is
            // gone.
            drs = prepObject();
            if (drs != null) {
                drs.updateDatabase(drs);
                if (alwaysUpdateOperatives) {
                    DRSOperative.UpdateOperativeDatesAndSortTime(drs._id);
                } else {
                    DRSOperative.UpdateOperativeDatesIfEmptyAndSortTime(drs._id);
                }
            }
        }
	}
	
	//endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result codes are compared with the request IDs, not with RESULT_OK, so any other result,
        // such as a cancel, leaves the buttons unchanged.
        switch (requestCode) {
            case (STARTTIME_DIALOG_ID):
                if (resultCode == STARTTIME_DIALOG_ID) {
                    String newTime = data.getStringExtra("DateTime");
                    setStartTime(newTime);
                }
                break;
            case (FINISHTIME_DIALOG_ID):
                if (resultCode == FINISHTIME_DIALOG_ID) {
                    String newTime = data.getStringExtra("DateTime");
                    setFinishTime(newTime);
                }
                break;
        }
    }

    private void setStartTime(String newTime) {
        // The picker's string is parsed and reformatted to the display pattern; empty or
        // unparseable input clears the button.
        if (newTime == null || newTime.isEmpty()) {
            StartTimeButton.setText("");
        } else {
            Date d = Utils.parseStringToDate(newTime);
            if (d != null)
                StartTimeButton.setText(Utils.parseDateToString(d, "dd MMM yyyy HH:mm"));
            else
                StartTimeButton.setText("");
        }

        // Each time change recomputes hours and minutes, overwriting any values typed by hand.
        populateHoursAndMinutesOnSite();
    }

    private void setFinishTime(String newTime) {
        if (newTime == null || newTime.isEmpty()) {
            FinishTimeButton.setText(newTime);
        }
        else {
            Date d = Utils.parseStringToDate(newTime);
            if (d != null)
                FinishTimeButton.setText(Utils.parseDateToString(d, "dd MMM yyyy HH:mm"));
            else
                FinishTimeButton.setText("");
        }

        populateHoursAndMinutesOnSite();
    }

    /**
     * Derives hours and minutes on site from the two button times. For example, start 09:00 and
     * finish 17:45 differ by 31,500,000 ms, which is 525 minutes, giving 8 hours and 45 minutes.
     */
    private void populateHoursAndMinutesOnSite() {
        Date startTime = null;
        Date endTime = null;
        long difference_min=0;
        try {
            if(!StartTimeButton.getText().toString().equals("") && !FinishTimeButton.getText().toString().equals("")) {
                startTime = Utils.parseStringToDate(StartTimeButton.getText().toString());
                endTime = Utils.parseStringToDate(FinishTimeButton.getText().toString());
            }


            // A missing, unparseable or reversed pair sets both fields to 0; equal times reach the
            // else branch and also give 0 and 0.
            if(startTime==null || endTime ==null || (endTime.before(startTime))   ) {
                HoursOnSite.setText("0");
                MinutesOnSite.setText("0");
            }else{

                    long difference = endTime.getTime() - startTime.getTime();

                // Integer division drops leftover seconds, so 90 seconds counts as 1 minute.
                difference_min = difference / (1000 * 60);

                    // difference_min / 60 is already long division, so Math.floor does not change
                    // the result.
                    Long hrs =  (long)Math.floor(difference_min / 60);
                    Long mins = difference_min % 60;
                    HoursOnSite.setText(hrs.toString());
                    MinutesOnSite.setText(mins.toString());

                    // The warning is only a notice; the computed values stay in the fields.
                    warnIfOver24(difference_min);
            }
        } catch (Exception e) {
            // Any failure while computing falls back to 0 hours and 0 minutes.
            HoursOnSite.setText("0");
            MinutesOnSite.setText("0");
        }
    }

    private void warnIfOver24(long difference_min) {
        // Strictly greater than 1440 minutes, so exactly 24:00 gives no warning while 24:15 (1455
        // minutes) does.
        if (difference_min > 1440)
            Utils.showDialog(this, "Hours on site exceed 24 hours!", "The hours on site exceed 24 hours, please ensure this is correct.");

    }
}
//endregion
