/*
 * Refreshes the local user list from the server only when needed. It compares the server's Users
 * sequence with the caller's stored one. When the server is ahead, or overide is set, it sends a
 * "GetUsers" request without user credentials, passes the reply to OriaUser.parseUsers and stores
 * the new sequence. The return value is -1 when nothing was fetched or the RPC call failed, 0 when
 * checkAuth rejected the reply, and 1 when it accepted it.
 */
package com.syvara.WS.Background.Comms;

import android.content.Context;

import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.MobileStatus.Status;
import com.syvara.WS.Objects.OriaTableSeqs;
import com.syvara.WS.Objects.OriaUser;

import org.alexd.jsonrpc.JSONRPCClient;
import org.alexd.jsonrpc.JSONRPCException;
import org.json.JSONException;
import org.json.JSONObject;

public class GetJsonUsers 
{
	/**
	 * Calls the main method with overide false, so users are fetched only when the server's
	 * sequence is newer.
	 */
	public static int GetUsers(long usersSeq, Context ctx){
		return GetUsers(usersSeq, ctx, false);
	}

	public static int GetUsers(long usersSeq, Context ctx, boolean overide){

		int authed = -1;
		JSONRPCClient client = JsonClient.getClient();
		JSONObject returnFromServer = new JSONObject();

		long newUsersSeq = GetJsonTableSeq.getTableSeq("Users", ctx, null);

		// Example: a stored 5 and a server 7 fetches and stores 7, while a stored 7 and a server 7
		// skips the fetch and returns -1. A failed sequence lookup gives 0, which never exceeds a
		// stored sequence of 0 or more, so in that case only overide forces a fetch.
		if ((newUsersSeq > usersSeq)||overide){
		
			JSONObject JSONMessage = new JSONObject();
			JSONHeader JSONHead = null;
			JSONObject JSONBody = new JSONObject();
			
			try {
				JSONHead = new JSONHeader(ctx, "GetUsers", null);
				JSONBody.put("",""); // its empty
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			JSONObject JSONheader = JSONHead.getJSONObject();
			
			String returnData = "";
			try {
				JSONMessage.put("Header", JSONheader);
				JSONMessage.put("Body", JSONBody);
					try {
							returnData = client.callString("RequestData", JSONMessage);
				    		Status.GlobalStatus.putComErrorStatusItem( "GetUsers","OK");
							if (!JSONHeader.checkAuth(returnData,ctx)){
								authed = 0;
							}else {
								authed = 1;
							}
					} catch (JSONRPCException jrpce) {
				    		Status.GlobalStatus.putComErrorStatusItem( "GetUsers",jrpce.getMessage());
							OriaLog.w("JSONRPCException while getting users.\n" + jrpce.getMessage(), jrpce);
                            return authed;
					} catch(IllegalArgumentException iaex) {
						// This exception is only logged, so parsing and the sequence update below
						// still run with whatever returnData holds, which is the empty string if
						// the call did not return.
						OriaLog.e("IllegalArgumentException While Getting Users.\n" + iaex.getMessage(), iaex);
					}
					OriaUser.parseUsers(returnData);
			} catch (JSONException jsone) {
				OriaLog.e("JSONException while getting users.\n" + jsone.getMessage(), jsone);
                return authed;
			}
			
			// Stored only after a reply has been handled, so a failed RPC call leaves the old
			// sequence in place and the next call tries again.
			OriaTableSeqs.updateUsersSeq(newUsersSeq);	
		}
		return authed;
		}
	}
