/*
 * Edits or creates one incident report: its free-text description and a date chosen through
 * DateTimePicker. prepPage reads the timesheet id, report id (IRID), incident key (IRFK) and mode
 * flag TMPI from the intent, then getData fills the fields. When TMPI is 1 nothing is loaded and
 * OK inserts a new report whose IncidentFK is IRID; otherwise OK reloads the stored report by
 * timesheet and IRID and writes back the edited text and date. OK is refused until the date button
 * holds a parsable date.
 */
package com.syvara.WS.AccidentOrIncident;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.syvara.WS.Database.Objects.Incident;
import com.syvara.WS.Database.Objects.IncidentReport;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.DateTimePicker;
import com.syvara.WS.Utils.Utils;

import java.util.Date;

public class IncidentreportDetails extends OriaActivity {

	
	/**
	 * Serves both as the request code and as the result code expected back from DateTimePicker.
	 */
	private static final int STARTTIME_DIALOG_ID 	= 1;

	private EditText OtherIncidents;
	private Button IncidentDateButton;
	
	private TextView inctxt;
	private long timesheetid;
	private long irfk;
	private long irid;
	/**
	 * The -1 default is overwritten whenever extras exist; a missing TMPI key then reads as 0,
	 * which is how IncidentReportList reaches the edit path.
	 */
	private long TMPI = -1;
	
	IncidentReport irupd;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_incidentreportdetails;
		setContentView(viewID);
		prepPage();
	}
	
	private void prepPage() {
		timesheetid = -1;
		irid = -1;
		irfk = -1;
		Bundle extras = getIntent().getExtras(); 
		if (extras != null) {
			timesheetid = extras.getLong("TIMESHEETID");
			irid = extras.getLong("IRID");
			TMPI = extras.getLong("TMPI");
			irfk = extras.getLong("IRFK");
		}
		IncidentDateButton = (Button) findViewById(R.id.incidentdatebutton);
		IncidentDateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getIncidentDate();
			}
		});
		
		OtherIncidents = (EditText) findViewById(R.id.OtherIncidents);
		inctxt = (TextView) findViewById(R.id.inctext);
	
		getData();
	}
	private void getIncidentDate()
	{
			Intent intent = new Intent(this, DateTimePicker.class);
			intent.putExtra("ReturnDateCode",STARTTIME_DIALOG_ID);
			// The current button text is passed as the picker's starting value.
			intent.putExtra("DefaultDate",IncidentDateButton.getText().toString());
			intent.putExtra("IsFifteenMinutes",true);			 
			startActivityForResult(intent,STARTTIME_DIALOG_ID);
	}	
	public void getData() {
		
		try{
		if (TMPI != 1){
			Cursor irc= IncidentReport.getCurrentIncidentReportForTimesheetFKAndID(timesheetid,irid);
			IncidentReport incidentreport = IncidentReport.convertCursorToIncidentreportObject(irc);
			if (irc != null) irc.close();
		
			// Only a stored report with a positive id fills the fields; one without a date shows
			// today's date, so OK validation passes unless the user clears it.
			if (incidentreport != null && incidentreport._id > 0){
					OtherIncidents.setText(incidentreport.OtherIncident);
					if (incidentreport.IncidentDate		!= null){
						IncidentDateButton.setText(Utils.parseDateToString(incidentreport.IncidentDate, "dd MMM yyyy HH:mm"));
						}
					else{
						 IncidentDateButton.setText(Utils.parseDateToString(Utils.getDateToday(), "dd MMM yyyy HH:mm"));
					}
					
					Cursor incc= Incident.getIncidentForID(irfk);
					
					try {
						// The name comes from IRFK, not from the loaded report; if this lookup
						// throws, the cursor is still closed, the outer catch logs it, and the
						// enable step below is skipped.
						inctxt.setText(Incident.convertCursorToIncidentItem(incc).Incident.toString());
					} finally {
						if (incc != null) incc.close();
					}
					
			}
		}
		// The description is locked for a real incident and editable when either key is 0, the
		// Other case; for example, picking --Other-- on the select screen sends IRID 0 and IRFK 0.
		if ((irid != 0) && (irfk != 0) ){
			OtherIncidents.setEnabled(false);
			}
		else{
			inctxt.setText("Other");
			OtherIncidents.setEnabled(true);
			}		
		
		} catch (Exception ex) {
    		OriaLog.e("***General Exception in IncidentreportDetails::getData()*** \n" + ex.getMessage(), ex);
    	}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {	
		switch (requestCode) {


		case STARTTIME_DIALOG_ID:
		    	// Any other result code, such as a cancelled picker, leaves the date unchanged.
		    	if (resultCode == STARTTIME_DIALOG_ID) {
		    		setStartTime(data.getStringExtra("DateTime"));		    		
		    	}
		    	break;

		default : break;
	    }
	}

	private void setStartTime(String newTime) 
	{	    
		// An empty or unparsable result blanks the button, which then makes onOKClick refuse to
		// save.
		if (newTime == null || newTime.isEmpty()){
			IncidentDateButton.setText("");
		} 
		else 
		{
	        Date d = Utils.parseStringToDate(newTime);
	        if (d != null)
	        {
	        	IncidentDateButton.setText(Utils.parseDateToString(d, "dd MMM yyyy HH:mm"));
	        } 
	        else
	        {
	        	IncidentDateButton.setText("");
	        }
	    }
	}  
		
    public void onBackClick(View v) {
    	finish();
       }
    
    public void onOKClick(View v) {
    	try {
	    	if (Utils.parseStringToDate(IncidentDateButton.getText().toString()) == null) {
	    		Utils.showValidationDialog(v.getContext(), "You must enter a date before this item can be saved!");
	    	} else {
	    		// The edit path goes through updateDatabase, which writes nothing in historic
	    		// mode; the create path below builds and saves the report directly.
	    		if (TMPI != 1){
	    		updateDatabase();
	    		}
	    		else{
	    			IncidentReport ir = new IncidentReport();
	    			ir.TimesheetFK 			= timesheetid;
	    			ir.IncidentFK			= irid;
	    			ir.OtherIncident 		= OtherIncidents.getText().toString();
	    			ir.IncidentDate 		= Utils.parseStringToDate(IncidentDateButton.getText().toString());
			           		
			        	ir.updateDatabase(ir); 
	    		}
	    		// The screen closes only when saving did not throw; on an error it stays open
	    		// behind the error dialog.
	    		finish();
	    	}
			
    	} catch (Exception ex) {
    		OriaLog.e("***General Exception in onClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when saving data, please check logs");
    	}
    	
    }
  
    private IncidentReport prepObject() {
    	// The stored report is reloaded so columns this screen does not edit keep their saved
    	// values; only text and date are overwritten. A null result makes updateDatabase skip the
    	// write.
    	Cursor irc= IncidentReport.getCurrentIncidentReportForTimesheetFKAndID(timesheetid,irid);
		IncidentReport incidentreport = IncidentReport.convertCursorToIncidentreportObject(irc);
		
		if (incidentreport != null) {
			incidentreport.OtherIncident 		= OtherIncidents.getText().toString();
			incidentreport.IncidentDate 		= Utils.parseStringToDate(IncidentDateButton.getText().toString());
		}
		if (irc != null) irc.close();
		return incidentreport;
    }	

    private void updateDatabase() {
    	if (!OriaLauncher.IsHistoric) {
    		irupd = prepObject();
       	
			if (irupd != null) {
				irupd.updateDatabase(irupd);
			}
    	}
    }


}
