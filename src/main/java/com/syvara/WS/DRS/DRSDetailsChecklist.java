/*
 * Edits the checklist details of one DRS record and saves them back to the local database.
 * onCreate reads the eodID and DRSID extras, loads the DRS and its Job, and prepPage binds the
 * controls before getData fills them from the record and from four lookup spinners backed by
 * database cursors. Start and finish times come from DateTimePicker screens started for result,
 * and onActivityResult writes the returned values into the button texts. onBackClick runs
 * validateData, may ask for confirmation when the loaded times were changed, then calls
 * updateDatabase, which builds the record with prepObject and also updates operative dates. The
 * fields dataStartTime and dataFinishTime hold the times as loaded, so the change check can
 * compare against them.
 */
package com.syvara.WS.DRS;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.DRSOperative;
import com.syvara.WS.Database.Objects.Job;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.DateTimePicker;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.Map;

public class DRSDetailsChecklist extends OriaActivity {

	/**
	 * Taken from the "DRSID" extra; stays 0 when the intent has no extras, and getData only fills
	 * the form when it is above 0.
	 */
	private long DRSID;
	private long JOBID;
	/**
	 * Defaults to -1 until the "eodID" extra is read; it is used to find the previous DRS of the
	 * same EOD and is passed on to the temperature screen.
	 */
	private long eod_id = -1;
    /**
     * Loaded in onCreate and read by getData; updateDatabase replaces it with the object built by
     * prepObject before saving.
     */
    private DRS drs;
	/**
	 * Loaded from drs.JobFK; its JobTypeFK picks which optional controls exist (type 1 removes
	 * them) and which are filled and saved (type 2 only).
	 */
	private Job job;
    /**
     * Snapshot of the stored start and finish times taken in getData; onBackClick only runs the
     * change check when both are non-null.
     */
    private Date dataStartTime = null;
    private Date dataFinishTime = null;
    //controls
    private EditText SiteInstructionNo;
    private EditText SurfaceTypeOther;
    private EditText SurfaceConditionOther;
    private EditText WeatherConditionOther;
    private EditText OrderNumber;
    private EditText TrafficManagementSoplpiedBy;
    private EditText AdhesionTest;
    private EditText HoursOnSite;
    private EditText MinutesOnSite;
    private EditText Note;
    private CheckBox Weekend;
    private CheckBox Night;
    private CheckBox Drying;
    private CheckBox DInstructed;
    private CheckBox JobComplete;
    private CheckBox LooseChippingSigns;
    /**
     * Assigned in getData; prepObject reads the surface type spinner through its own local of the
     * same name instead.
     */
    Spinner sst;
    int i;
   
    private Button StartTimeButton;
    private Button FinishTimeButton;
    private Button PreviousTrafficManagementByButton;
    private Button AdhesionTestButton;
    private TextView TemperatureDataText;
    private TextView AdhesionTestText;
    private Button TemperatureButton;

    /**
     * Request codes for startActivityForResult; for the two time pickers the same value is also
     * sent as ReturnDateCode and onActivityResult expects it back as the result code, while the
     * two popups return RESULT_OK.
     */
    private static final int STARTTIME_DIALOG_ID = 1;
    private static final int FINISHTIME_DIALOG_ID = 2;
    private static final int DRSADHESIONTEST_DIALOG_ID = 3;
    private static final int DRSTRAFFICMANAGEMENTBY_DIALOG_ID = 4;

	  /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// viewID is set on the OriaActivity base before the layout is inflated with it.
    	viewID = R.layout.activity_drsdetailschecklist;
    	setContentView(viewID);
    	
    	Bundle extras = getIntent().getExtras(); 
    	if(extras !=null)
    	{
    		
    		// Both extras are read with getLong, so a missing key gives 0 rather than an error.
    		eod_id = extras.getLong("eodID");
    		DRSID = extras.getLong("DRSID");
			
    	}
    	// The DRS must be loaded before the Job, because the job is found through drs.JobFK, and
    	// both must exist before prepPage checks the job type.
    	drs = DRS.getDRSForID(DRSID);
        job = Job.getJobForID(drs.JobFK);
    	prepPage();
    }

    private void prepPage()
    {
    	// For a job of type 1 the five optional rows are removed from the table and their control
    	// fields stay null; every later use of those fields is guarded by a JobTypeFK == 2 check,
    	// so a type 1 job never touches them.
    	if (job != null && job._id>0 && job.JobTypeFK == 1){    	
    	  	try
			{
          		//Get all controls from palce holders
    	    	TableLayout table = (TableLayout) findViewById(R.id.drsTable);
    	    	TableRow rowAdhesion = (TableRow) findViewById(R.id.drsTableRowAdhesionTest);
    	    	TableRow rowLoose = (TableRow) findViewById(R.id.drsTableLooseChippings);
    	    	TableRow rowTemp = (TableRow) findViewById(R.id.drsTableRowTemerature);
    	    	TableRow rowTrafficManagement = (TableRow) findViewById(R.id.drsTableRowPreviousTrafficManagement);
    	    	TableRow rowPreviousTrafficmanagment = (TableRow) findViewById(R.id.drsTableRowTrafficManagement);
    	    	
    	    	// Removing the rows from the TableLayout takes them out of the layout entirely
    	    	// rather than just hiding them; a failure here is only logged and the common
    	    	// controls are still bound below.
    	    	table.removeView(rowAdhesion);
    	    	table.removeView(rowLoose);
    	    	table.removeView(rowTemp);
    	    	table.removeView(rowTrafficManagement);
    	    	table.removeView(rowPreviousTrafficmanagment);
    	    	
    			}
            catch (Exception ex)
            {
            	OriaLog.e("***General Exception in DRSDetailsChecklist::prepPage()*** \n" + ex.getMessage(), ex);
            }
    	}
    	else
    	{
    		
    		//Get all controls from palce holders
    		PreviousTrafficManagementByButton = (Button) findViewById(R.id.trafficManagementByHistory);
    	    // Controls that exist only when the rows were not removed; they are bound for any job
    	    // type other than 1, but getData and prepObject only read or write them for type 2.
    	    AdhesionTestButton = (Button) findViewById(R.id.adhesiontestbuton);
    		AdhesionTest = (EditText) findViewById(R.id.adhesiontest);
    		AdhesionTestText = (TextView)findViewById(R.id.textViewAdhesionTest);
    		TemperatureDataText = (TextView)findViewById(R.id.textViewTemperatureData);
    		TemperatureButton = (Button) findViewById(R.id.temperatures); 
            LooseChippingSigns = (CheckBox) findViewById(R.id.looseChippingSigns);
    		TrafficManagementSoplpiedBy = (EditText) findViewById(R.id.TrafficManagementSuppliedBy);
    		
    		//adhesion test is only filled in from the popup
    		AdhesionTest.setEnabled(false);
    		
    		
    		// The traffic management history popup is started for result; the chosen value comes
    		// back through onActivityResult under DRSTRAFFICMANAGEMENTBY_DIALOG_ID.
    		PreviousTrafficManagementByButton.setOnClickListener(new View.OnClickListener() {
    				public void onClick(View v) {
    					// Click button here		
    					showPreviousTrafficManagementBy();
    				}
		        });
    	}        	
    	
    	// Controls shared by all job types; if any lookup or listener setup throws, the error is
    	// logged and getData is not reached, so the form stays empty.
    	try
    	{
			//SiteInstructionNo SiteInstructionNo SurfaceOther WeatherConditionOther
    		SiteInstructionNo = (EditText) findViewById(R.id.SiteInstructionNo);
    	    SurfaceTypeOther = (EditText) findViewById(R.id.OtherST);
    	    SurfaceConditionOther = (EditText) findViewById(R.id.OtherSC);
    	    WeatherConditionOther = (EditText) findViewById(R.id.otherWC);
    	    OrderNumber = (EditText) findViewById(R.id.OrderNumber); 
    	    HoursOnSite = (EditText) findViewById(R.id.HoursOnSite);
    	    MinutesOnSite = (EditText) findViewById(R.id.MinutesOnSite);
    	    Note = (EditText) findViewById(R.id.Note); 
    	    Weekend = (CheckBox) findViewById(R.id.Weekend); 
    	    Night = (CheckBox) findViewById(R.id.Night); 
    	    Drying = (CheckBox) findViewById(R.id.Drying); 
    	    DInstructed = (CheckBox) findViewById(R.id.DInstructed); 
    	    JobComplete = (CheckBox) findViewById(R.id.JobComplete); 
            StartTimeButton = (Button) findViewById(R.id.startdrstime);
            FinishTimeButton = (Button) findViewById(R.id.finishdrstime);

            // Both time buttons open the picker; the button text itself is the stored value that
            // validation and saving later parse.
            StartTimeButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Click button here
					getStartTime();
				}
		    });

            FinishTimeButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Click button here
					getFinishTime();
				}
		    });

            // getData runs last because it writes into every control bound above.
            getData();
        }
        catch (Exception ex)
        {
        	OriaLog.e("***General Exception in DRSDetailsChecklist::prepPage()*** \n" + ex.getMessage(), ex);
        }

    }

    /**
     * Opens the popup that lists earlier traffic management suppliers; a failure to start it is
     * logged as a warning and shown as an error dialog.
     */
    private void showPreviousTrafficManagementBy(){
        try
        {
            Intent previousTrafficManagementByPopup = new Intent(this, DRSTrafficManagementByPopup.class);
            startActivityForResult(previousTrafficManagementByPopup, DRSTRAFFICMANAGEMENTBY_DIALOG_ID);
        }
        catch (Exception ex)
        {
            OriaLog.w("***General Exception in DRSDetails::showPreviousTrafficManagementBy()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(this, "Error when opening screen, please check logs");
        }
    }

    /**
     * Opens the picker on the current start text, or on Utils.getDateToday15M when the button is
     * empty, with IsFifteenMinutes set; the result comes back under STARTTIME_DIALOG_ID.
     */
    private void getStartTime(){
        String startTimeToShow = StartTimeButton.getText().toString();

        if (startTimeToShow.isEmpty())
            startTimeToShow = Utils.parseDateToString(Utils.getDateToday15M());

        Intent myIntent = new Intent(this, DateTimePicker.class);
        myIntent.putExtra("ReturnDateCode", STARTTIME_DIALOG_ID);
        myIntent.putExtra("IsFifteenMinutes", true);
        myIntent.putExtra("DefaultDate", startTimeToShow);
        startActivityForResult(myIntent, STARTTIME_DIALOG_ID);
    }

    /**
     * Chooses the picker's default finish time: the current finish text when it is set and not
     * earlier than the start, otherwise the start text; for example a start of 09:00 and a finish
     * of 08:00 on the same day opens the picker at 09:00.
     */
    private void getFinishTime(){
        Date startDate = Utils.parseStringToDate(StartTimeButton.getText().toString());
        Date endDate = Utils.parseStringToDate(FinishTimeButton.getText().toString());
        String finishTimeToShow = FinishTimeButton.getText().toString();

        if (finishTimeToShow.isEmpty())
            finishTimeToShow = StartTimeButton.getText().toString();
        else if (startDate != null && endDate.getTime() < startDate.getTime())
            finishTimeToShow = StartTimeButton.getText().toString();

        // The picker is started with FINISHTIME_DIALOG_ID both as request code and as
        // ReturnDateCode, so onActivityResult can route the result to setFinishTime.
        Intent myIntent = new Intent(this, DateTimePicker.class);
        myIntent.putExtra("ReturnDateCode", FINISHTIME_DIALOG_ID);
        myIntent.putExtra("IsFifteenMinutes", true);
        myIntent.putExtra("DefaultDate", finishTimeToShow);
        startActivityForResult(myIntent, FINISHTIME_DIALOG_ID);
    }

    /**
     * Fills every control from the loaded drs and binds the four lookup spinners; any exception
     * outside the header block is logged and shown as "Error when loading data", leaving the rest
     * of the form as it was.
     */
    public void getData()
    {
        try
        {
            if (DRSID > 0)
            {

            	// The three header lines come from map keys 1 to 3; this block has its own try so
            	// a header failure does not stop the form from loading.
            	try{
                    if (drs != null){
                        Map<Integer, String> detailsMap = drs.getDetailsForDRSHeader();
                        ((TextView) findViewById(R.id.drs_toptext)).setText(detailsMap.get(1));
                        ((TextView) findViewById(R.id.drs_midtext)).setText(detailsMap.get(2));
                        ((TextView) findViewById(R.id.drs_bottomtext)).setText(detailsMap.get(3));
                    }
            	}
            	catch (Exception ex)
            	{
            		OriaLog.e("***General Exception in DRSDetailsChecklist::getData()*** \n" + ex.getMessage(), ex);
            	}

                if (drs != null && drs._id > 0)
                {

                    // The previous DRS of the same EOD is only used below to default the start
                    // time when this record has none.
                    DRS drsLast = DRS.getTheLastDRSBeforeThisOneForEOD(eod_id, drs._id);
                    
                    // An empty site instruction number is shown as "N/A", and that text is saved
                    // back as-is by prepObject.
                    if (drs.SiteInstructionNo.length()>0){
                    	SiteInstructionNo.setText(drs.SiteInstructionNo);
                    }
                    else
                    {
                    	SiteInstructionNo.setText("N/A");
                    }
                    
                    // Only non-archived people are listed; unlike the other three lookups this
                    // query adds no synthetic 'Other' row, so an "Other" entry can only come from
                    // the table itself.
                    String sql = "SELECT _id AS _id, PersonInstructingName AS PersonInstructingName FROM cmPersonInstructing WHERE IsArchived = 0";

                    Cursor pi = Database.db.rawQuery(sql, null);
                    // startManagingCursor ties the cursor's lifecycle to the activity, so it is
                    // not closed here while the spinner adapter still reads from it.
                    startManagingCursor(pi);
                    
                    
                    String[] frompi =  { "PersonInstructingName" };
                    int[] topi =  { android.R.id.text1 };
                    SimpleCursorAdapter adapterpi =
                    		new SimpleCursorAdapter(this, android.R.layout.simple_spinner_item,pi, 
                    				frompi,topi);
                    adapterpi.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    
                    Spinner swpi = (Spinner)findViewById(R.id.personinstructing);				           
                    swpi.setAdapter(adapterpi);
                    
                    // POS counts cursor rows from 0 in the same order as the spinner, so the
                    // matching row's index is the spinner position; with no match the spinner
                    // keeps its default first position.
                    int POS=-1;
					for (boolean hasRow = pi.moveToFirst(); hasRow; hasRow = pi.moveToNext()){
						    POS++;
	                        if (drs.PersonInstructing.compareTo(pi.getString(pi.getColumnIndex("PersonInstructingName")))==0)
		                    {
		                    	swpi.setSelection(POS);
		                    	break;
		                    }
					}
                    
                    //set text
                	SurfaceConditionOther.setText(drs.SurfaceConditionOther);
                    WeatherConditionOther.setText(drs.WeatherConditionOther);
                    SurfaceTypeOther.setText(drs.SurfaceTypeOther);

                    // Hours of 0 or less are shown as an empty field, so validateData will then
                    // require the user to type a value, even 0, before saving.
                    Long hos = new Long(drs.HoursOnSite);

                    if (hos > 0){
                        HoursOnSite.setText(hos.toString());
                    }
                    else
                    {
                        HoursOnSite.setText("");
                    }

                    // Minutes of 0 or less are shown as "0", so unlike hours the field is never
                    // left empty.
                    Long mos = new Long(drs.MinutesOnSite);
                    if (mos > 0){
                        MinutesOnSite.setText(mos.toString());
                    }
                    else
                    {
                        MinutesOnSite.setText("0");
                    }

                    Note.setText(drs.Notes);
                    // An empty order number on the DRS falls back to the job's order number, which
                    // is then saved onto the DRS by prepObject.
                    if(drs.OrderNo.equals("")){
                        Job jobfordrs = Job.getJobForID(drs.JobFK);
                        OrderNumber.setText(jobfordrs.OrderNo);
                    }
                    else{
                        OrderNumber.setText(drs.OrderNo);
                    }


                    //set checkbox values
                    Weekend.setChecked(drs.IsWeekendWork != 0);
                    Night.setChecked(drs.IsNightWork != 0);
                    Drying.setChecked(drs.IsDrying != 0);
                    DInstructed.setChecked(drs.IsSiteInstruction != 0);
                    JobComplete.setChecked(drs.IsJobComplete != 0);

                    // Traffic management, adhesion test and loose chipping signs are filled only
                    // for job type 2, matching the guard in prepObject.
                    if (job != null && job._id>0 && job.JobTypeFK == 2){
                        TrafficManagementSoplpiedBy.setText(drs.TrafficManagementSuppliedBy);
                        AdhesionTest.setText(drs.AdhesionTest.toString());
                        LooseChippingSigns.setChecked(drs.IsLooseChippingSigns != 0);
                    }

                    //get start and finish times
                    dataStartTime = drs.StartDateTime;
                    dataFinishTime = drs.FinishDateTime;

                    // The start time uses the stored value, else the previous DRS's finish time in
                    // this EOD, else Utils.getDateToday15M; the finish button stays empty when
                    // nothing is stored.
                    if (drs.StartDateTime != null) {
                        StartTimeButton.setText(Utils.parseDateToString(drs.StartDateTime, "dd MMM yyyy HH:mm"));
                    }
                    else {
                        if (drsLast._id > 0 && drsLast.FinishDateTime != null)
                            StartTimeButton.setText(Utils.parseDateToString(drsLast.FinishDateTime, "dd MMM yyyy HH:mm"));
                        else
                            StartTimeButton.setText(Utils.parseDateToString(Utils.getDateToday15M(), "dd MMM yyyy HH:mm"));
                    }

                    if (drs.FinishDateTime != null) {
                        FinishTimeButton.setText(Utils.parseDateToString(drs.FinishDateTime, "dd MMM yyyy HH:mm"));
                    }
                    
                    // The UNION adds a synthetic 'Other' row with _id 0 and key 0, and ORDER BY
                    // _id DESC places it after every row with a positive _id; a stored key of 0
                    // therefore selects 'Other'.
                    sql = "SELECT _id AS _id, SurfaceTypePK AS SurfaceTypePK, Surface AS Surface FROM cmSurfaceType WHERE IsArchived=0 UNION SELECT 0,0,'Other' ORDER BY _id DESC";
                
                	Cursor st = Database.db.rawQuery(sql, null);                                           
                    startManagingCursor(st);
                    
                    String[] from =  { "Surface" };
                    int[] to =  { android.R.id.text1 };
                    SimpleCursorAdapter adapterst =
                    		new SimpleCursorAdapter(this, android.R.layout.simple_spinner_item,st, 
                    				from,to);
                    adapterst.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    
                    sst = (Spinner)findViewById(R.id.surfacetype);				           
                    
                    sst.setAdapter(adapterst);
                    
                    POS=-1;
					for (boolean hasRow = st.moveToFirst(); hasRow; hasRow = st.moveToNext()){
						    POS++;
	                        // Matching uses the SurfaceTypePK column, not _id, because that key is
	                        // what prepObject saves into SurfaceTypeFK.
	                        if (drs.SurfaceTypeFK == st.getLong(st.getColumnIndex("SurfaceTypePK")))
		                    {
		                    	sst.setSelection(POS);
		                    	break;
		                    }
					}
					
					// Same pattern as surface type: a synthetic 'Other' row with key 0 sorted
					// last, and matching on SurfaceConditionPK.
					sql = "SELECT _id AS _id, SurfaceConditionPK AS SurfaceConditionPK, Condition AS Condition FROM cmSurfaceCondition WHERE IsArchived=0 UNION SELECT 0,0,'Other' ORDER BY _id DESC";
                    
					Cursor sc = Database.db.rawQuery(sql, null);
					startManagingCursor(sc);
                    
                    String[] fromsc =  { "Condition" };
                    int[] tosc =  { android.R.id.text1 };
                    SimpleCursorAdapter adaptersc =
                    		new SimpleCursorAdapter(this, android.R.layout.simple_spinner_item,sc, 
                    				fromsc,tosc);
                    adaptersc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    
                    Spinner ssc = (Spinner)findViewById(R.id.surfacecondition);				           
                    ssc.setAdapter(adaptersc);


                    POS=-1;
					for (boolean hasRow = sc.moveToFirst(); hasRow; hasRow = sc.moveToNext()){
						    POS++;
	                        if (drs.SurfaceConditionFK == sc.getLong(sc.getColumnIndex("SurfaceConditionPK")))
		                    {
		                    	ssc.setSelection(POS);
		                    	break;
		                    }
					}
                    
					// Same pattern again for weather, matched on WeatherConditionPK.
					sql = "SELECT _id AS _id, WeatherConditionPK AS WeatherConditionPK, WeatherConditionName AS WeatherConditionName FROM cmWeatherCondition WHERE IsArchived=0 UNION SELECT 0,0,'Other' ORDER BY _id DESC";
                   
					Cursor wc = Database.db.rawQuery(sql, null);
					startManagingCursor(wc);
                    
                    String[] fromwc =  { "WeatherConditionName" };
                    int[] towc =  { android.R.id.text1 };
                    SimpleCursorAdapter adapterwc =
                    		new SimpleCursorAdapter(this, android.R.layout.simple_spinner_item,wc, 
                    				fromwc,towc);
                    adapterwc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    
                    Spinner swc = (Spinner)findViewById(R.id.weathercondition);				           
                    swc.setAdapter(adapterwc);
                    
                    POS=-1;
                    for (boolean hasRow = wc.moveToFirst(); hasRow; hasRow = wc.moveToNext()){
					    POS++;
                        if (drs.WeatherConditionFK == wc.getLong(wc.getColumnIndex("WeatherConditionPK")))
	                    {
	                    	swc.setSelection(POS);
	                    	break;
	                    }
                    }

                }
            }
    
        }
        catch (Exception ex)
        {
        	OriaLog.e("***General Exception in DRSDetailsChecklist::getData()*** \n" + ex.getMessage(), ex);
        	Utils.showErrorDialog(this, "Error when loading data");
        }
        
    }
    
    /**
     * Runs the checks in order and stops at the first failure, showing a validation dialog and
     * returning false; onBackClick only saves when this returns true.
     */
    private boolean validateData(View v){
        //hours and minutes on site must be entered
        if(HoursOnSite.getText().toString().trim().isEmpty()){
            // Empty or blank hours and minutes are rejected before any parsing, so the parseInt
            // calls below never see an empty string.
            Utils.showValidationDialog(v.getContext(), "You must enter valid hours on site before this record can be saved!");
            return false;
        }
        else if(MinutesOnSite.getText().toString().trim().isEmpty()){
            Utils.showValidationDialog(v.getContext(), "You must enter valid minutes on site before this record can be saved!");
            return false;
        }
        //if we have no dates, we can't continue!
        else if(Utils.parseStringToDate(StartTimeButton.getText().toString()) == null || Utils.parseStringToDate(FinishTimeButton.getText().toString()) == null){
            // Both button texts must parse to a date; an empty finish button fails here.
            Utils.showValidationDialog(v.getContext(), "You must enter valid start and finish dates before this record can be saved!");
            return false;
        }
        //also we need to check that our start and finish times are in order. Record cannot be saved if not
        else if(Utils.parseStringToDate(StartTimeButton.getText().toString()).after(Utils.parseStringToDate(FinishTimeButton.getText().toString()))){
            Utils.showValidationDialog(v.getContext(), "Finish date/time must be after start date/time!");
            return false;
        }
        //validate Hours on site as a positive number
        try{
            // parseInt throws on non-numeric text, and that exception is caught by the same
            // handler as the negative case, giving one message for both.
            int i = Integer.parseInt(HoursOnSite.getText().toString());
            if (i < 0)
                    throw new Exception("Number must be zero or above");
        }
        catch (Exception ex){
            Utils.showValidationDialog(v.getContext(), "Hours on site must be a valid positive number.");
            return false;
        }
        //validate Minutes on site as a positive number
        try{
            int i = Integer.parseInt(MinutesOnSite.getText().toString());
            if (i < 0)
                throw new Exception("Number must be zero or above");
        }
        catch (Exception ex){
            Utils.showValidationDialog(v.getContext(), "Minutes on site must be a valid positive number.");
            return false;
        }
        // Hours above 23 and minutes above 59 are rejected, and the message shown is the thrown
        // exception's own text.
        try{
            int i = Integer.parseInt(HoursOnSite.getText().toString());
            if (i > 23)
                    throw new Exception("Hours on site cannot be greater than 23 hours");
        }
        catch (Exception ex){
            Utils.showValidationDialog(v.getContext(), ex.getMessage());
            return false;
        }
        try{
            int i = Integer.parseInt(MinutesOnSite.getText().toString());
            if (i > 59)
                throw new Exception("Minutes on site cannot be greater than 59 minutes");
        }
        catch (Exception ex){
            Utils.showValidationDialog(v.getContext(), ex.getMessage());
            return false;
        }
        //hours + minutes on site must be greater than zero
        Date startDate = Utils.parseStringToDate(StartTimeButton.getText().toString());
        Date endDate = Utils.parseStringToDate(FinishTimeButton.getText().toString());
        // The span is in whole minutes, with integer division dropping any remaining seconds.
        long diffMinutes = (endDate.getTime() - startDate.getTime()) / (60 * 1000);
        int hoursOnSite = Integer.parseInt(HoursOnSite.getText().toString());
        int minutesOnSite = Integer.parseInt(MinutesOnSite.getText().toString());
        //get the time on site to compare against start - end time
        minutesOnSite = minutesOnSite + (hoursOnSite * 60);

        // Time on site in minutes must be above 0 and at most the span; for example a start of
        // 08:00 and a finish of 10:30 give 150, so 2 hours 45 (165) is rejected and 2 hours 30
        // (150) passes.
        if(minutesOnSite <= 0){
            Utils.showValidationDialog(v.getContext(), "Time on site must be greater than 0 minutes.");
            return false;
        }
        else if(minutesOnSite > diffMinutes){
            Utils.showValidationDialog(v.getContext(), "Hours/Minutes on site must be less than or equal to the difference between start and end time.");
            return false;
        }

        //////////////////////////////////////////////////////////////////////////////////////////////
        //make sure we have dropdowns selected etc
        //////////////////////////////////////////////////////////////////////////////////////////////

        Spinner spi = (Spinner)findViewById(R.id.personinstructing);
        // For a SimpleCursorAdapter the selected item is the cursor moved to the selected row, so
        // its columns can be read directly.
        Cursor c3 = (Cursor)spi.getSelectedItem();
        // A person instructing named "Other" is always rejected; there is no free-text alternative
        // for this field.
        if(c3.getString(c3.getColumnIndex("PersonInstructingName")).compareTo("Other") == 0){
            Utils.showValidationDialog(v.getContext(), "You have not selected a Person Instructing, You must select a Person Instructing before this record can be saved!");
            return false;
        }

        Spinner surfaceType = (Spinner)findViewById(R.id.surfacetype);
        Cursor c4 = (Cursor)surfaceType.getSelectedItem();
        //validation for surface type
        if(c4.getString(c4.getColumnIndex("Surface")).compareTo("Other") == 0 ){
            SurfaceTypeOther.getText().toString();
            if(SurfaceTypeOther.getText().toString().equals("")){
                Utils.showValidationDialog(v.getContext(), "You have not selected a Surface Type, You must select a Surface Type before this record can be saved!");
                return false;
            }
        }

        Spinner surfaceCondition = (Spinner)findViewById(R.id.surfacecondition);
        Cursor c5 = (Cursor)surfaceCondition.getSelectedItem();
        //validation for surface condition
        if(c5.getString(c5.getColumnIndex("Condition")).compareTo("Other") == 0){
            if(SurfaceConditionOther.getText().toString().equals("")){
                Utils.showValidationDialog(v.getContext(), "You have not selected a Surface Condition, You must select a Surface Condition before this record can be saved!");
                return false;
            }
        }

        Spinner weatherCondition = (Spinner)findViewById(R.id.weathercondition);
        Cursor c6 = (Cursor)weatherCondition.getSelectedItem();
        //validation for weather condition
        if(c6.getString(c6.getColumnIndex("WeatherConditionName")).compareTo("Other") == 0){
            if(WeatherConditionOther.getText().toString().equals("")){
                Utils.showValidationDialog(v.getContext(), "You have not selected a Weather Condition, You must select a Weather Condition before this record can be saved!");
                return false;
            }
        }

        return true;
    }

    /**
     * The save path for this screen: if validation fails the activity stays open, otherwise the
     * record is saved and the activity finishes.
     */
    public void onBackClick(View v) {
        try{
            if(validateData(v)){
                //now we are going to check that our start and finish times have changed and ask the user if they want to keep labour variations or not
                if (dataStartTime != null && dataFinishTime != null && HaveStartEndDatesChanged()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder( v.getContext() );
                    builder.setCancelable( false );
                    builder.setTitle( "If you have entered any labour variations these will now be reset to the current start & finish times." );
                    builder.setInverseBackgroundForced( true );
                    builder.setPositiveButton( "Yes", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();

                            try
                            {
                                // Saving with true makes DRSOperative reset every operative's
                                // dates to the new start and finish.
                                updateDatabase(true);
                                finish();
                            }
                            catch (Exception ex)
                            {
                                OriaLog.e("***General Exception in DRSDetailsChecklist::onBackClick()*** \n" + ex.getMessage(), ex);
                                Utils.showErrorDialog(null, "Error when saving data, please check logs");
                                finish();
                            }

                        }

                    });

                    AlertDialog alert = builder.create();
                    alert.show();
                }
                else { //otherwise save and finish activity
                    // Without a time change, operatives get dates only where they are empty.
                    updateDatabase(false);
                    finish();
                }
            }
        } catch (Exception ex){
            OriaLog.e("***General Exception in DRSDetailsChecklist::onBackClick()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(v.getContext(), "Error when saving data, please check logs");
            finish();
        }
    }

    /**
     * Reports a change when either button was cleared while a stored time exists, or when both
     * buttons parse to times that differ from the snapshots; for example a stored start of 09:00
     * shown as 09:15 returns true.
     */
    private Boolean HaveStartEndDatesChanged()
    {
        Boolean result = false;

        if (StartTimeButton.getText().toString().equals("") && dataStartTime != null) {
            result = true;
        }
        else if (FinishTimeButton.getText().toString().equals("") && dataFinishTime != null) {
            result = true;
        }
        else if (!StartTimeButton.getText().toString().equals("") && !FinishTimeButton.getText().toString().equals(""))
        {
            // This branch dereferences both snapshots, which onBackClick guarantees are non-null
            // before calling.
            if (dataStartTime.compareTo(Utils.parseStringToDate(StartTimeButton.getText().toString())) != 0 ||
                dataFinishTime.compareTo(Utils.parseStringToDate(FinishTimeButton.getText().toString())) != 0) {
                result = true;
            }
        }
        return result;
    }
    
    /**
     * Builds the record to save by loading a fresh copy of the DRS and overwriting only the fields
     * this screen edits, so the rest comes from the database; returns null when no record is
     * found.
     */
    private DRS prepObject()
    {
    	DRS drsCopy = DRS.getDRSForID(DRSID);

        if(drsCopy != null){
            drsCopy.SiteInstructionNo = SiteInstructionNo.getText().toString();
            drsCopy.SurfaceConditionOther = SurfaceConditionOther.getText().toString();
            drsCopy.SurfaceTypeOther = SurfaceTypeOther.getText().toString();
            drsCopy.WeatherConditionOther = WeatherConditionOther.getText().toString();
            drsCopy.OrderNo = OrderNumber.getText().toString();

            // Hours are only written when the text is non-empty; new Long throws on non-numeric
            // text, which validateData has already ruled out.
            String ho = HoursOnSite.getText().toString();

            if(!ho.equals("")){
                drsCopy.HoursOnSite = new Long(ho);
            }

            String mo = MinutesOnSite.getText().toString();

            if(!ho.equals("")){
                drsCopy.MinutesOnSite = new Long(mo);
            }

            drsCopy.Notes = Note.getText().toString();

            // Non type 2 jobs always save an empty traffic management supplier.
            if(job != null && job._id>0 && job.JobTypeFK == 2){
                drsCopy.TrafficManagementSuppliedBy = TrafficManagementSoplpiedBy.getText().toString();
            }
            else {
                drsCopy.TrafficManagementSuppliedBy = "";
            }
            //here we pick up the ids from the selected spinner rows
            Spinner sst = (Spinner)findViewById(R.id.surfacetype);
            Spinner swc = (Spinner)findViewById(R.id.weathercondition);
            Spinner ssc = (Spinner)findViewById(R.id.surfacecondition);
            Spinner spi = (Spinner)findViewById(R.id.personinstructing);

            // The foreign keys come from the key columns of the selected cursor rows; a selected
            // 'Other' row in the three lookups saves key 0.
            Cursor c = (Cursor)sst.getSelectedItem();
            drsCopy.SurfaceTypeFK = c.getLong(c.getColumnIndex("SurfaceTypePK"));

            Cursor c1 = (Cursor)ssc.getSelectedItem();
            drsCopy.SurfaceConditionFK = c1.getLong(c1.getColumnIndex("SurfaceConditionPK"));

            Cursor c2 = (Cursor)swc.getSelectedItem();
            drsCopy.WeatherConditionFK = c2.getLong(c2.getColumnIndex("WeatherConditionPK"));

            Cursor c3 = (Cursor)spi.getSelectedItem();
            drsCopy.PersonInstructing = c3.getString(c3.getColumnIndex("PersonInstructingName"));

            // Times are copied only when both buttons have text; otherwise the stored times are
            // kept.
            if(!StartTimeButton.getText().toString().equals("")
                && !FinishTimeButton.getText().toString().equals("")){

                drsCopy.StartDateTime = Utils.parseStringToDate(StartTimeButton.getText().toString());
                drsCopy.FinishDateTime = Utils.parseStringToDate(FinishTimeButton.getText().toString());
            }

		//check boxes here
            if(Weekend.isChecked()){
                drsCopy.IsWeekendWork = 1;
            }
            else {
                drsCopy.IsWeekendWork = 0;
            }

            if(Night.isChecked()){
                drsCopy.IsNightWork = 1;
            }
            else {
                drsCopy.IsNightWork = 0;
            }

            if(Drying.isChecked()){
                drsCopy.IsDrying = 1;
            }
            else {
                drsCopy.IsDrying = 0;
            }

            if(DInstructed.isChecked()){
                drsCopy.IsSiteInstruction = 1;
            }
            else {
                drsCopy.IsSiteInstruction = 0;
            }

            if(JobComplete.isChecked()){
                drsCopy.IsJobComplete = 1;
            }
            else {
                drsCopy.IsJobComplete = 0;
            }

            // For non type 2 jobs the loose chipping flag and adhesion test are reset to 0 and
            // empty, since those controls are not filled for them.
            if (job != null && job._id>0 && job.JobTypeFK == 2){
                if(LooseChippingSigns.isChecked()){
                    drsCopy.IsLooseChippingSigns = 1;
                }
                else {
                    drsCopy.IsLooseChippingSigns = 0;
                }
                drsCopy.AdhesionTest = AdhesionTest.getText().toString();
            }
            else {
                drsCopy.IsLooseChippingSigns = 0;
                drsCopy.AdhesionTest = "";
            }
            //mark the record to be sent
            drsCopy.ToSend = 1;
        }
    	return drsCopy;
    }
    
    /**
     * Does nothing while OriaLauncher.IsHistoric is set; otherwise saves the rebuilt record,
     * updates its operatives, and records the traffic management supplier.
     */
    private void updateDatabase(Boolean alwaysUpdateOperatives)
    {
   		if (!OriaLauncher.IsHistoric)
   		{
	    	drs = prepObject();

            if (drs != null){
                drs.updateDatabase(drs);

                // The flag from onBackClick chooses between resetting all operative dates and
                // filling only the empty ones.
                if(alwaysUpdateOperatives)
                    DRSOperative.UpdateOperativeDatesAndSortTime(drs._id);
                else
                    DRSOperative.UpdateOperativeDatesIfEmptyAndSortTime(drs._id);

                //Update traffic management history here
                if(job != null && job._id>0 && job.JobTypeFK == 2) {
                    // The supplier history only gets an entry for type 2 jobs with a non-empty
                    // supplier.
                    if (TrafficManagementSoplpiedBy.getText().toString().length()>0) {
                        drs.UpdateTrafficManagementSuppliedByHistory(TrafficManagementSoplpiedBy.getText().toString());
                    }

                }
            }
   		}
    }
    
    /**
     * Routes each returned result to its control; a result code that does not match, such as a
     * cancelled picker, leaves the control unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode)
        {
            case STARTTIME_DIALOG_ID:
                if(resultCode == STARTTIME_DIALOG_ID) {
                    setStartTime(data.getStringExtra("DateTime"));
                }
                break;
            case FINISHTIME_DIALOG_ID:
                if(resultCode == FINISHTIME_DIALOG_ID) {
                    setFinishTime(data.getStringExtra("DateTime"));
                }
                break;
            case DRSADHESIONTEST_DIALOG_ID:
                if(resultCode == RESULT_OK) {
                    AdhesionTest.setText(data.getStringExtra("AdhesionTestResult"));
                }
                break;
            case DRSTRAFFICMANAGEMENTBY_DIALOG_ID:
                if(resultCode == RESULT_OK) {
                    TrafficManagementSoplpiedBy.setText(data.getStringExtra("TrafficManagementSuppliedBy"));
                }
                break;
        }
    }

    /**
     * Reformats the picked value to "dd MMM yyyy HH:mm"; a null, empty or unparsable value clears
     * the start button, which then fails validation.
     */
    private void setStartTime(String newTime){
        if(newTime != null && !newTime.isEmpty())
        {
            Date d = Utils.parseStringToDate(newTime);

            if (d != null){
                StartTimeButton.setText(Utils.parseDateToString(d, "dd MMM yyyy HH:mm"));
            }
            else{
                StartTimeButton.setText("");
            }
        }
        else{
            StartTimeButton.setText("");
        }
    }

    /**
     * Same as setStartTime, except a null or empty value is passed straight to setText instead of
     * an empty literal.
     */
    private void setFinishTime(String newTime){
        if(newTime != null && !newTime.isEmpty())
        {
            Date d = Utils.parseStringToDate(newTime);

            if (d != null){
                FinishTimeButton.setText(Utils.parseDateToString(d, "dd MMM yyyy HH:mm"));
            }
            else{
                FinishTimeButton.setText("");
            }
        }
        else{
            FinishTimeButton.setText(newTime);
        }
    }

    private void populateHoursAndMinutesOnSite(){
        Date startTime = null;
        Date endTime = null;
        try {
            if (!StartTimeButton.getText().toString().equals("")
                    && !FinishTimeButton.getText().toString().equals("")) {

                startTime = Utils.parseStringToDate(StartTimeButton.getText().toString());
                endTime = Utils.parseStringToDate(FinishTimeButton.getText().toString());
            }

            if (startTime == null || endTime == null || (startTime != null && endTime != null && endTime.before(startTime))) {
                HoursOnSite.setText("0");
                MinutesOnSite.setText("0");
            } else {
                //calculate hours on site from start time
                long difference = endTime.getTime() - startTime.getTime();
                long difference_min = (difference / 1000L) / 60L;
                //floor to get the hours on site
                Long hrs = (long) Math.floor(difference_min / 60L);
                //now get the minutes on site
                Long mins = (long) (difference_min % 60F);

                HoursOnSite.setText(hrs.toString());
                MinutesOnSite.setText(mins.toString());
            }
        }
        catch (Exception e)
        {
            HoursOnSite.setText("0");
            MinutesOnSite.setText("0");
        }
    }

    private void warnIfOver24(long difference_min) {
        if(difference_min > 1440){
            Utils.showDialog(this,"Hours on site exceed 24 hours!","The hours on site exceed 24 hours, please ensure this is correct.");
        }
    }


    /**
     * Opens the temperature screen for this DRS and EOD; it is not started for result, so nothing
     * on this screen changes when it returns.
     */
    public void onTemperatureClick(View v) {
        
        try
        {
            Intent DRSDetailsIntentPopup = new Intent(this, DRSDetailsTemperature.class);
        	DRSDetailsIntentPopup.putExtra("eodID", eod_id);
        	DRSDetailsIntentPopup.putExtra("DRSID", DRSID);
        	startActivity(DRSDetailsIntentPopup);
            
        }
        catch (Exception ex)
        {
        	OriaLog.w("***General Exception in DRSDetails::onDRSChecklistClick()*** \n" + ex.getMessage(), ex);
        	Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
        }
        
    }

    /**
     * Asks whether the surface is under 28 days old: "Yes" opens the adhesion test popup, "No"
     * only shows that no test is needed and leaves the field as it is; the dialog cannot be
     * cancelled.
     */
    public void onAdhesionTestClick(final View v) {
        try
        {
            AlertDialog.Builder builder = new AlertDialog.Builder( v.getContext() );
            builder.setCancelable( false );
            builder.setTitle( "Is the surface less than 28 days old?." );
            builder.setInverseBackgroundForced( true );
            builder.setPositiveButton( "Yes", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();

                    try
                    {
                        showDRSAdhesionTestPopup();
                    }
                    catch (Exception ex)
                    {
                        OriaLog.e("***General Exception in DRSDetailsChecklist::onAdhesionTestClick()*** \n" + ex.getMessage(), ex);
                        Utils.showErrorDialog(null, "Error when saving data, please check logs");
                    }

                }

            });

            builder.setNegativeButton( "No", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                    Utils.showDialog(v.getContext(), "Adhesion Test", "An Adhesion Test is not required.");
                }

            });


            AlertDialog alert = builder.create();
            alert.show();
        }
        catch (Exception ex)
        {
            OriaLog.w("***General Exception in DRSDetails::onDRSChecklistClick()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
        }

    }

    /**
     * The result comes back under DRSADHESIONTEST_DIALOG_ID and is the only way the disabled
     * adhesion test field gets a value.
     */
    private void showDRSAdhesionTestPopup() {
        Intent drsAdhesionTest = new Intent(this, DRSAdhesionTest.class);
        drsAdhesionTest.putExtra("DRSID", DRSID);
        startActivityForResult(drsAdhesionTest, DRSADHESIONTEST_DIALOG_ID);
    }
}
