/*
 * Builds the identifying header that the JSON-RPC requests send with each body, and checks server
 * replies for credential rejection. A constructor fills the fields once from the device, the given
 * user and the background service's last network location. getJSONObject then turns these fields
 * into the object the senders put under "Header". The static checkAuth looks for specific error
 * texts in a reply; when it finds one, it clears the stored users and logs out if a context is
 * available.
 */
package com.syvara.WS.Background.Comms;

import android.content.Context;
import android.database.SQLException;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.syvara.WS.Background.BackgroundService;
import com.syvara.WS.Database.Database;
import com.syvara.WS.Globals;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaUser;
import com.syvara.WS.Utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONHeader
{
	public String Type = "";
	/**
	 * Captured when the header object is created, not when getJSONObject is called.
	 */
	public String Timestamp = Utils.parseDateToString(Utils.getDateToday()); 
	public String DeviceID;
	public String Username;
	public String PasswordHash;
	public String Application ;
	public double GeoLocLatitude ;
	public double GeoLocLongitude ;

	
		/**
		 * Deletes every row from the Users table and then from the Logins table. A SQLException
		 * stops at the failing table, is logged and makes the result false.
		 */
		protected static boolean wipeUsers(){

		String SQL;
		boolean r = true;
		
		try {
			final String[] tablenames = {"Users","Logins"};
			for(int i = 0; i <= tablenames.length - 1; i++){
				SQL = "DELETE FROM " + tablenames[i];
				Database.db.execSQL (SQL);
			}
		} catch (SQLException sqle) {
			OriaLog.w ("Error while wiping Users \n" + sqle.getMessage(), sqle);
		      r = false;
		}
		return r;
	}
	
	/**
	 * Returns false only when Message.Body.ErrorDescription starts with the not-authenticated text
	 * or contains the white-list text. A reply that is not JSON, or that lacks Message or Body, is
	 * logged and counts as authenticated, and so does any other error text.
	 */
	public static boolean checkAuth(String str, Context ctx) {
		boolean authed = true; 
		JSONObject returnFromServer = null;
			try {
				returnFromServer = new JSONObject(str);
		
		JSONObject checkAuth = returnFromServer.
				getJSONObject("Message").
			     getJSONObject("Body");
			
				if (checkAuth.has("ErrorDescription")) {
							String errorValue = checkAuth.getString(
									"ErrorDescription");
							if (
							( errorValue.startsWith("The user could not be authenticated") )
								||
              				  ( errorValue.contains("is not in the white list for the application") )
							
									
									)
								{
							
									authed = false;
									wipeUsers();
									
									if (ctx!=null) {
									Utils.goLogout(ctx);
									} else {
										// then we doing the update users in the background so lets not mess with users and force them to log out.
									}
								}
				}
		} catch (JSONException jsonex) {
			// Most likely a string was passed and not a serialized jsonobject.
            OriaLog.w("JSONException while checking authentication status." + jsonex.getMessage(), jsonex);
		}
		return authed;
	}
	
	public JSONHeader(Context Ctx, String setType, OriaUser user) {
		this(Ctx, user);
		Type = setType;
	}
	
	/**
	 * DeviceID comes from the telephony service and falls back to the secure ANDROID_ID setting
	 * when that is null or empty; with a null context it stays empty. A user whose _id is 0 or
	 * less is treated like no user and gets empty credentials.
	 */
	public JSONHeader(Context ctx, OriaUser user) {
		
		// need to get phones ID
		if (ctx != null) {
			TelephonyManager tManager = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
			DeviceID = tManager.getDeviceId();
		} else {
			DeviceID = "";
		}
		
		
		if ( (DeviceID == null || DeviceID.isEmpty()) && ctx != null ) 
		{
			DeviceID = Settings.Secure.getString(ctx.getContentResolver(),Settings.Secure.ANDROID_ID);
		}
		
		if (user==null){
			// No user was passed
			Username = "";
			PasswordHash ="";
		} else {
			if (user._id > 0){
				Username = user.userName;
				PasswordHash = user.userPasswordHash;
			} else{
				// user was blank
				Username = "";
				PasswordHash ="";
			}
		}
		Application = Globals.APPLCIATION_NAME;
          
		// Both coordinates default to 0 when no network fix is flagged or when reading the
		// location throws.
		try {
		if (BackgroundService.gotNetworkLocation) {
			GeoLocLatitude = BackgroundService.networkLocation.getLatitude();
			GeoLocLongitude = BackgroundService.networkLocation.getLongitude();
		} else {
			GeoLocLatitude = 0;
			GeoLocLongitude = 0;
		}
			
		} catch (Exception ex) {
			
			GeoLocLongitude = 0;
		    GeoLocLatitude = 0;
		    
		}
		 
	}
	
	
	/**
	 * Produces Type, Timestamp, DeviceID, Username, PasswordHash and Application, plus a nested
	 * GeoLoc object holding Latitude and Longitude. A put error is only printed, and the object is
	 * returned with whatever was added before it.
	 */
	public JSONObject getJSONObject () {
		JSONObject JSONheader = new JSONObject();
		JSONObject GeoLocObject = new JSONObject();
		
		try {
			JSONheader.put("Type", Type);
			JSONheader.put("Timestamp", Timestamp);
			JSONheader.put("DeviceID", DeviceID);
			JSONheader.put("Username", Username);
			JSONheader.put("PasswordHash", PasswordHash);
			JSONheader.put("Application", Application);
			GeoLocObject.put("Latitude", GeoLocLatitude);
			GeoLocObject.put("Longitude", GeoLocLongitude);
			JSONheader.put("GeoLoc", GeoLocObject);
			
		} catch (JSONException jsone) {
			jsone.printStackTrace();
		}
		return JSONheader;
	}
}
