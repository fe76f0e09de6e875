/*
 * Shows one stored log record read-only: onCreate takes the record id from the launching intent's
 * "logId" extra, then getData builds the record and copies its id, date, level, message and
 * details into the screen's fields. The hardware back key does nothing, so the screen is left
 * through the back or home buttons, and an update check can also be started from here.
 */
package com.syvara.WS.Logs;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvara.WS.Database.Objects.Log;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.R;
import com.syvara.WS.Updates.UpdateManager;
import com.syvara.WS.Utils.Utils;

public class LogDetails extends OriaActivity 
{
		/**
		 * Stays -1 when the intent carries no extras; getData still runs with that id.
		 */
		long logId = -1;
		@Override
		protected void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
			viewID = R.layout.activity_logdetails_screen;
			setContentView(viewID);

			Bundle extras = getIntent().getExtras();
			if (extras != null) 
				logId = extras.getLong("logId");
			
			// getData must come after setContentView because it looks up its views by id in that
			// layout.
			getData();
		}
		/**
		 * An empty override means the hardware back key does not close the screen; onBackClick is
		 * the way out.
		 */
		@Override 
		public void onBackPressed() 
		{
			
		}
		
		public void onBackClick(View v) 
		{
	      	finish();	
		}
		
		public void onHomeClick(View v) 
		{
			Utils.goHome(v.getContext());
		}

		public void onUpdateClick(View v) 
		{
			UpdateManager.updateCheck(v.getContext(), true);
		}

		public void getData()
		{
			try
			{
				// The id is narrowed to int before the record is built.
				Log log = new Log((int)logId);
	
				EditText labelField = (EditText) findViewById(R.id.material_truckquantity);
				labelField.setText(new Long(log._id).toString());
				
				labelField = (EditText) findViewById(R.id.logdetails_logdate);
				labelField.setText(log.LogDate.toString());
				
				labelField = (EditText) findViewById(R.id.logdetails_loglevel);
				labelField.setText(log.getLogLevel());

				TextView mDetailsView;
				mDetailsView = (TextView) findViewById(R.id.logdetails_logmessage);
				mDetailsView.setText(log.Message);
				
				mDetailsView = (TextView) findViewById(R.id.logdetails_logdetails);
 				mDetailsView.setText(log.getDetails());
			}
			catch(Exception ex)
			{
				// A failure part way through, such as a null date, is logged; fields set before it
				// keep their new text and the rest stay as they were.
				OriaLog.e("Error when loading log data", ex);
			}
		}
		
}
