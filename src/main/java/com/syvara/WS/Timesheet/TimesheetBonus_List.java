package com.syvara.WS.Timesheet;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.DRSOperative;
import com.syvara.WS.Database.Objects.Job;
import com.syvara.WS.Database.Objects.Operative;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class TimesheetBonus_List extends OriaListActivity {

	private long eod_id=-1;
	private long OPID=-1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_timsheet_bonus_list;
		setContentView(viewID);
		
		//Get the passed parameters from the previous form
		Bundle passedInValues = getIntent().getExtras();
		if(passedInValues != null)
		{
			eod_id = (Long)passedInValues.getLong("eodID");
			OPID = (Long)passedInValues.getLong("OPID");
		}
	
		
		//close the screen after 15 seconds if the user goes away...
		myHandler.postDelayed(closeControls, delayTime);
	}
	
	public void onBackClick(View view)
	{	
		//Close the bonus list page...
		finish();
	}
	
	@Override
	protected void getData()
	{
		//Get the data from the primary cursor and populate the listview. 
		//In this case we are getting all the DRS records from the database for the passed in EOD_id.
		//for each of these records, we get the job details from the jobs table,
		//and the bonus awarded to the operative on that job.
		long userID=-1;
		try
		{
			//Get the mobile user linked to the passed in operative.
			String standardWhereClause =  String.format("WHERE cmOperative.OperativePK = %d ", this.OPID);
			Cursor cu = Database.db.rawQuery("SELECT DISTINCT UserName, MobileUserFK, OperativePK from Users JOIN cmOperative " +
						   "ON cmOperative.MobileUserFK = Users.SystemUserID " + standardWhereClause, null);
			
			if(cu != null && cu.moveToFirst())
			{
				userID=cu.getLong(cu.getColumnIndex("MobileUserFK"));
			}
			
			if(cu != null)
			{
				cu.close();
			}

			if(primaryCursor != null)
			{
				if(!primaryCursor.isClosed())
				{
					primaryCursor.close();
				}
				
				primaryCursor = null;
			}
			
			primaryCursor = DRS.getDRSsForEOD(eod_id);
			DRS dr;
			if(primaryCursor != null)
			{
				do
				{
					// Convert the current cursor row to a DRS object
					dr = DRS.convertCursorToDRSObject(primaryCursor);
					
					if(dr != null && dr._id > 0)
					{
						//Get the job for the DRS - so we can get the customer details.
						Job job = Job.getJobForID(dr.JobFK);
						
						//Create and setup the listbox item...
						String imageResourceName = "";
						String imageSecondResourceName = "";
					
						OriaListItem li = new OriaListItem();
					
						li._rowLayoutID = R.layout.threerowwithiconnumberentry;
						li.itemID = dr._id;
						li.iconResourceName = imageResourceName;
						li.iconSecondaryResourceName = imageSecondResourceName;
						li.itemName = job.CustomerName;
						li.itemDescription = job.Site;
						li.itemInformation = job.OrderNo;
						li.itemCompletedNumber=0;
						
						Cursor cdrso=DRSOperative.getOperativesForuserIDandDRS(Operative.getOperativeForMobileuserFK(userID).OperativePK, dr._id);
						
						DRSOperative drso;
						if (cdrso!=null)
						{
							drso=DRSOperative.convertCursorToDRSOperativeObject(cdrso);

							if (drso!=null)
							{								
								//make sure a bonus is displayed in units of 0.001.
								
								li.itemCompletedNumber=Float.parseFloat(new DecimalFormat("#.000", new DecimalFormatSymbols(Locale.US)).format(drso.Bonus));
							}		
						}
						if (cdrso!=null)
						{
							cdrso.close();
						} 
						listAdapter.add(li);
					}
				} while(primaryCursor.moveToNext());
			}
			listAdapter.notifyDataSetChanged();
		}
		catch(Exception ex)
		{
			OriaLog.e("***General Exception in TimesheetBonus_List::getData()*** \n" + ex.getMessage(), ex);
		}
	}
	
	public Handler messageHandler;
	private Handler myHandler = new Handler();
	
	//close the form after a given number of milliseconds, as the user may navigate away ...
	private final int delayTime = 15000;
	
	// declare the delay method as a runnable method
	private Runnable closeControls = new Runnable()
	{
		public void run()
        {
			TimesheetBonus_List.this.finish();
        }
	};
}
