/*
 * Reads rows of the Users table and maps them to User objects. getUserDetails and getAllUsers
 * return cursors already moved to the first row, and closing them is left to the caller. getUser
 * and getUserByID close their own cursor and fall back to a default User when no row matches.
 * convertCursorToUser reads the current row by column name, so the cursor must sit on a row that
 * includes all seven queried columns.
 */
package com.syvara.WS.Objects;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;

import com.syvara.WS.Database.Database;
import com.syvara.WS.OriaLauncher;

public class User extends OriaUser 
{
	/**
	 * Set to -1 here and not read from the database anywhere in this class.
	 */
	public long 	wagonType;
	
	/**
	 * These defaults, with _id -1, are what the lookups return when no row matches.
	 */
	public  User()
	{
		//Standard initialisation
		_id = -1;
		systemUserID = -1;
		wagonType = -1;
		userFirstName = "";
		userLastName = "";
		userName = "";
		userPasswordHash = "";
		userEnabled = false;
	}
	
	//Data access methods for user object
	public static Cursor getUserDetails(String UserName) throws SQLiteException 
	{
 		Cursor userDetailsCursor = Database.db.query("Users",														
													new String[] {"_id","SystemUserID","UserFirstName",
																			   "UserLastName","UserName",
																			   "UserPasswordHash","UserEnabled"},
													"UserName=?", new String[] {UserName}, null, null, null, null);
		if (userDetailsCursor != null) 
		{
			// Moving to the first row lets convertCursorToUser read it directly; on an empty
			// result the move fails and getCount is 0.
			userDetailsCursor.moveToFirst();
		}
		return userDetailsCursor;
	}
	
	public long getUserWagonType() throws SQLiteException
	{		
		// Returns -1, the same value the constructor gives wagonType.
		return -1;
	}
	
	public static User getUser(String UserName) throws SQLiteException
	{
		Cursor userDetailsCursor = getUserDetails(UserName);
		User user;
		// No matching row yields a default User with _id -1 instead of null.
		if (userDetailsCursor.getCount() > 0)
		{
			user = convertCursorToUser(userDetailsCursor);
		}
		else
		{
			user = new User();
		}
		// The cursor is closed here because only the built User leaves this method.
		userDetailsCursor.close();
		return user;
	}
	
	public static User getUserByID(long UserID) throws SQLiteException
	{
		Cursor userDetailsCursor = Database.db.query("Users",														
													new String[] {"_id","SystemUserID","UserFirstName",
																			   "UserLastName","UserName",
																			   "UserPasswordHash","UserEnabled"},
													"_id='"+UserID+"'", null, null, null, null, null);
		User foundUser;
		// A null or empty result falls back to a default User, so callers never receive null.
		if (userDetailsCursor != null) 
		{
		    if (userDetailsCursor.getCount()> 0)
		        {
		            userDetailsCursor.moveToFirst();
		            foundUser = convertCursorToUser(userDetailsCursor);
		        }
		    else
		    {
		        foundUser = new User();
		    }
            userDetailsCursor.close();
		}
		else
		{
			foundUser = new User();
		}
		return foundUser;
	}
	
	public static Cursor getAllUsers() throws SQLException 
	{
		if (null == Database.db)
		{	
			OriaLauncher.db = new Database(OriaLauncher.applicationContext);			
			}
						
		Cursor userDetailsCursor = Database.db.query("Users",														
				new String[] {"_id","SystemUserID","UserFirstName","UserLastName","UserName",
						      "UserPasswordHash","UserEnabled"},
						      null, null, null, null, "UserName");
		
		
		if (userDetailsCursor != null) 
		{
			userDetailsCursor.moveToFirst();
		}
		
		return userDetailsCursor;
	}

	public static User convertCursorToUser(Cursor userData)
	{
		User user = new User();
		user._id = userData.getLong(userData.getColumnIndex("_id"));
		user.systemUserID = userData.getLong(userData.getColumnIndex("SystemUserID"));
		user.userName = userData.getString(userData.getColumnIndex("UserName"));
		user.userFirstName = userData.getString(userData.getColumnIndex("UserFirstName"));
		user.userLastName = userData.getString(userData.getColumnIndex("UserLastName"));
		user.userPasswordHash = userData.getString(userData.getColumnIndex("UserPasswordHash"));
		// UserEnabled is read as text, and only the exact string "1" counts as enabled; any other
		// value leaves the user disabled.
		if (userData.getString(userData.getColumnIndex("UserEnabled")).equals("1"))
		{
			user.userEnabled = true;
		}
		else
		{
			user.userEnabled = false;
		}
		return user;
	}
	
}
