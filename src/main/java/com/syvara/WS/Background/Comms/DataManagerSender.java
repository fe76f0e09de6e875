/*
 * Drains the local Outbox table to the server. Rows still at TStatus 0 are gathered by TGroupGUID,
 * and each group is sent item by item. Each item is dispatched by its TType, either as a JSON-RPC
 * "RequestData" call wrapped with a JSONHeader or as an HTTP image post. All methods share the
 * static Database.db handle and use the TStatus column as their state: 0 means waiting, 1 is
 * written after an item succeeds, and 2 is written when the server rejects it. Only rows still at
 * 0 are picked up on the next call to sendOutgoing. Success flags travel back up from the send
 * methods through sendGroupItems to sendOutgoing, which returns false if any item in any group
 * failed.
 */
package com.syvara.WS.Background.Comms;

import android.content.Context;
import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Globals;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.MobileStatus.Status;
import com.syvara.WS.Objects.OriaUser;
import com.syvara.WS.Utils.Utils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.alexd.jsonrpc.JSONRPCClient;
import org.alexd.jsonrpc.JSONRPCException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own; all work is done through static methods, so the constructor has
 * nothing to set up.
 */
public class DataManagerSender 
{	
	public DataManagerSender() 
	{
	}
	
		
	
	/**
	 * Starts a send pass by reading each distinct group that still has waiting rows and handing it
	 * to sendGroupItems. A failed group does not stop the loop, so later groups still get their
	 * turn. The result is true only when every group succeeded, and it is also true when the
	 * outbox has no waiting rows at all.
	 */
	public static boolean sendOutgoing(Context ctx, OriaUser user)
	{
		// Get a distinct list of all the items in the outbox
		// and send them using the 'sendGroupItems' method
		
		boolean success = true;
		
		// TStatus 0 marks rows not yet sent; rows set to 1 or 2 by the methods below drop out of
		// this query and are never offered again.
		String query = String.format("SELECT DISTINCT %s FROM %s WHERE %s = %d ORDER BY %s, %s, %s",
				 													"TGroupGUID",
				 													"Outbox",
				 													"TStatus",
				 													0,
				 													"TDateCreated",
				 													"TGroupSessionGUID",
				 													"TGroupSessionSendSequence");

		Cursor dbItemsToProcess = null;
			dbItemsToProcess = Database.db.rawQuery(query, null);
			
			if (dbItemsToProcess != null) {
				if (dbItemsToProcess.moveToFirst())
				{
					do
					{
						// Only the success flag is cleared on failure; the loop keeps going to the
						// next group.
						if (!sendGroupItems(ctx,user, dbItemsToProcess.getString(dbItemsToProcess.getColumnIndex("TGroupGUID"))))
						{
							success = false;
						}
					} while ( dbItemsToProcess.moveToNext() );
				}
			}
			if (dbItemsToProcess != null) dbItemsToProcess.close();
		
		return success;
	}
	
	
	
	/**
	 * Sends the waiting rows of one group in creation and session-sequence order, and stops at the
	 * first failure so that later items of the group are not sent ahead of it. Example: with
	 * waiting items A, B and C, if B fails then A is already marked sent, C is not attempted and
	 * false is returned. The next pass resumes from B, or from C if B's row was set to TStatus 2
	 * by a server rejection.
	 */
	private static boolean sendGroupItems(Context ctx, OriaUser user, String TGroupGUID)
	{
        // Get all the items for a column and send them in order
        // All items MUST be sent for the success flag to remain true
        // once one item fails the whole group has been deemed to have
        // failed and will be tried again later.
		
		boolean success = true;
		
		String query = String.format("SELECT %s, %s FROM %s WHERE %s = ? AND %s = %d ORDER BY %s, %s, %s",
				 							"_id",
											"TGroupGUID",
				 							"Outbox",
				 							"TGroupGUID",
				 							"TStatus",
				 							0,
				 							"TDateCreated",
				 							"TGroupSessionGUID",
				 							"TGroupSessionSendSequence");
		
		Cursor dbItemsToProcess = null;
		
		try
		{
			dbItemsToProcess = Database.db.rawQuery(query, new String[]{String.valueOf(TGroupGUID)});
			
			if (dbItemsToProcess != null) {
				if (dbItemsToProcess.moveToFirst())
				{
					do
					{
						if (!sendItem(ctx,user, dbItemsToProcess.getInt(dbItemsToProcess.getColumnIndex("_id"))))
						{
							success = false;
						}
					} while (success && dbItemsToProcess.moveToNext() );
				}
			}
		}
		finally
		{
			// Closed in finally so the cursor is released even if something in the loop throws.
			if (dbItemsToProcess != null) dbItemsToProcess.close();
		}
		
		return success;
	}
	
	
	/**
	 * Loads one Outbox row by _id, routes it by TType and writes TStatus 1 with today's date when
	 * the send succeeds. A missing row leaves success true, so the update runs but matches
	 * nothing. Any exception, such as TJSON that is not valid JSON, is caught, logged and returned
	 * as false, which leaves the row at TStatus 0 for a later pass.
	 */
	private static boolean sendItem(Context ctx, OriaUser user, int OutboxID)
	{
		boolean success = true;
		
		Cursor dbItem = null;
		
		try
		{
			
			dbItem = Database.db.query("Outbox", 
					new String[]{	
										"_id",
										"TType",
										"TGUID",
										"TGroupGUID",
										"TGroupSessionGUID",
										"TGroupSessionSendSequence",
										"TSequence",
										"TJSON",
										"TStatus",
										"TData",
										"TDateCreated",
										"TDateSent"
										
								}				
							, "_id = " + OutboxID
							, null
							, null
							, null
							, null);

			if (dbItem != null) {
				if (dbItem.moveToFirst())
				{
					// TType picks the RPC message name for types 1, 2, 4, 5 and 6, and each of
					// these sends the row's TJSON as the body; type 3 goes to sendData together
					// with the TData blob.
					switch (dbItem.getInt(dbItem.getColumnIndex("TType")))
					{
						case 1:
							{
							String s = dbItem.getString(dbItem.getColumnIndex("TJSON"));
							
							success = sendMessage(ctx, 
									user,
									"SendEndOfDay", 
									new JSONObject(s),OutboxID);
							break;
							}
						
						case 2:
							success = sendMessage(ctx, 
									user,
									"SendDRS", 
									new JSONObject(dbItem.getString(dbItem.getColumnIndex("TJSON"))), OutboxID);
							break;
							
						case 3:
							success = sendData(ctx, 
									user,
									dbItem.getBlob(dbItem.getColumnIndex("TData")), 
									new JSONObject(dbItem.getString(dbItem.getColumnIndex("TJSON"))), OutboxID);
							break;
							
						case 4:
							success = sendMessage(ctx, 
									user,
									"SendStockTake", 
									new JSONObject(dbItem.getString(dbItem.getColumnIndex("TJSON"))), OutboxID);
							break;
							
						case 5:
							success = sendMessage(ctx, 
									user,
									"SendVehicleChecklist", 
									new JSONObject(dbItem.getString(dbItem.getColumnIndex("TJSON"))), OutboxID);
							break;
							
						case 6:
							success = sendMessage(ctx, 
									user,
									"SendPlantChecklist", 
									new JSONObject(dbItem.getString(dbItem.getColumnIndex("TJSON"))), OutboxID);
							break;
						default:
							// unknown type, so mark as sent or we will be here forever
							OriaLog.e("Unknown item ("+ OutboxID +" ) in 'sendItem', it will be marked as sent");
							success = true;
							break;
					}
				}
			}
			// Runs only on success. A failed send leaves the status as the send method left it: 0
			// for a retry, or 2 after a server rejection.
			if (success)
			{
				Database.db.execSQL("UPDATE Outbox" 
									+ " SET TStatus = 1"  
									+ ", TDateSent = '" + Utils.parseDateToString(Utils.getDateToday()) + "'"
									+ " WHERE _id = " + OutboxID);
			}
		} catch (Exception ex) {
			 OriaLog.e("JSONException in 'sendItem' while sending item.\n" + ex.getMessage(), ex);
			 success = false;
		}
		finally
		{
			if (dbItem != null) dbItem.close();
		}
		
		return success;
	}
	
	
	
	
	/**
	 * Wraps JSONBody with a header of the given MessageName and sends the pair as the single
	 * parameter of the "RequestData" RPC. Returns true only when the reply's Message.Body has
	 * Success equal to "OK". Any other Success value marks the row TStatus 2 and stores the
	 * Information text in TLastSendState, so the row is not retried. A reply without Success, an
	 * RPC failure or unparseable JSON returns false and leaves the row at 0 to be retried.
	 */
	private static boolean sendMessage(Context ctx, OriaUser user, String MessageName, JSONObject JSONBody,int Item_id)
	{

        boolean success = false;
		// Body needs to be JSON Packed first
        JSONRPCClient client = JsonClient.getClient();
        JSONObject returnFromServer = new JSONObject();
        JSONObject JSONMessage = new JSONObject();

        
       	JSONHeader h = new JSONHeader(ctx, MessageName,user);
        JSONObject JSONheader = h.getJSONObject();

	    try {
	    	JSONMessage.put("Header", JSONheader);
	    	JSONMessage.put("Body", JSONBody);
           
           // Do the actual RPC
            try {
                
                String returnData = client.callString("RequestData", JSONMessage);
                
	    		// Recorded as OK as soon as the call returns and before the reply's content is
	    		// checked, so this status reflects only the transport.
	    		Status.GlobalStatus.putComErrorStatusItem( "SendMessage","OK");

                // checkAuth may wipe the stored users and log out when the server rejects the
                // credentials; the Success check below still runs on the same reply.
                if (JSONHeader.checkAuth(returnData,ctx)==false){
                    OriaLog.e("CheckAuth Issue in 'sendItem' while sending item.\n",new Exception(returnData));
                    success=false;
                }

	    		// deal with the return  
                returnFromServer = new JSONObject(returnData);
                // Both Message and Body must be present; a reply missing either throws
                // JSONException, which the outer handler logs and returns as false.
                JSONObject checkJSON = returnFromServer.getJSONObject("Message").getJSONObject("Body");
                if (checkJSON.has("Success")){
                    String statusJson = checkJSON.getString("Success");
                    if (statusJson.equals("OK")){
                        success=true;
                    } else if (statusJson.equals("NO")) {
                        String reason = checkJSON.getString("Information");
                        OriaLog.e("Return Data Issue in 'sendMessage' while sending item.\n"+reason,new Exception(returnData));
                        success=false;

                        // The reason text is bound as an argument rather than spliced into the SQL
                        // text.
                        Database.db.execSQL("UPDATE Outbox"
                                        + " SET TStatus = 2"
                                        + ", TDateSent='"+Utils.parseDateToString(Utils.getDateToday())+"'"
                                        + ", TLastSendState = ?"
                                        + " WHERE _id = "
                                        + Item_id, new Object[]{reason});



                    } else  {
                        String reason = checkJSON.getString("Information");
                        OriaLog.e("Return Data Issue in 'sendMessage' while sending item.\n"+reason,new Exception(returnData));
                        success=false;

                        Database.db.execSQL("UPDATE Outbox"
                                + " SET TDateSent='"+Utils.parseDateToString(Utils.getDateToday())+"'"
                                + ", TStatus = 2"
                                + ", TLastSendState = ?"
                                + " WHERE _id = "
                                + Item_id, new Object[]{reason});
                    }
                }

            } catch (JSONRPCException jrpce) {
	    		// On a transport failure the error text becomes the communication status, and the
	    		// row stays at TStatus 0.
	    		Status.GlobalStatus.putComErrorStatusItem( "SendMessage",jrpce.getMessage());
                OriaLog.w("JSONRPCException in 'sendItem' while sending item.\n" + jrpce.getMessage(), jrpce);
                success = false;
            } catch(IllegalArgumentException iaex) {
                OriaLog.e("IllegalArgumentException in 'sendItem' while sending item.\n" + iaex.getMessage(), iaex);
                success =false;
            }

        } catch (JSONException jsone) {
            OriaLog.e("JSONException in 'sendItem' while sending item.\n" + jsone.getMessage(), jsone);
            success = false;
	    }

	    return success;
	}
	

	/**
	 * Only items without a blob are sent. A null Data means the image is described by JSONBody and
	 * is posted from disk by postImage. A non-null blob returns false without touching the row, so
	 * the row stays at TStatus 0 and is tried again on each pass.
	 */
	private static boolean sendData(Context ctx, OriaUser user, byte[] Data, JSONObject JSONBody, int Item_id)
	{
        boolean success = false;
		try
		{
            if (Data == null) {
                success = postImage(JSONBody,user,Item_id);
            } else {
                // Sending raw bytes is not supported
                OriaLog.e("Error in 'sendData', working with raw data, not yet supported .\n");
                success=false;
            }
		}
		catch (Exception ex)
		{
			OriaLog.e("Exception in 'sendData' while sending item.\n" + ex.getMessage(), ex);
			success = false;
		}
		return success;
	}
	

	
	
	
	/**
	 * Posts the file at FilePath, with its metadata sent as request headers. Returns true for a
	 * 200 response. A 500 with the message "Exception" returns false and marks the row TStatus 2.
	 * Any other response code returns false, so the image is sent again later.
	 */
	public static boolean postImage(JSONObject jsonBody,OriaUser user, int Item_id)
	{
        boolean success = false;

        System.gc();

        int maxBufferSize = 1024;
        String FilePath = "UNKNOWN";
        int _id = Item_id;
        FileInputStream fileInputStream = null;
        DataOutputStream outputStream = null;
        HttpURLConnection urlConnection = null;

       try {
	        // Get Image Path from JSON Body
            String DataGUID = jsonBody.getString("DataGUID");
            int TSequence = jsonBody.getInt("TSequence");
            String UUID = jsonBody.getString("UUID");
            String FileType = jsonBody.getString("FileType");
            FilePath = jsonBody.getString("FilePath");
            String Title = jsonBody.getString("Title");
            String Description = jsonBody.getString("Description");
            // Every key read here is required; a missing one throws JSONException, which is logged
            // and returns false, so the row is not marked sent.
            int DataTypeFK = jsonBody.getInt("DataTypeFK");

            // Returning true makes sendItem write TStatus 1, which removes the row from later
            // queries.
            if (!(new File(FilePath)).exists()) {
                OriaLog.e("Warning on send image: The Image " + FilePath + " for Object does not exists, record will be deleted" + _id + ".\n");
                //File Doesnt exist, that's ok, kick this thing out the queue, we're done with it.
                success = true;
                return success;
            }


            fileInputStream = new FileInputStream(new File(FilePath));

            URL url = new URL(JsonClient.GetImagePostAddress());

            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);

            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Connection", "Keep-Alive");
            urlConnection.setRequestProperty("Content-Type",
                    "multipart/form-data");

            // The image metadata travels as request headers, including ObjectID read straight from
            // the JSON; the request body carries only the file bytes.
            urlConnection.setRequestProperty("ObjectID", Integer.toString(jsonBody.getInt("ObjectID")));
            urlConnection.setRequestProperty("DataGUID", DataGUID);
            urlConnection.setRequestProperty("TSequence", Integer.toString(TSequence));
            urlConnection.setRequestProperty("UUID", UUID);
            urlConnection.setRequestProperty("FileType", FileType);
            urlConnection.setRequestProperty("FilePath", FilePath);
            urlConnection.setRequestProperty("Title", Title);
            urlConnection.setRequestProperty("Description", Description);
            urlConnection.setRequestProperty("DataType", Integer.toString(DataTypeFK));
            urlConnection.setRequestProperty("Application", Globals.APPLCIATION_NAME);

            // Opening the output stream starts the request with the headers set above, so every
            // setRequestProperty call has to come before this line.
            outputStream = new DataOutputStream(urlConnection.getOutputStream());

            // create a buffer of maximum size
            int bytesAvailable = fileInputStream.available();

            // The file is copied in chunks of at most 1024 bytes, each sized from available(). For
            // a 2500-byte file the reads are 1024, 1024 and 452 bytes. After that available() is
            // 0, bufferSize becomes 0, read returns 0 and the loop ends.
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            byte[] buffer = new byte[bufferSize];

            // read file and write it into form...
            int bytesRead = fileInputStream.read(buffer, 0, bufferSize);

            while (bytesRead > 0) {
                outputStream.write(buffer, 0, bufferSize);
                bytesAvailable = fileInputStream.available();
                bufferSize = Math.min(bytesAvailable, maxBufferSize);
                bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            }

            // Reading the response code completes the upload and waits for the server's reply.
            int serverResponseCode = urlConnection.getResponseCode();
            String serverResponseMessage = urlConnection.getResponseMessage();
            OriaLog.d("ServerCode: " + serverResponseCode);
            OriaLog.d("serverResponseMessage: " + serverResponseMessage);

            fileInputStream.close();
            outputStream.flush();
            outputStream.close();

            if (serverResponseCode == 200) {
        		Status.GlobalStatus.putComErrorStatusItem( "PostImage","OK");
                success = true;
            } else if (
                        (serverResponseCode == 500) && (serverResponseMessage.compareTo("Exception") == 0)
                            )
            {
                String reason = serverResponseMessage;
                OriaLog.e("Return Data Issue in 'postImage' while sending item.\n"+reason,new Exception(reason));
                success=false;

                // Here the reason is concatenated into the SQL text; in this branch it can only be
                // the string "Exception".
                Database.db.execSQL("UPDATE Outbox"
                        + " SET TDateSent='"+Utils.parseDateToString(Utils.getDateToday())+"'"
                        + ", TStatus = 2"
                        + ", TLastSendState = " + "'"+reason + "'"
                        + " WHERE _id = "
                        + Item_id);
            }
        } catch (IOException ioex) {
        	// Trouble posting the image
        	success = false;
	        // The I/O error text becomes the PostImage status, and returning false leaves the row
	        // for a later pass.
	        Status.GlobalStatus.putComErrorStatusItem("PostImage",ioex.getMessage());
        	OriaLog.w ("IOException while posting image " + FilePath + " for Object " + _id + ".\n" + ioex.getMessage(), ioex);
        } catch (OutOfMemoryError oomex) {
			success = false; // We need to allow this image to be resent later, IF the MEMORY PROBLEM CLEARS UP.
			OriaLog.e ("OutOfMemoryError while sending image " + FilePath + " for Object " + _id + ".\n" + oomex.getMessage(), oomex);
		} catch (JSONException e) {
            success=false;
            OriaLog.e ("JSONException while sending image " + FilePath + " for Object " + _id + ".\n" + e.getMessage(), e);
        } catch (Exception ex) {
            success = false;
            OriaLog.e ("Exception while sending image " + FilePath + " for Object " + _id + ".\n" + ex.getMessage(), ex);
        } finally {
            // Closes whatever is still open when an exception skipped the normal close. Errors
            // from closing are ignored, and the connection is always disconnected.
            try { if (fileInputStream != null) fileInputStream.close(); } catch (IOException closeEx) { }
            try { if (outputStream != null) outputStream.close(); } catch (IOException closeEx) { }
            if (urlConnection != null) urlConnection.disconnect();
        }
            return success;
	}
}
