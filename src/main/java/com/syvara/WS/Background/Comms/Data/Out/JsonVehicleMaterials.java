/*
 * Copies one vehicle material row into JSON with no validation, nested queries or sequence update.
 * The keys are the column names themselves, so VehicleFK goes out under "VehicleFK" rather than a
 * renamed id key.
 */
package com.syvara.WS.Background.Comms.Data.Out;

import android.database.Cursor;

import com.syvara.WS.Logging.OriaLog;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonVehicleMaterials extends JsonBuilder {
	public static final String vm_VehicleId					= "VehicleFK";
	public static final String vm_MaterialId				= "MaterialFK";
	public static final String vm_TruckQuantity				= "TruckQuantity";
	public static final String vm_BoilerQuantity			= "BoilerQuantity";
	public static final String vm_StartOfDay				= "StartOfDay";
	public static final String vm_EODId						= "EODFK";

    public JsonVehicleMaterials() {
        super("mcVehicleMaterial");
    }
	
	@Override
	public JSONObject Build(Cursor dbCursor)  throws Exception {
        JSONObject jo = new JSONObject();
		try {
			jo.put(vm_VehicleId,				dbCursor.getInt(dbCursor.getColumnIndex("VehicleFK")));
			jo.put(vm_MaterialId,				dbCursor.getInt(dbCursor.getColumnIndex("MaterialFK")));
			// Quantities are read as doubles, so fractional amounts are kept.
			jo.put(vm_TruckQuantity,			dbCursor.getDouble(dbCursor.getColumnIndex("TruckQuantity")));
			jo.put(vm_BoilerQuantity,			dbCursor.getDouble(dbCursor.getColumnIndex("BoilerQuantity")));
			// StartOfDay is sent as an integer, not a boolean.
			jo.put(vm_StartOfDay,				dbCursor.getInt(dbCursor.getColumnIndex("StartOfDay")));
			jo.put(vm_EODId,					dbCursor.getInt(dbCursor.getColumnIndex("EODFK")));

		} catch (JSONException jsone) {
			OriaLog.e("JSONException during 'JsonEndOfDay' data parsing.\n" + jsone, jsone);
		}
		return jo;
	}

}
