/*
 * Pulls reference and job tables from a JSON-RPC server into local storage by comparing sequence
 * numbers. refreshAllDataSeqs sends a GetDataSeqs request. parseSequenceValuesAndGetUpdatesList
 * turns the TableSeqs part of the reply into a map of tables whose stored sequence differs from
 * the server's. getUpdates then fetches each listed table through getJSONData and hands its body
 * to that table's parser. The ALL_TABLES sequence is stored only after every fetched table parsed,
 * so after a partial import the ALL_TABLES comparison still differs on the next refresh. The
 * static gettingData flag marks a refresh in progress, and OriaUpdater is signalled when any table
 * changed.
 */
package com.syvara.WS.Background.Comms;

import android.content.Context;

import com.syvara.WS.Background.Comms.Data.In.JsonDRSNumber;
import com.syvara.WS.Background.Comms.Data.In.JsonIncident;
import com.syvara.WS.Background.Comms.Data.In.JsonJob;
import com.syvara.WS.Background.Comms.Data.In.JsonLabourVariationReason;
import com.syvara.WS.Background.Comms.Data.In.JsonMaterial;
import com.syvara.WS.Background.Comms.Data.In.JsonOperative;
import com.syvara.WS.Background.Comms.Data.In.JsonPOWRiskAssessment;
import com.syvara.WS.Background.Comms.Data.In.JsonPersonInstructing;
import com.syvara.WS.Background.Comms.Data.In.JsonPlant;
import com.syvara.WS.Background.Comms.Data.In.JsonPlantDefectChecklist;
import com.syvara.WS.Background.Comms.Data.In.JsonRoadliningItem;
import com.syvara.WS.Background.Comms.Data.In.JsonStockLocation;
import com.syvara.WS.Background.Comms.Data.In.JsonStockTakeDescription;
import com.syvara.WS.Background.Comms.Data.In.JsonSurfaceCondition;
import com.syvara.WS.Background.Comms.Data.In.JsonSurfaceDressingType;
import com.syvara.WS.Background.Comms.Data.In.JsonSurfaceType;
import com.syvara.WS.Background.Comms.Data.In.JsonVehicle;
import com.syvara.WS.Background.Comms.Data.In.JsonVehicleChecklist;
import com.syvara.WS.Background.Comms.Data.In.JsonVehicleChecklistReasonFailed;
import com.syvara.WS.Background.Comms.Data.In.JsonWaitingTimeReason;
import com.syvara.WS.Background.Comms.Data.In.JsonWeatherCondition;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.MobileStatus.Status;
import com.syvara.WS.Objects.OriaTableSeqs;
import com.syvara.WS.Objects.OriaUpdater;
import com.syvara.WS.Objects.OriaUser;

import java.util.LinkedHashMap;
import java.util.Map;

import org.alexd.jsonrpc.JSONRPCClient;
import org.alexd.jsonrpc.JSONRPCException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so the only state kept between calls is the gettingData flag here and
 * the sequence numbers held by OriaTableSeqs.
 */
public class DataManager {
	
	
	/**
	 * Set to true for the whole body of refreshAllDataSeqs and reset in its finally block. A
	 * refresh that starts while it is true sends no request and returns true.
	 */
	public static boolean gettingData = false;
	
	/**
	 * Delegates to GetJsonUsers and returns its int result unchanged. The overload below adds a
	 * forceUpdate flag.
	 */
	public static int getUsers(long usersSeq, Context ctx)
	{
		return GetJsonUsers.GetUsers(usersSeq, ctx);
	}
	
	/**
	 * Same delegation as above, but passes forceUpdate through to GetJsonUsers.
	 */
	public static int getUsers(long usersSeq, Context ctx, boolean forceUpdate	)
	{
		return GetJsonUsers.GetUsers(usersSeq, ctx, forceUpdate);
	}
	
	/**
	 * Reports true when the stored ALL_TABLES sequence is zero or negative. That holds before any
	 * full import has stored a positive remote ALL_TABLES value through getUpdates.
	 */
	public static boolean needsFirstTimeUpdate()
	{
		if (  OriaTableSeqs.getSeq("ALL_TABLES") <= 0 )
			return true;
		
		return false;
	}
	
	/**
	 * Returns false only when the GetDataSeqs call throws JSONRPCException or
	 * IllegalArgumentException. Every other path returns true: a refresh already running, a null
	 * or empty reply, a completed import, and a JSONException or general exception caught below. A
	 * true result does not mean any table was imported.
	 */
	public static boolean refreshAllDataSeqs(Context ctx, OriaUser user)
	{
		
		boolean success = true;
		
		//If we allready have a getData operation runnin - early exit
		if (gettingData)
		{
			// The flag is already true here, so this branch only skips the request and leaves
			// success at true.
			gettingData = true;
		}
		else
		{
			gettingData = true;
			String JSONData;

			JSONRPCClient client = JsonClient.getClient();

			JSONObject JSONMessage = new JSONObject();
			JSONObject JSONBody = new JSONObject();
			
			//Place header in JSONHeader
	        JSONObject jsonHeader = new JSONHeader(ctx, "GetDataSeqs", user).getJSONObject();
	        
			
			boolean changesAreAFoot = false;

			try {
				JSONMessage.put("Header", jsonHeader);
				JSONMessage.put("Body", JSONBody);

				try {
					// The status item is set to OK as soon as the call returns, before the reply
					// is checked for emptiness, authorisation or content.
					JSONData = client.callString("RequestData", JSONMessage);
					
					//Put success
					Status.GlobalStatus.putComErrorStatusItem("RefreshAllDataSeqs", "OK");
							
					// A null or empty reply skips parsing entirely. changesAreAFoot stays false,
					// so no update is broadcast and the method still returns true.
					if ( JSONData != null && !JSONData.isEmpty() ) {
						
						//Check if Authed
						JSONHeader.checkAuth(JSONData, ctx);
						
						//Parse Sequence values and get list of components needed to update
						Map<String, Sequence> objectsToGet = parseSequenceValuesAndGetUpdatesList(ctx, JSONData);

						
						//Get Updated Components
						changesAreAFoot = getUpdates(ctx, user, objectsToGet);
						
						
					}
					

				} catch (JSONRPCException jrpce) {
					//Put error
					Status.GlobalStatus.putComErrorStatusItem("RefreshAllDataSeqs", jrpce.getMessage());
					OriaLog.w("JSONRPCException While Refreshing DataSeqs (RequestData) \n" + jrpce.getMessage(), jrpce);
					gettingData = false;
					// The enclosing finally block also clears gettingData on this return.
					return false;
				} catch (IllegalArgumentException iaex) {
					OriaLog
							.e("IllegalArgumentException While Refreshing DataSeqs \n"
									+ iaex.getMessage(),iaex);
					// No status item is written on this path. gettingData is still cleared by the
					// finally block below.
					return false;
				}
				
				// Listeners are signalled only after getUpdates has finished every table, so they
				// see the whole batch at once.
				if (changesAreAFoot)
					broadcastUpdate();

			} catch (JSONException jsone) {
				OriaLog.e("JSONException While Refreshing DataSeqs \n"
						+ jsone.getMessage(),jsone);
			} catch(Exception ex)
			{
				OriaLog.e("***General Exception while refreshing all dataseqs*** \n"
						+ ex.getMessage(),ex);
				// success has not been changed at this point, so a general exception still yields
				// true.
				return success;
			} finally {
				// Runs on every exit from the outer try, including the returns inside the inner
				// catches, so the flag cannot be left set by this branch.
				gettingData = false;
			}
		}
		
		return success;
	}
	
	private static void broadcastUpdate()
	{
		//Send out a update signal to any listening actitivtys
		OriaUpdater.update();
	}
	
	/**
	 * Performs one RequestData call for a single table and returns the raw reply. It returns null
	 * if building the message or the call throws, and returns the reply as is, possibly empty,
	 * otherwise. Callers treat null and empty alike as a failed fetch.
	 */
	private static String getJSONData(Context ctx, OriaUser user, String method, long sequenceNo)
	{
		
		String JSONData = null;

		JSONRPCClient client = JsonClient.getClient();

		JSONObject JSONMessage = new JSONObject();
		JSONObject JSONBody = new JSONObject();
		// The body sent has the shape {"Sequence":{"No":sequenceNo}}, with the method name from
		// the caller placed in the header.
		JSONObject jsonSequence = new JSONObject();
		
		//Place header in JSONHeader
		JSONHeader header = new JSONHeader(ctx, method, user);
		JSONObject jsonHeader = header.getJSONObject();

		try {
			jsonSequence.put("No", sequenceNo);
			JSONBody.put("Sequence", jsonSequence);
			
			JSONMessage.put("Header", jsonHeader);
			JSONMessage.put("Body", JSONBody);

			try {
				String JSONDataT = client.callString("RequestData", JSONMessage);
				
				//Put success
				Status.GlobalStatus.putComErrorStatusItem("GetJSONData", "OK");
				
				// checkAuth runs only for a non-empty reply, and its result does not change what
				// is returned.
				if ( JSONDataT != null && !JSONDataT.isEmpty() ) {
					//Check if Authed
					JSONHeader.checkAuth(JSONDataT, ctx);
				}
				
				// Assigned only after callString returned normally. An exception leaves JSONData
				// at null.
				JSONData = JSONDataT;
				
			} catch (JSONRPCException jrpce) {
				Status.GlobalStatus.putComErrorStatusItem("GetJSONData", jrpce.getMessage());
				OriaLog.w("JSONRPCException in 'getJSONData' \n" + jrpce.getMessage(), jrpce);
			} catch (IllegalArgumentException iaex) {
				OriaLog
						.e("IllegalArgumentException in 'getJSONData' \n"
								+ iaex.getMessage(),iaex);
			}
		} catch (JSONException jsone) {
			// This message names DataSeqs, but it is logged for a per-table fetch failure.
			OriaLog.e("JSONException While Refreshing DataSeqs \n"
					+ jsone.getMessage(),jsone);
		}
		// Null on any caught exception, otherwise exactly what the server returned.
		return JSONData;
	}
	
	/**
	 * Fetches and parses every table present in objectsToGet, in the fixed order of the blocks
	 * below rather than the map's insertion order. Each table has its own try, so a failure in one
	 * table is logged and the following tables are still fetched. noErrors records whether every
	 * fetched table succeeded and gates the ALL_TABLES sequence update at the end. result reports
	 * whether anything changed.
	 */
	private static boolean getUpdates(Context ctx, OriaUser user, Map<String, Sequence> objectsToGet)
	{
		
		//Go and get all data
		String jsonString;
		// Starts true and is only ever cleared. Once any table fails, it stays false for the rest
		// of the run.
		boolean noErrors = true;
		// Becomes true when any table key is present, before its fetch is attempted, so a failed
		// fetch still counts as a change for the broadcast.
		boolean result = false;
		
		//Incidents
		if (objectsToGet.containsKey("Incident"))
		{
			//Data is changed
			result = true;

			
			try
			{
				// The Local value of the map entry is what the server receives as Sequence.No for
				// this table.
				jsonString = getJSONData(ctx, user, "GetIncidents", objectsToGet.get("Incident").Local);
		
				if ( jsonString != null && !jsonString.isEmpty() ) {

					//Parse Data if not empty
					boolean success = JsonIncident.parseItems(new JSONObject(jsonString).getJSONObject("Message")
							.getJSONObject("Body"), (objectsToGet.get("Incident").Remote > 0 ? false : true));
					
					// A successful parse leaves noErrors as it was, so one earlier failure is
					// never undone by later successes.
					if (success)
					{
						//If all still ok
						if (noErrors)
							noErrors = true;
					} else
					{
						noErrors = false;
					}

				} else
				{
					// A null reply from getJSONData, after an RPC or JSON error, lands here as
					// well as a genuinely empty reply.
					noErrors = false;
					//Failed to import table
					OriaLog.e("'GetIncidents' failed to retrieve data, check server logs.\n");
				}

			} catch (JSONException jsone)
			{

				OriaLog.e("'GetIncidents' caused a unhandled exception\n" + jsone.getMessage(),jsone);
				// Clearing noErrors here keeps ALL_TABLES from advancing past a table whose reply
				// could not be read.
				noErrors = false;
			} catch (Exception ex)
			{
				// Catches anything else the parser throws, such as a runtime exception, so the
				// remaining tables are still processed.
				noErrors = false;
				OriaLog.e("'getUpdates' caused a unhandled exception\n" + ex.getMessage(),ex);
			}
		}
		//LabourVariationReason
		if (objectsToGet.containsKey("LabourVariationReason"))
		{
			//Data is changed
			result = true;

			
			try
			{
				// Same steps as the Incident block, using the LabourVariationReason entry and its
				// parser.
				jsonString = getJSONData(ctx, user, "GetLabourVariationReasons", objectsToGet.get("LabourVariationReason").Local);
					
				if ( jsonString != null && !jsonString.isEmpty() ) {

					//Parse Data if not empty
					boolean success = JsonLabourVariationReason.parseItems(new JSONObject(jsonString).getJSONObject("Message")
							.getJSONObject("Body"), (objectsToGet.get("LabourVariationReason").Remote > 0 ? false : true));
					
					if (success)
					{
						//If all still ok
						if (noErrors)
							noErrors = true;
					} else
					{
						noErrors = false;
					}

				} else
				{
					noErrors = false;
					//Failed to import table
					OriaLog.e("'GetLabourVariationReasons' failed to retrieve data, check server logs.\n");
				}

			} catch (JSONException jsone)
			{

				OriaLog.e("'GetLabourVariationReasons' caused a unhandled exception\n" + jsone.getMessage(),jsone);
				noErrors = false;
			} catch (Exception ex)
			{
				noErrors = false;
				OriaLog.w("'GetLabourVariationReasons' caused a unhandled exception\n" + ex.getMessage(),ex);
			}
		}
		//Operatives
		if (objectsToGet.containsKey("Operative"))
		{
			//Data is changed
			result = true;
		
			
			try
			{
				// Operatives are fetched with GetOperatives and the Operative entry's Local value.
				jsonString = getJSONData(ctx, user, "GetOperatives", objectsToGet.get("Operative").Local);
					
				if ( jsonString != null && !jsonString.isEmpty() ) {

					//Parse Data if not empty
					boolean success = JsonOperative.parseItems(new JSONObject(jsonString).getJSONObject("Message")
							.getJSONObject("Body"), (objectsToGet.get("Operative").Remote > 0 ? false : true ));
					
					if (success)
					{
						//If all still ok
						if (noErrors)
							noErrors = true;
					} else
					{
						noErrors = false;
					}

				} else
				{
					noErrors = false;
					//Failed to import table
					OriaLog.e("'GetOperatives' failed to retrieve data, check server logs.\n");
				}

			} catch (JSONException jsone)
			{

				OriaLog.e("'GetOperatives' caused a unhandled exception\n" + jsone.getMessage(),jsone);
				noErrors = false;
			} catch (Exception ex)
			{
				noErrors = false;
				OriaLog.w("'GetOperatives' caused a unhandled exception\n" + ex.getMessage(),ex);
			}
		}
		//Plant
		if (objectsToGet.containsKey("Plant"))
		{
			//Data is changed
			result = true;
		
			
			try
			{
				// Plants follow the same pattern. The parser receives only the Body object, not
				// the header.
				jsonString = getJSONData(ctx, user, "GetPlants", objectsToGet.get("Plant").Local);
					
				if ( jsonString != null && !jsonString.isEmpty() ) {

					//Parse Data if not empty
					boolean success = JsonPlant.parseItems(new JSONObject(jsonString).getJSONObject("Message")
							.getJSONObject("Body"), (objectsToGet.get("Plant").Remote > 0 ? false : true));
					
					if (success)
					{
						//If all still ok
						if (noErrors)
							noErrors = true;
					} else
					{
						noErrors = false;
					}

				} else
				{
					noErrors = false;
					//Failed to import table
					OriaLog.e("'GetPlants' failed to retrieve data, check server logs.\n");
				}

			} catch (JSONException jsone)
			{

				OriaLog.e("'GetPlants' caused a unhandled exception\n" + jsone.getMessage(),jsone);
				noErrors = false;
			} catch (Exception ex)
			{
				noErrors = false;
				OriaLog.w("'GetPlants' caused a unhandled exception\n" + ex.getMessage(),ex);
			}
		}
		
		//PlantDefectChecklist
		if (objectsToGet.containsKey("PlantDefectChecklist"))
		{
			//Data is changed
			result = true;
			
			try
			{
				// The header method name is the plural GetPlantDefectChecklists, while the map key
				// is singular.
				jsonString = getJSONData(ctx, user, "GetPlantDefectChecklists", objectsToGet.get("PlantDefectChecklist").Local);
			
				if ( jsonString != null && !jsonString.isEmpty() ) {

					//Parse Data if not empty
					boolean success = JsonPlantDefectChecklist.parseItems(new JSONObject(jsonString).getJSONObject("Message")
							.getJSONObject("Body"), (objectsToGet.get("PlantDefectChecklist").Remote > 0 ? false : true));
					
					if (success)
					{
						//If all still ok
						if (noErrors)
							noErrors = true;
					} else
					{
						noErrors = false;
					}

				} else
				{
					noErrors = false;
					//Failed to import table
					OriaLog.e("'GetPlantDefectChecklists' failed to retrieve data, check server logs.\n");
				}

			} catch (JSONException jsone)
			{

				OriaLog.e("'GetPlantDefectChecklists' caused a unhandled exception\n" + jsone.getMessage(),jsone);
				noErrors = false;
			} catch (Exception ex)
			{
				noErrors = false;
				OriaLog.w("'GetPlantDefectChecklists' caused a unhandled exception\n" + ex.getMessage(),ex);
			}
		}
		
		//POWRiskAssessment
		if (objectsToGet.containsKey("POWRiskAssessment"))
		{
			//Data is changed
			result = true;
		
			
			try
			{
				// Risk assessments use GetPOWRiskAssessments with the POWRiskAssessment entry.
				jsonString = getJSONData(ctx, user, "GetPOWRiskAssessments", objectsToGet.get("POWRiskAssessment").Local);
					
				if ( jsonString != null && !jsonString.isEmpty() ) {

					//Parse Data if not empty
					boolean success = JsonPOWRiskAssessment.parseItems(new JSONObject(jsonString).getJSONObject("Message")
							.getJSONObject("Body"), (objectsToGet.get("POWRiskAssessment").Remote > 0 ? false : true));
					
					if (success)
					{
						//If all still ok
						if (noErrors)
							noErrors = true;
					} else
					{
						noErrors = false;
					}

				} else
				{
					noErrors = false;
					//Failed to import table
					OriaLog.e("'GetPOWRiskAssessments' failed to retrieve data, check server logs.\n");
				}

			} catch (JSONException jsone)
			{

				OriaLog.e("'GetPOWRiskAssessments' caused a unhandled exception\n" + jsone.getMessage(),jsone);
				noErrors = false;
			} catch (Exception ex)
			{
				noErrors = false;
				OriaLog.w("'GetPOWRiskAssessments' caused a unhandled exception\n" + ex.getMessage(),ex);
			}
		}
		//RoadliningItem
		if (objectsToGet.containsKey("RoadliningItem"))
		{
			//Data is changed
			result = true;
		
			
			try
			{
				jsonString = getJSONData(ctx, user, "GetRoadliningItems", objectsToGet.get("RoadliningItem").Local);
					
				if ( jsonString != null && !jsonString.isEmpty() ) {

					//Parse Data if not empty
					boolean success = JsonRoadliningItem.parseItems(new JSONObject(jsonString).getJSONObject("Message")
							.getJSONObject("Body"), (objectsToGet.get("RoadliningItem").Remote > 0 ? false : true));
					
					if (success)
					{
						//If all still ok
						if (noErrors)
							noErrors = true;
					} else
					{
						noErrors = false;
					}

				} else
				{
					noErrors = false;
					//Failed to import table
					OriaLog.e("'GetRoadliningItems' failed to retrieve data, check server logs.\n");
				}

			} catch (JSONException jsone)
			{

				OriaLog.e("'GetRoadliningItems' caused a unhandled exception\n" + jsone.getMessage(),jsone);
				noErrors = false;
			} catch (Exception ex)
			{
				noErrors = false;
				OriaLog.w("'GetRoadliningItems' caused a unhandled exception\n" + ex.getMessage(),ex);
			}
		}
		//StockLocation
		if (objectsToGet.containsKey("StockLocation"))
		{
			//Data is changed
			result = true;
		
			
			try
			{
				// Stock locations use the same Local-value fetch and Remote-based flag as every
				// other table.
				jsonString = getJSONData(ctx, user, "GetStockLocations", objectsToGet.get("StockLocation").Local);
					
				if ( jsonString != null && !jsonString.isEmpty() ) {

					//Parse Data if not empty
					boolean success = JsonStockLocation.parseItems(new JSONObject(jsonString).getJSONObject("Message")
							.getJSONObject("Body"), (objectsToGet.get("StockLocation").Remote > 0 ? false : true));
					
					if (success)
					{
						//If all still ok
						if (noErrors)
							noErrors = true;
					} else
					{
						noErrors = false;
					}

				} else
				{
					noErrors = false;
					//Failed to import table
					OriaLog.e("'GetStockLocations' failed to retrieve data, check server logs.\n");
				}

			} catch (JSONException jsone)
			{

				OriaLog.e("'GetStockLocations' caused a unhandled exception\n" + jsone.getMessage(),jsone);
				noErrors = false;
			} catch (Exception ex)
			{
				noErrors = false;
				OriaLog.w("'GetStockLocations' caused a unhandled exception\n" + ex.getMessage(),ex);
			}
		}
		//SurfaceCondition
		if (objectsToGet.containsKey("SurfaceCondition"))
		{
			//Data is changed
			result = true;
		
			
			try
			{
				jsonString = getJSONData(ctx, user, "GetSurfaceConditions", objectsToGet.get("SurfaceCondition").Local);
					
				if ( jsonString != null && !jsonString.isEmpty() ) {

					//Parse Data if not empty
					boolean success = JsonSurfaceCondition.parseItems(new JSONObject(jsonString).getJSONObject("Message")
							.getJSONObject("Body"), (objectsToGet.get("SurfaceCondition").Remote > 0 ? false : true));
					
					if (success)
					{
						//If all still ok
						if (noErrors)
							noErrors = true;
					} else
					{
						noErrors = false;
					}

				} else
				{
					noErrors = false;
					//Failed to import table
					OriaLog.e("'GetSurfaceConditions' failed to retrieve data, check server logs.\n");
				}

			} catch (JSONException jsone)
			{

				// The log text here says GetSurfaceCondition, while the request used
				// GetSurfaceConditions.
				OriaLog.e("'GetSurfaceCondition' caused a unhandled exception\n" + jsone.getMessage(),jsone);
				noErrors = false;
			} catch (Exception ex)
			{
				noErrors = false;
				OriaLog.w("'GetSurfaceCondition' caused a unhandled exception\n" + ex.getMessage(),ex);
			}
		}
		//SurfaceDressingType
		if (objectsToGet.containsKey("SurfaceDressingType"))
		{
			//Data is changed
			result = true;
		
			
			try
			{
				jsonString = getJSONData(ctx, user, "GetSurfaceDressingTypes", objectsToGet.get("SurfaceDressingType").Local);
					
				if ( jsonString != null && !jsonString.isEmpty() ) {

					//Parse Data if not empty
					boolean success = JsonSurfaceDressingType.parseItems(new JSONObject(jsonString).getJSONObject("Message")
							.getJSONObject("Body"), (objectsToGet.get("SurfaceDressingType").Remote > 0 ? false : true));
					
					if (success)
					{
						//If all still ok
						if (noErrors)
							noErrors = true;
					} else
					{
						noErrors = false;
					}

				} else
				{
					noErrors = false;
					//Failed to import table
					OriaLog.e("'GetSurfaceDressingTypes' failed to retrieve data, check server logs.\n");
				}

			} catch (JSONException jsone)
			{

				OriaLog.e("'GetSurfaceDressingTypes' caused a unhandled exception\n" + jsone.getMessage(),jsone);
				noErrors = false;
			} catch (Exception ex)
			{
				noErrors = false;
				OriaLog.w("'GetSurfaceDressingTypes' caused a unhandled exception\n" + ex.getMessage(),ex);
			}
		}
		//SurfaceType
		if (objectsToGet.containsKey("SurfaceType"))
		{
			//Data is changed
			result = true;
		
			
			try
			{
				// Surface types are fetched with GetSurfaceTypes.
				jsonString = getJSONData(ctx, user, "GetSurfaceTypes", objectsToGet.get("SurfaceType").Local);
					
				if ( jsonString != null && !jsonString.isEmpty() ) {

					//Parse Data if not empty
					boolean success = JsonSurfaceType.parseItems(new JSONObject(jsonString).getJSONObject("Message")
							.getJSONObject("Body"), (objectsToGet.get("SurfaceType").Remote > 0 ? false : true));
					
					if (success)
					{
						//If all still ok
						if (noErrors)
							noErrors = true;
					} else
					{
						noErrors = false;
					}

				} else
				{
					noErrors = false;
					//Failed to import table
					OriaLog.e("'GetSurfaceTypes' failed to retrieve data, check server logs.\n");
				}

			} catch (JSONException jsone)
			{
				// The stack trace goes to standard error in addition to the OriaLog entry below.
				jsone.printStackTrace();
				OriaLog.e("'GetSurfaceDressingTypes' caused a unhandled exception\n" + jsone.getMessage(),jsone);
				noErrors = false;
			} catch (Exception ex)
			{
				noErrors = false;
				OriaLog.e("'GetSurfaceTypes' caused a unhandled exception\n" + ex.getMessage(),ex);
			}
		}
		//WaitingTimeReason
		if (objectsToGet.containsKey("WaitingTimeReason"))
		{
			//Data is changed
			result = true;
		
			
			try
			{
				jsonString = getJSONData(ctx, user, "GetWaitingTimeReasons", objectsToGet.get("WaitingTimeReason").Local);
					
				if ( jsonString != null && !jsonString.isEmpty() ) {

					//Parse Data if not empty
					boolean success = JsonWaitingTimeReason.parseItems(new JSONObject(jsonString).getJSONObject("Message")
							.getJSONObject("Body"), (objectsToGet.get("WaitingTimeReason").Remote > 0 ? false : true));
					
					if (success)
					{
						//If all still ok
						if (noErrors)
							noErrors = true;
					} else
					{
						noErrors = false;
					}

				} else
				{
					noErrors = false;
					//Failed to import table
					OriaLog.e("'GetWaitingTimeReasons' failed to retrieve data, check server logs.\n");
				}

			} catch (JSONException jsone)
			{

				OriaLog.e("'GetWaitingTimeReasons' caused a unhandled exception\n" + jsone.getMessage(),jsone);
				noErrors = false;
			} catch (Exception ex)
			{
				noErrors = false;
				OriaLog.e("'GetWaitingTimeReasons' caused a unhandled exception\n" + ex.getMessage(),ex);
			}
		}
		//WeatherCondition
		if (objectsToGet.containsKey("WeatherCondition"))
		{
			//Data is changed
			result = true;
		
			
			try
			{
				// Weather conditions use GetWeatherConditions with the WeatherCondition entry.
				jsonString = getJSONData(ctx, user, "GetWeatherConditions", objectsToGet.get("WeatherCondition").Local);
					
				if ( jsonString != null && !jsonString.isEmpty() ) {
					
					//Parse Data if not empty
					boolean success = JsonWeatherCondition.parseItems(new JSONObject(jsonString).getJSONObject("Message")
							.getJSONObject("Body"), (objectsToGet.get("WeatherCondition").Remote > 0 ? false : true));
					
					if (success)
					{
						//If all still ok
						if (noErrors)
							noErrors = true;
					} else
					{
						noErrors = false;
					}

				} else
				{
					noErrors = false;
					//Failed to import table
					OriaLog.e("'GetWeatherConditions' failed to retrieve data, check server logs.\n");
				}

			} catch (JSONException jsone)
			{

				OriaLog.e("'GetWeatherConditions' caused a unhandled exception\n" + jsone.getMessage(),jsone);
				noErrors = false;
			} catch (Exception ex)
			{
				noErrors = false;
				OriaLog.w("'GetIncident' caused a unhandled exception\n" + ex.getMessage(),ex);
			}
		}					
		
		//Vehicle
		if (objectsToGet.containsKey("Vehicle"))
		{
			//Data is changed
			result = true;
		
			
			try
			{
				// Vehicles are fetched with GetVehicles, but failures are logged under the name
				// GetVehicle.
				jsonString = getJSONData(ctx, user, "GetVehicles", objectsToGet.get("Vehicle").Local);
				
				if ( jsonString != null && !jsonString.isEmpty() ) {

					//Parse Data if not empty
					boolean success = JsonVehicle.parseItems(new JSONObject(jsonString).getJSONObject("Message")
							.getJSONObject("Body"), (objectsToGet.get("Vehicle").Remote > 0 ? false : true));
					
					if (success)
					{
						//If all still ok
						if (noErrors)
							noErrors = true;
					} else
					{
						noErrors = false;
					}

				} else
				{
					noErrors = false;
					//Failed to import table
					OriaLog.e("'GetVehicle' failed to retrieve data, check server logs.\n");
				}

			} catch (JSONException jsone)
			{

				OriaLog.e("'GetVehicle' caused a unhandled exception\n" + jsone.getMessage(),jsone);
				noErrors = false;
			} catch (Exception ex)
			{
				noErrors = false;
				OriaLog.w("'GetVehicle' caused a unhandled exception\n" + ex.getMessage(),ex);
			}
		}	
		//VehicleChecklist
		if (objectsToGet.containsKey("VehicleChecklist"))
		{
			//Data is changed
			result = true;
		
			
			try
			{
				jsonString = getJSONData(ctx, user, "GetVehicleChecklists", objectsToGet.get("VehicleChecklist").Local);
					
				if ( jsonString != null && !jsonString.isEmpty() ) {

					//Parse Data if not empty
					boolean success = JsonVehicleChecklist.parseItems(new JSONObject(jsonString).getJSONObject("Message")
							.getJSONObject("Body"), (objectsToGet.get("VehicleChecklist").Remote > 0 ? false : true));
					
					if (success)
					{
						//If all still ok
						if (noErrors)
							noErrors = true;
					} else
					{
						noErrors = false;
					}

				} else
				{
					noErrors = false;
					//Failed to import table
					OriaLog.e("'GetVehicleChecklists' failed to retrieve data, check server logs.\n");
				}

			} catch (JSONException jsone)
			{

				OriaLog.e("'GetVehicleChecklists' caused a unhandled exception\n" + jsone.getMessage(),jsone);
				noErrors = false;
			} catch (Exception ex)
			{
				noErrors = false;
				OriaLog.w("'GetVehicleChecklists' caused a unhandled exception\n" + ex.getMessage(),ex);
			}
		}	

		//VehicleChecklistReasonFailed
		if (objectsToGet.containsKey("VehicleChecklistReasonFailed"))
		{
			//Data is changed
			result = true;
		
			
			try
			{
				// The method name is built by appending s to the map key, giving
				// GetVehicleChecklistReasonFaileds.
				jsonString = getJSONData(ctx, user, "GetVehicleChecklistReasonFaileds", objectsToGet.get("VehicleChecklistReasonFailed").Local);
					
				if ( jsonString != null && !jsonString.isEmpty() ) {

					//Parse Data if not empty
					boolean success = JsonVehicleChecklistReasonFailed.parseItems(new JSONObject(jsonString).getJSONObject("Message")
							.getJSONObject("Body"), (objectsToGet.get("VehicleChecklistReasonFailed").Remote > 0 ? false : true));
					
					if (success)
					{
						//If all still ok
						if (noErrors)
							noErrors = true;
					} else
					{
						noErrors = false;
					}

				} else
				{
					noErrors = false;
					//Failed to import table
					OriaLog.e("'GetVehicleChecklistReasonFaileds' failed to retrieve data, check server logs.\n");
				}

			} catch (JSONException jsone)
			{

				OriaLog.e("'GetVehicleChecklistReasonFaileds' caused a unhandled exception\n" + jsone.getMessage(),jsone);
				noErrors = false;
			} catch (Exception ex)
			{
				noErrors = false;
				OriaLog.w("'GetVehicleChecklistReasonFaileds' caused a unhandled exception\n" + ex.getMessage(),ex);
			}
		}		
		
		//Material
		if (objectsToGet.containsKey("Material"))
		{
			//Data is changed
			result = true;
		
			
			try
			{
				// Materials use GetMaterials and the Material entry.
				jsonString = getJSONData(ctx, user, "GetMaterials", objectsToGet.get("Material").Local);
					
				if ( jsonString != null && !jsonString.isEmpty() ) {

					//Parse Data if not empty
					boolean success = JsonMaterial.parseItems(new JSONObject(jsonString).getJSONObject("Message")
							.getJSONObject("Body"), (objectsToGet.get("Material").Remote > 0 ? false : true));
					
					if (success)
					{
						//If all still ok
						if (noErrors)
							noErrors = true;
					} else
					{
						noErrors = false;
					}

				} else
				{
					noErrors = false;
					//Failed to import table
					OriaLog.e("'GetMaterials' failed to retrieve data, check server logs.\n");
				}

			} catch (JSONException jsone)
			{

				OriaLog.e("'GetMaterials' caused a unhandled exception\n" + jsone.getMessage(),jsone);
				noErrors = false;
			} catch (Exception ex)
			{
				noErrors = false;
				OriaLog.w("'GetMaterials' caused a unhandled exception\n" + ex.getMessage(),ex);
			}
		}			

		//Job
		if (objectsToGet.containsKey("Job"))
		{
			//Data is changed
			result = true;
		
			
			try
			{
				// Jobs are fetched with GetJobs. Their position after the reference tables is
				// fixed by block order, not by map order.
				jsonString = getJSONData(ctx, user, "GetJobs", objectsToGet.get("Job").Local);
					
				if ( jsonString != null && !jsonString.isEmpty() ) {

					//Parse Data if not empty
					boolean success = JsonJob.parseItems(new JSONObject(jsonString).getJSONObject("Message")
							.getJSONObject("Body"), (objectsToGet.get("Job").Remote > 0 ? false : true));
					
					if (success)
					{
						//If all still ok
						if (noErrors)
							noErrors = true;
					} else
					{
						noErrors = false;
					}

				} else
				{
					noErrors = false;
					//Failed to import table
					OriaLog.e("'GetJobs' failed to retrieve data, check server logs.\n");
				}

			} catch (JSONException jsone)
			{

				OriaLog.e("'GetJobs' caused a unhandled exception\n" + jsone.getMessage(),jsone);
				noErrors = false;
			} catch (Exception ex)
			{
				noErrors = false;
				OriaLog.w("'GetJobs' caused a unhandled exception\n" + ex.getMessage(),ex);
			}
		}			
	
		//DRSNumber
		if (objectsToGet.containsKey("DRSNumber"))
		{
			//Data is changed
			result = true;
		
			
			try
			{
				// The header method name here is the singular GetDRSNumber, unlike the plural
				// names used by the other tables.
				jsonString = getJSONData(ctx, user, "GetDRSNumber", objectsToGet.get("DRSNumber").Local);
					
				if ( jsonString != null && !jsonString.isEmpty() ) {

					//Parse Data if not empty
					boolean success = JsonDRSNumber.parseItems(new JSONObject(jsonString).getJSONObject("Message")
							.getJSONObject("Body"), (objectsToGet.get("DRSNumber").Remote > 0 ? false : true));
					
					if (success)
					{
						//If all still ok
						if (noErrors)
							noErrors = true;
					} else
					{
						noErrors = false;
					}

				} else
				{
					noErrors = false;
					//Failed to import table
					OriaLog.e("'GetDRSNumber' failed to retrieve data, check server logs.\n");
				}

			} catch (JSONException jsone)
			{

				OriaLog.e("'GetDRSNumber' caused a unhandled exception\n" + jsone.getMessage(),jsone);
				noErrors = false;
			} catch (Exception ex)
			{
				noErrors = false;
				OriaLog.w("'GetDRSNumber' caused a unhandled exception\n" + ex.getMessage(),ex);
			}
		}					
	
		//PersonInstructing
		if (objectsToGet.containsKey("PersonInstructing"))
		{
			//Data is changed
			result = true;
		
			
			try
			{
				// Person-instructing records use GetPersonInstructings.
				jsonString = getJSONData(ctx, user, "GetPersonInstructings", objectsToGet.get("PersonInstructing").Local);
					
				if ( jsonString != null && !jsonString.isEmpty() ) {

					//Parse Data if not empty
					boolean success = JsonPersonInstructing.parseItems(new JSONObject(jsonString).getJSONObject("Message")
							.getJSONObject("Body"), (objectsToGet.get("PersonInstructing").Remote > 0 ? false : true));
					
					if (success)
					{
						//If all still ok
						if (noErrors)
							noErrors = true;
					} else
					{
						noErrors = false;
					}

				} else
				{
					noErrors = false;
					//Failed to import table
					OriaLog.e("'GetPersonInstructings' failed to retrieve data, check server logs.\n");
				}

			} catch (JSONException jsone)
			{
				// The stack trace is printed as well as logged, as in the SurfaceType block.
				jsone.printStackTrace();
				OriaLog.e("'GetPersonInstructings' caused a unhandled exception\n" + jsone.getMessage(),jsone);
				noErrors = false;
			} catch (Exception ex)
			{
				noErrors = false;
				OriaLog.e("'GetPersonInstructings' caused a unhandled exception\n" + ex.getMessage(),ex);
			}
		}
		
		//StockTakeDescription
		if (objectsToGet.containsKey("StockTakeDescription"))
		{
			//Data is changed
			result = true;
		
			
			try
			{
				// Stock take descriptions are the last table fetched before the ALL_TABLES check.
				jsonString = getJSONData(ctx, user, "GetStockTakeDescriptions", objectsToGet.get("StockTakeDescription").Local);
					
				if ( jsonString != null && !jsonString.isEmpty() ) {

					//Parse Data if not empty
					boolean success = JsonStockTakeDescription.parseItems(new JSONObject(jsonString).getJSONObject("Message")
							.getJSONObject("Body"), (objectsToGet.get("StockTakeDescription").Remote > 0 ? false : true));
					
					if (success)
					{
						//If all still ok
						if (noErrors)
							noErrors = true;
					} else
					{
						noErrors = false;
					}

				} else
				{
					noErrors = false;
					//Failed to import table
					OriaLog.e("'GetStockTakeDescriptions' failed to retrieve data, check server logs.\n");
				}

			} catch (JSONException jsone)
			{
				jsone.printStackTrace();
				OriaLog.e("'GetStockTakeDescriptions' caused a unhandled exception\n" + jsone.getMessage(),jsone);
				noErrors = false;
			} catch (Exception ex)
			{
				noErrors = false;
				OriaLog.e("'GetStockTakeDescriptions' caused a unhandled exception\n" + ex.getMessage(),ex);
			}
		}
		
		//ALL_TABLES
		//This should be last this will inform us if everything was imported correctly
		if (objectsToGet.containsKey("ALL_TABLES"))
		{
			//If No errors occured
			if (noErrors)
			{
				// Only reached when every table block above either was skipped or succeeded. If
				// ALL_TABLES is the only key, nothing was fetched, noErrors is still true, and the
				// stored sequence is brought up to the server's value.
				result = true;
				
				// The Remote value of the ALL_TABLES entry is what gets stored. For example, with
				// stored 40 and server 42, a clean import writes 42, so the next refresh finds
				// them equal and returns an empty map.
				OriaLog.si("Importing Updates data for ALL_TABLES sequence number " + objectsToGet.get("ALL_TABLES").Remote + " succeeded.\n");
				
				//Update sequence number
				if (!OriaTableSeqs.updateSeq("ALL_TABLES", objectsToGet.get("ALL_TABLES").Remote))
					OriaLog.e("Sequence number (" + objectsToGet.get("ALL_TABLES").Remote + ") for 'ALL_TABLES' failed to update.\n");
				
			} else
			{
				// The stored ALL_TABLES value is left unchanged here. In the example above it
				// stays 40, so the next refresh sees 40 against 42 and compares every table again.
				OriaLog.e("Importing Updates data for ALL_TABLES sequence number " + objectsToGet.get("ALL_TABLES").Remote + " did not fully succeed.\n");
			}
		}
		
		// True if any table key or a successful ALL_TABLES update was seen. This drives the
		// broadcast in refreshAllDataSeqs.
		return result;
	}

	
	/**
	 * Adds an entry for name only when the server sent that key and its value differs from the
	 * stored sequence. Returns whether an entry was added. A missing key or an equal value adds
	 * nothing and returns false.
	 */
	private static boolean addSequenceValueToListIfDiff(Context ctx, JSONObject joSeqData, Map<String, Sequence> objectsToGet, String name)
	{
		boolean hasBeenAdded = false;
		
		try
		{
			if (joSeqData.has(name))
			{
				// The stored sequence for this name is read from OriaTableSeqs.
				long lSeq = OriaTableSeqs.getSeq(name);
				// getLong throws JSONException when the value cannot be read as a number, which is
				// caught below and reported as not added.
				long rSeq = joSeqData.getLong(name);
	
				// Any difference counts, whichever side is larger. For example, stored 12 with
				// server 13 adds the table, and stored 12 with server 12 does not.
				if (rSeq != lSeq)
				{
					// Both the local and the remote number are kept in the entry so getUpdates can
					// send one to the server and use the other for the parse flag and the
					// ALL_TABLES update.
					objectsToGet.put(name, new Sequence(lSeq, rSeq));
					hasBeenAdded = true;
				}
			}
	
		} catch (JSONException jsone)
		{
			OriaLog.e("'addSequenceValueToListIfDiff' caused a unhandled exception\n" + jsone.getMessage(),jsone);
		}
		
		return hasBeenAdded;
	}
	
	/**
	 * Reads Message.Body.TableSeqs from the GetDataSeqs reply and returns the map of tables to
	 * fetch. It returns an empty map when TableSeqs is absent, when ALL_TABLES is present and
	 * unchanged, or when the reply lacks Message or Body.
	 */
	private static Map<String, Sequence> parseSequenceValuesAndGetUpdatesList(Context ctx, String jsonData)
	{
		JSONObject joSeqDataI;
		JSONObject joSeqData;
		
		// Insertion order puts ALL_TABLES first when it is added, though getUpdates reads the keys
		// in its own fixed order.
		Map<String, Sequence> objectsToGet = new LinkedHashMap<String, Sequence>();
		
		//Extract TableSeqs data
		try
		{
			// A reply without Message or Body throws here and is caught below, leaving the map
			// empty.
			joSeqDataI = new JSONObject(jsonData).getJSONObject("Message")
				.getJSONObject("Body");
			
			if (joSeqDataI.has("TableSeqs"))
			{
				// The per-table checks below run only when ALL_TABLES is absent from TableSeqs or
				// differs from the stored value. When it is absent, no ALL_TABLES entry is added,
				// so getUpdates imports tables but never advances the stored ALL_TABLES value.
				joSeqData = joSeqDataI.getJSONObject("TableSeqs");
		
				//If there is no ALL_TABLES or if ALL_TABLES has changed get sequence values to test against
				if ( !joSeqData.has("ALL_TABLES")  || addSequenceValueToListIfDiff(ctx, joSeqData, objectsToGet, "ALL_TABLES"))
				{
					
					// Each check catches its own JSONException, so one unreadable value skips only
					// that table and the remaining names are still checked.
					addSequenceValueToListIfDiff(ctx, joSeqData, objectsToGet, "Incident");
					addSequenceValueToListIfDiff(ctx, joSeqData, objectsToGet, "Job");
					addSequenceValueToListIfDiff(ctx, joSeqData, objectsToGet, "LabourVariationReason");
					addSequenceValueToListIfDiff(ctx, joSeqData, objectsToGet, "Material");
					addSequenceValueToListIfDiff(ctx, joSeqData, objectsToGet, "Operative");
					addSequenceValueToListIfDiff(ctx, joSeqData, objectsToGet, "Plant");
					addSequenceValueToListIfDiff(ctx, joSeqData, objectsToGet, "PlantDefectChecklist");
					addSequenceValueToListIfDiff(ctx, joSeqData, objectsToGet, "POWRiskAssessment");
					addSequenceValueToListIfDiff(ctx, joSeqData, objectsToGet, "RoadliningItem");
					addSequenceValueToListIfDiff(ctx, joSeqData, objectsToGet, "StockLocation");		
					addSequenceValueToListIfDiff(ctx, joSeqData, objectsToGet, "SurfaceCondition");
					addSequenceValueToListIfDiff(ctx, joSeqData, objectsToGet, "SurfaceDressingType");
					addSequenceValueToListIfDiff(ctx, joSeqData, objectsToGet, "SurfaceType");
					addSequenceValueToListIfDiff(ctx, joSeqData, objectsToGet, "Vehicle");
					addSequenceValueToListIfDiff(ctx, joSeqData, objectsToGet, "VehicleChecklist");
					addSequenceValueToListIfDiff(ctx, joSeqData, objectsToGet, "VehicleChecklistReasonFailed");
					addSequenceValueToListIfDiff(ctx, joSeqData, objectsToGet, "WaitingTimeReason");
					addSequenceValueToListIfDiff(ctx, joSeqData, objectsToGet, "WeatherCondition");					
					addSequenceValueToListIfDiff(ctx, joSeqData, objectsToGet, "DRSNumber");
					addSequenceValueToListIfDiff(ctx, joSeqData, objectsToGet, "PersonInstructing");
					addSequenceValueToListIfDiff(ctx, joSeqData, objectsToGet, "StockTakeDescription");
		
				}
			}
		
		} catch (JSONException jsone)
		{
			OriaLog.e("'parseSequenceValuesAndGetUpdatesList' caused a unhandled exception\n" + jsone.getMessage(),jsone);
		}
		
		// May be empty, and getUpdates treats an empty map as no work.
		return objectsToGet;
	}

	
	/**
	 * Sends a GetGlobalSeqNumber request with an empty body and reports the outcome as a number
	 * rather than a boolean. It returns -1 when the request could not be built or the call threw,
	 * 0 when checkAuth rejects the reply, and 1 when it accepts it. The reply content itself is
	 * not otherwise read.
	 */
	public static long checkConnection(Context ctx, OriaUser user)
	{
		int authed = -1;
		JSONRPCClient client = JsonClient.getClient();
		String JSONData;
		JSONObject JSONheader = new JSONObject();
		JSONObject JSONNull = new JSONObject();
		JSONObject JSONMessage = new JSONObject();
		JSONObject JSONBody = new JSONObject();
		
        // The header object replaces the empty JSONObject assigned to JSONheader above.
        JSONHeader header = new JSONHeader(ctx, "GetGlobalSeqNumber", user);
		JSONheader = header.getJSONObject();
	 
		 try {
				JSONMessage.put("Header", JSONheader);
				JSONMessage.put("Body", JSONBody);
				
				 try {
	
						// The status item is set to OK as soon as the call returns, whatever
						// checkAuth later reports.
						JSONData = client.callString("RequestData", JSONMessage);
										
						//Put success
						Status.GlobalStatus.putComErrorStatusItem("CheckConnection", "OK");

						// Unlike the other requests, checkAuth here runs without first checking
						// the reply for null or emptiness.
						if (!JSONHeader.checkAuth(JSONData, ctx)) 
							authed = 0;
						else
							authed = 1;
						
						
				 } catch (JSONRPCException jrpce) {
						//Put error
						Status.GlobalStatus.putComErrorStatusItem("CheckConnection", jrpce.getMessage());
						OriaLog.w("JSONRPCException in 'checkConnection' while checking connection.\n" + jrpce.getMessage(),jrpce);
				} catch (IllegalArgumentException iaex) {
						OriaLog.e("IllegalArgumentException  in 'checkConnection' while checking connection.\n" + 
								 				iaex.getMessage(),iaex);
				}
		} catch (JSONException jsone) {
					OriaLog.e("JSONException  in 'checkConnection' while checking connection.\n" + jsone.getMessage(),jsone);
		}
		
		// Still -1 if any caught exception occurred before checkAuth ran.
		return authed;
	}
	
	/**
	 * Sending is delegated in full to DataManagerSender, and its boolean result is passed back
	 * unchanged.
	 */
	public static boolean sendOutgoing(Context ctx, OriaUser user)
	{
		return DataManagerSender.sendOutgoing(ctx, user);
	}
}
