package com.syvara.WS.Timesheet;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.Objects.OriaUser;
import com.syvara.WS.R;
import com.syvara.WS.Utils.SimpleCrypto;
import com.syvara.WS.Utils.Utils;

public class TimesheetBonus_Login extends OriaActivity {

	private long eod_id=-1;
	private long OPID=-1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_timesheetbonus_login;
		setContentView(viewID);		
		prepPage();
	}	
	
	private EditText Password;
	
	private void prepPage()
	{
		//Get the passed parameters from the previous form
		Bundle passedInValues = getIntent().getExtras();
		if(passedInValues != null)
		{
			eod_id = (Long)passedInValues.getLong("eodID");
			OPID = (Long)passedInValues.getLong("OPID");
		}
				
		Password = (EditText)findViewById(R.id.password);	
		
		getData();
	}
	
	public void getData(){};
	
	public void onBackClick(View view)
	{	
		//Close the login page...
		finish();
	}
	
	private boolean validateData(View view)
	{
		Boolean result=false;
		Cursor cu = null;
		Cursor foundUser = null;
		
		try
		{
			//Get the user name linked to the passed in operative.
			String standardWhereClause =  String.format("WHERE cmOperative.OperativePK = %d ", this.OPID);
			cu = Database.db.rawQuery("SELECT DISTINCT UserName, MobileUserFK, OperativePK from Users JOIN cmOperative " +
						   "ON cmOperative.MobileUserFK = Users.SystemUserID " + standardWhereClause, null);
			
			if(cu != null && cu.moveToFirst())
			{
				String uName = cu.getString(cu.getColumnIndex("UserName"));			
				String pass  = Password.getText().toString(); 
				
				uName = uName.replace("\n", "").replace("\r", "");
				pass = pass.replace("\n", "").replace("\r", "");
				
				//No need to continue with validation if no credentials have been sent in..
				if(!uName.isEmpty() && !pass.isEmpty())
				{		
					//Get a cursor object containg the users details for the username.
					foundUser = null;
					try
					{
						foundUser = OriaUser.getUserDetails(uName);
					}
					catch(Exception ex)
					{
						foundUser = null;
					}			
				
					//If found, then cycle through each entry checking the password is correct
					if(foundUser != null && foundUser.getCount() > 0)
					{
						do
						{
							//Get the password hash stored against the username.
							String originalStoredPasswordSHA1Hash = foundUser.getString(foundUser.getColumnIndex("UserPasswordHash"));
						
							//Create a hash represenatation of the supplied password.
							String enteredPasswordSHA1Hash = SimpleCrypto.md5(pass);
						
							//All cool, log the user in.
							if(enteredPasswordSHA1Hash.equals(originalStoredPasswordSHA1Hash))
							{
							 	result=true;
							}
						
						} while(result == false && foundUser.moveToNext());
					}
				
					if(foundUser != null)
					{
						foundUser.close();
					}
				}
			}
		
			if(cu != null)
			{
				cu.close();
			}
		}
		catch(Exception ex)
		{
			Utils.showErrorDialog(view.getContext(), "Timesheet bonus screen login attempt failed with errors, please see logs.");
			OriaLog.e("***General Exception in TimesheetBonus_Login::validateData()*** \n" + ex.getMessage(), ex);
			result=false;
		}
		finally
		{
			if(foundUser != null && !foundUser.isClosed())
			{
				foundUser.close();
			}
			if(cu != null && !cu.isClosed())
			{
				cu.close();
			}
		}
			
		return result;
	}
	
	public void onOKClick(View view)
	{	
		try
		{
			if(validateData(view))
			{
				//Invoke the Bonus_List form
				Intent BonusListIntent = new Intent(this, TimesheetBonus_List.class);
			
				//Pass the EOD ID into the next screen..
				BonusListIntent.putExtra("eodID", eod_id);
				//Pass the Operative ID into the next screen..
				BonusListIntent.putExtra("OPID", OPID);
				
				//Start the screen 
				startActivity(BonusListIntent);
				
				//remove the login screen.
				finish();
			}
			else
			{	
				Utils.showValidationDialog(view.getContext(), "Timesheet bonus screen login attempt failed.");
			}
		}
		catch(Exception ex)
		{
			OriaLog.e("***General Exception in TimesheetBonus_Login::onClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(view.getContext(), "Error when launching bonus screen, please check logs");
		}
	}	
}
