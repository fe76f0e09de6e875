package com.syvara.WS.Outbox;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvara.WS.Database.Objects.Outbox;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.R;
import com.syvara.WS.Updates.UpdateManager;
import com.syvara.WS.Utils.Utils;

/// This class lists all details about a particular message within the Outbox
public class OutboxDetails extends OriaActivity {
	
	/**
	 * Stays -1 when the screen is opened without extras. getData narrows it to int for the Outbox
	 * lookup.
	 */
	long _id = -1;					// id of selected outbox entry
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewID = R.layout.activity_outboxdetails_screen;
        setContentView(viewID);
        
        // Get launch parameters:
        // The item user clicked on in message list
        Bundle extras = getIntent().getExtras();
		if(extras !=null)
		{
			// Bundle.getLong returns 0 when the key is absent, so a launch with extras but no
			// "itemID" loads entry 0.
			_id = extras.getLong("itemID");
		}
        
        // Runs after setContentView, because getData looks up the fields of this layout.
        getData();
    }
    
    // Block default functionality of back button
    @Override
    public void onBackPressed() {}

    // Close activity
    public void onBackClick(View v) {
    	finish();
    }

    // Go home
	public void onHomeClick(View v) {        			
		Utils.goHome(v.getContext());
	}
	
	// Force ws update check
	public void onUpdateClick(View v) 
	{        	
		UpdateManager.updateCheck(v.getContext(), true);
	}
    
	// Populate screen with outbox details
	public void getData() 
	{ 
		// Any failure is only logged. Fields not reached yet keep whatever the layout gave them.
		try
		{
			// Get outbox item
			Outbox ob = new Outbox((int)_id);
        
			// Populate details page fields
	        EditText et = (EditText)findViewById(R.id.outboxdetails_id);
	        et.setText(new Long(ob._id).toString());
	        
	        et = (EditText)findViewById(R.id.outboxdetails_description);
	        et.setText(ob.tDescription);
	        
	        et = (EditText)findViewById(R.id.outboxdetails_type);
	        et.setText(ob.getType());
	        
	        et = (EditText)findViewById(R.id.outboxdetails_sequence);
	        et.setText(new Integer(ob.tSequence).toString());
	        
	        et = (EditText)findViewById(R.id.outboxdetails_status);
	        et.setText(ob.getStatus());
	        
	        et = (EditText)findViewById(R.id.outboxdetails_datecreated);
	        et.setText(Utils.parseDateToString(ob.tDateCreated,"dd MMM yyyy HH:mm"));
	        
	        et = (EditText)findViewById(R.id.outboxdetails_datesent);
	        // A null sent date means the entry has not gone out, shown as "N/A" instead of being
	        // formatted.
	        et.setText((ob.tDateSent == null) ? "N/A" : Utils.parseDateToString(ob.tDateSent,"dd MMM yyyy HH:mm"));
	        
	        et = (EditText)findViewById(R.id.outboxdetails_lastsendstate);
	        // The last send state is only shown once a sent date exists. Without one it reads
	        // "N/A" even if a state is stored.
	        et.setText((ob.tDateSent == null) ? "N/A" : (ob.tLastSendState != null) ? ob.tLastSendState : "N/A");
	        
	        TextView tv = (TextView)findViewById(R.id.outboxdetails_JSON);
	        tv.setText(ob.getJSON());
	        
		}
		catch(Exception ex)
		{
			OriaLog.e("Error in 'OutboxDetails::getData' when loading outbox data", ex);
		}
	}
}
