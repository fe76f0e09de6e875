/*
 * Maps rows of the Users table to OriaUser objects and back, and records and reads logins in the
 * Logins table, all through the static Database.db. parseUsers replaces the whole Users table with
 * a user list parsed from JSON. getUser loads one user by name or by _id through
 * convertCursorToUser and closes the cursor afterwards. recordLogin and getLastLoginUserID let a
 * login from the last two days be found again.
 */
package com.syvara.WS.Objects;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;

import com.syvara.WS.Database.Database;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.Utils.Utils;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OriaUser
{

	/**
	 * The defaults of -1 and empty strings mark a user not loaded from the database; insertUsers
	 * does not write _id.
	 */
	public long _id = -1;
	public long systemUserID = -1;
	public String userFirstName = "";
	public String userLastName = "";
	public String userName = "";
	public String userPasswordHash = "";
	public boolean userEnabled = false;


	/**
	 * The caller owns and must close the returned cursor; it is moved to the first row, and it is
	 * empty when no user has that name.
	 */
	public static Cursor getUserDetails(String UserName) throws SQLException
	{

		Cursor userDetailsCursor = Database.db.query(  
				"Users", 
				new String[] {
						"_id",
						"SystemUserID",
						"UserFirstName",
						"UserLastName",
						"UserName",
						"UserPasswordHash",
						"UserEnabled"

				}, 
				"UserName=?",
				new String[] { UserName }, null, null, null, null);
		if(userDetailsCursor != null)
		{
			userDetailsCursor.moveToFirst();
		}

		return userDetailsCursor;

	}

	public static OriaUser getUser(String UserName) throws SQLException
	{
		Cursor userDetailsCursor = OriaUser.getUserDetails(UserName);
		OriaUser user = OriaUser.convertCursorToUser(userDetailsCursor);
		if(userDetailsCursor != null && !userDetailsCursor.isClosed())
		{
			userDetailsCursor.close();
		}
		return user;
	}
	
	/**
	 * Returns null for a userID of 0 or less, when no row matches, or when the loaded _id is below
	 * 1.
	 */
	public static OriaUser getUser(long userID)
	{
		Cursor dataCursor = null;
		if(userID > 0)
		{
			dataCursor = Database.db.query(  
					"Users", 
					new String[] {
							"_id",
							"SystemUserID",
							"UserFirstName",
							"UserLastName",
							"UserName",
							"UserPasswordHash",
							"UserEnabled"

					}, 
					"_id= " + userID,
					null, null, null, null, null);
			if(dataCursor != null)
			{
				dataCursor.moveToFirst();
			}

		}

		OriaUser retUser = OriaUser.convertCursorToUser(dataCursor);
		if(dataCursor != null && !dataCursor.isClosed())
		{
			dataCursor.close();
		}
		if(retUser != null)
		{
			if(retUser._id < 1)
			{
				retUser = null;
			}
		}
		return retUser;
	}

	public static void parseUsers(String userJSONData)
	{
		OriaUser[] users = null;
		try
		{
			// Expected shape: {"Message":{"Body":{"Users":[...]}}}, with each entry carrying all
			// six user fields; a missing field throws JSONException, and then nothing is stored.
			JSONObject rawJSONData = new JSONObject(userJSONData);
			JSONArray usersArray = rawJSONData.getJSONObject("Message").getJSONObject("Body").getJSONArray("Users");

			users = new OriaUser[usersArray.length()];
			for(int i=0; i<usersArray.length(); i++)
			{
				JSONObject user = usersArray.getJSONObject(i);
				users[i] = new OriaUser();

				users[i].systemUserID = user.getLong("SystemUserID");
				users[i].userFirstName = user.getString("UserFirstName");
				users[i].userLastName = user.getString("UserLastName");
				users[i].userName = user.getString("UserName");
				users[i].userPasswordHash = user.getString("UserPasswordHash");
				users[i].userEnabled = user.getBoolean("UserEnabled");
			}
		}
		catch (JSONException jsone)
		{
			jsone.printStackTrace();
			users = null;
		}
		// The table is replaced only when parsing succeeded and yielded at least one user, so an
		// empty array leaves the existing users in place.
		if(users != null && users.length > 0)
		{
			dropAll();
			insertUsers(users);
		}

	}


	public static void dropAll()
	{
		// The where clause "1" matches every row.
		Database.db.delete("Users", "1", null);
	}


	/**
	 * _id is left out of the values, so the database assigns it on each insert.
	 */
	public static void insertUsers(OriaUser[] users)
	{
		for(int i=0; i<users.length; i++)
		{
			ContentValues userValues = new ContentValues();
			userValues.put("SystemUserID", users[i].systemUserID);
			userValues.put("UserFirstName", users[i].userFirstName);
			userValues.put("UserLastName", users[i].userLastName);
			userValues.put("UserName", users[i].userName);
			userValues.put("UserPasswordHash", users[i].userPasswordHash);
			userValues.put("UserEnabled", users[i].userEnabled);
			Database.db.insert("Users", null, userValues);
		}
	}

	/**
	 * Rows are sorted by UserName, and the caller must close the returned cursor.
	 */
	public static Cursor getAllUsers() throws SQLException
	{
		if(Database.db == null)
		{
			OriaLauncher.db = new Database(OriaLauncher.applicationContext);
		}
		Cursor userDetailsCursor = Database.db.query(  
				"Users", 
				new String[] {
						"_id",
						"SystemUserID",
						"UserFirstName",
						"UserLastName",
						"UserName",
						"UserPasswordHash",
						"UserEnabled"

				}, 
				null,
				null, null, null, "UserName");
		if(userDetailsCursor != null)
		{
			userDetailsCursor.moveToFirst();
		}

		return userDetailsCursor;
	}

	/**
	 * Reads the row at the cursor's current position, so the cursor must already be positioned, as
	 * getUserDetails and getUser do with moveToFirst; returns null for a null or empty cursor.
	 */
	public static OriaUser convertCursorToUser(Cursor userData)
	{
		OriaUser user = null;
		if(userData != null && userData.getCount() > 0)
		{
			user = new OriaUser();
			user._id = userData.getLong(userData.getColumnIndex("_id"));
			user.systemUserID = userData.getLong(userData.getColumnIndex("SystemUserID"));
			user.userName = userData.getString(userData.getColumnIndex("UserName"));
			user.userFirstName = userData.getString(userData.getColumnIndex("UserFirstName"));
			user.userLastName = userData.getString(userData.getColumnIndex("UserLastName"));
			user.userPasswordHash = userData.getString(userData.getColumnIndex("UserPasswordHash"));
			// UserEnabled is read as text, and only "1" counts as enabled.
			if(userData.getString(userData.getColumnIndex("UserEnabled")).equals("1"))
			{
				user.userEnabled = true;
			}
			else
			{
				user.userEnabled = false;
			}
		}	
		return user;
	}
	
	public static void recordLogin(OriaUser user)
	{
		ContentValues userValues = new ContentValues();
		if(user != null)
		{
			userValues.put("UserID", user._id);
			// LoginDate is stored in the text form that getLastLoginUserID compares and sorts.
			userValues.put("LoginDate", Utils.parseDateToString(Calendar.getInstance().getTime()));
			Database.db.insert("Logins", null, userValues);
		}
	}

	/**
	 * Returns the UserID of the newest login recorded after the cutoff of now minus two days, or
	 * -1 if there is none.
	 */
	public static long getLastLoginUserID()
	{
		long ret = -1;
		if(Database.db == null)
		{
			OriaLauncher.db = new Database(OriaLauncher.applicationContext);
		}
		
		Calendar c = Calendar.getInstance();
        // Example: when called at noon on day 10, the cutoff is noon on day 8.
        c.add(Calendar.DATE, -2);
        
		// The date filter and the DESC order compare LoginDate as text, so they follow time order
		// only as far as parseDateToString's format sorts that way.
		Cursor userDetailsCursor = Database.db.query(  
				"Logins", 
				new String[] {
						"_id",
						"UserID",
						"LoginDate"
				}, 
				"LoginDate > '" + Utils.parseDateToString(c.getTime()) + "'",
				null, null, null, "LoginDate DESC");
		if(userDetailsCursor != null  && userDetailsCursor.getCount() > 0)
		{
			userDetailsCursor.moveToFirst();
			ret = userDetailsCursor.getLong(userDetailsCursor.getColumnIndex("UserID"));
			userDetailsCursor.close();
		}
		else
		{
			if(userDetailsCursor != null && !userDetailsCursor.isClosed()) userDetailsCursor.close();
		}
	
		return ret;
	}
	
	
}
