/*
 * Shows and edits the temperature and humidity readings of one DRS record. onCreate reads the
 * record id from the intent extras and calls getData, which fills a three-line header and nine
 * spinners from lookup tables, each preselected with the record's stored value. Changing the
 * ambient start temperature or the relative humidity recomputes the dew point into an edit box,
 * unless the shared loading flag is set. On back, prepObject reloads the record and copies every
 * selection into it, and updateDatabase writes it unless the launcher is in historic mode; the
 * screen then closes.
 */
package com.syvara.WS.DRS;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

import java.util.Map;

public class DRSDetailsTemperature extends OriaActivity {

	private long eod_id;
	private long DRSID;

	private DRS drs;
	/**
	 * While true, calculateDewPoint returns at once; getData sets it for the span in which it
	 * fills and preselects the spinners.
	 */
	private boolean loading = false;
	/**
	 * Looked up in onCreate before getData runs, because calculateDewPoint writes its result here
	 * and prepObject reads it back for saving.
	 */
	private EditText DewPointTemperature;

	int i;
	Spinner spinnerats,spinnerrh,sst;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		viewID = R.layout.activity_drsdetailstemperature;

		setContentView(viewID);
		
		// Without extras both ids stay 0, so the DRSID > 0 test in getData skips all loading and
		// the spinners stay empty.
		final Bundle extras = getIntent().getExtras();
		if (extras != null) {
			eod_id = extras.getLong("eodID");
			DRSID = extras.getLong("DRSID");
		}
		
		DewPointTemperature = (EditText)findViewById(R.id.DewPointTemperature);
		
		getData();
		
	}
	
	public void getData() {

		try {
			
			// Both the normal path and the outer catch reset this to false, so a failed load does
			// not leave dew point updates switched off.
			loading = true;
			
			if (DRSID > 0){
				drs = DRS.getDRSForID(DRSID);

				// The header has its own try so that a failure here is only logged and the
				// spinners below are still filled.
				try{
					//DRS header
					if(drs != null){
						// Keys 1, 2 and 3 of the map feed the top, middle and bottom header lines;
						// a missing key gives null text.
						Map<Integer, String> hdr = drs.getDetailsForDRSHeader();
						TextView txt = (TextView) findViewById(R.id.drs_toptext);
						txt.setText(hdr.get(1));
						TextView txt1 = (TextView) findViewById(R.id.drs_midtext);
						txt1.setText(hdr.get(2));
						TextView txt2 = (TextView) findViewById(R.id.drs_bottomtext);
						txt2.setText(hdr.get(3));
					}
				} catch (Exception ex){
					OriaLog.e(
							"***General Exception in DRSDetailsChecklist::getData()*** \n"
									+ ex.getMessage(), ex);
				}
				
				if ( (drs != null) && (drs._id > 0)){
					// The query names an _id column because a SimpleCursorAdapter needs a column
					// called _id; only the Temperature column is shown, in text1 of the platform
					// spinner layout.
					Cursor atsC = Database.db.rawQuery(
							"SELECT _id AS _id, Temperature AS Temperature FROM cmAmbientTemperatureStart", null);
					
					String[] fromats = new String[] {"Temperature"}; 
					int[] toats = new int[] {android.R.id.text1};    
					SimpleCursorAdapter adapterats = 
					new SimpleCursorAdapter(DRSDetailsTemperature.this,
					android.R.layout.simple_spinner_item, atsC, fromats, toats);
					adapterats.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					
					 spinnerats = (Spinner) findViewById(R.id.ats);
					spinnerats.setAdapter(adapterats);
					
					// POS counts rows from 0 alongside the cursor, so it equals the spinner
					// position of the current row. With rows "18", "19", "20" and a stored "20",
					// the loop stops at POS 2 and selects it; if nothing matches, the spinner
					// keeps position 0.
					int POS = -1;
					if (atsC.moveToFirst()){
						do {
							POS++;
							// The match is an exact string comparison, so "20" and "20.0" do not
							// match. A null stored value throws here, which the outer catch turns
							// into an error dialog and leaves the later spinners unfilled.
							if (drs.AmbientTemperatureStart.compareTo(atsC.getString(atsC.getColumnIndex("Temperature"))) == 0 ){
								spinnerats.setSelection(POS);
								break;
							}
						}while (atsC.moveToNext());
					}
					
					// Only this spinner and the humidity spinner get listeners, because the dew
					// point uses just these two values.
					spinnerats.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
							calculateDewPoint();
						}
						@Override
						public void onNothingSelected(AdapterView<?> parent) {
							calculateDewPoint();
						}
					});

					Cursor atfC = Database.db.rawQuery(
							"SELECT _id AS _id, Temperature AS Temperature FROM cmAmbientTemperatureFinish", null);
					
					String[] fromatf = new String[] {"Temperature"}; 
					int[] toatf = new int[] {android.R.id.text1};    
					SimpleCursorAdapter adapteratf = 
					new SimpleCursorAdapter(DRSDetailsTemperature.this,
					android.R.layout.simple_spinner_item, atfC, fromatf, toatf);
					adapteratf.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					
					Spinner spinneratf = (Spinner) findViewById(R.id.atf);
					spinneratf.setAdapter(adapteratf);
					
					POS = -1;
					if (atfC.moveToFirst()){
						do {
							POS++;
							if (drs.AmbientTemperatureFinish.compareTo(atfC.getString(atfC.getColumnIndex("Temperature"))) == 0 ){
								spinneratf.setSelection(POS);
								break;
							}
						}while (atfC.moveToNext());
					}					

					// The surface start and finish spinners read the same table, but each gets its
					// own cursor and adapter, so moving one cursor for a selection does not shift
					// the other; the resin and hot antiskid pairs below work the same way.
					Cursor stsC = Database.db.rawQuery(
							"SELECT _id AS _id, Temperature AS Temperature FROM cmSurfaceTemperature", null);
					
					String[] fromsts = new String[] {"Temperature"}; 
					int[] tosts = new int[] {android.R.id.text1};    
					SimpleCursorAdapter adaptersts = 
					new SimpleCursorAdapter(DRSDetailsTemperature.this,
					android.R.layout.simple_spinner_item, stsC, fromsts, tosts);
					adaptersts.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					
					Spinner spinnersts = (Spinner) findViewById(R.id.sts);
					spinnersts.setAdapter(adaptersts);
					
					POS = -1;
					if (stsC.moveToFirst()){
						do {
							POS++;
							if (drs.SurfaceTemperatureStart.compareTo(stsC.getString(stsC.getColumnIndex("Temperature"))) == 0 ){
								spinnersts.setSelection(POS);
								break;
							}
						}while (stsC.moveToNext());
					}	
					
					Cursor stfC = Database.db.rawQuery(
							"SELECT _id AS _id, Temperature AS Temperature FROM cmSurfaceTemperature", null);
					
					String[] fromstf = new String[] {"Temperature"}; 
					int[] tostf = new int[] {android.R.id.text1};    
					SimpleCursorAdapter adapterstf = 
					new SimpleCursorAdapter(DRSDetailsTemperature.this,
					android.R.layout.simple_spinner_item, stfC, fromstf, tostf);
					adapterstf.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					
					Spinner spinnerstf = (Spinner) findViewById(R.id.stf);
					spinnerstf.setAdapter(adapterstf);
					
					POS = -1;
					if (stfC.moveToFirst()){
						do {
							POS++;
							if (drs.SurfaceTemperatureFinish.compareTo(stfC.getString(stfC.getColumnIndex("Temperature"))) == 0 ){
								spinnerstf.setSelection(POS);
								break;
							}
						}while (stfC.moveToNext());
					}	

					Cursor rtsC = Database.db.rawQuery(
							"SELECT _id AS _id, Temperature AS Temperature FROM cmResinTemperature", null);
					
					String[] fromrts = new String[] {"Temperature"}; 
					int[] torts = new int[] {android.R.id.text1};    
					SimpleCursorAdapter adapterrts = 
					new SimpleCursorAdapter(DRSDetailsTemperature.this,
					android.R.layout.simple_spinner_item, rtsC, fromrts, torts);
					adapterrts.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					
					Spinner spinnerrts = (Spinner) findViewById(R.id.rts);
					spinnerrts.setAdapter(adapterrts);
					
					POS = -1;
					if (rtsC.moveToFirst()){
						do {
							POS++;
							if (drs.ResinTemperatureStart.compareTo(rtsC.getString(rtsC.getColumnIndex("Temperature"))) == 0 ){
								spinnerrts.setSelection(POS);
								break;
							}
						}while (rtsC.moveToNext());
					}	
					
					Cursor rtfC = Database.db.rawQuery(
							"SELECT _id AS _id, Temperature AS Temperature FROM cmResinTemperature", null);
					
					String[] fromrtf = new String[] {"Temperature"}; 
					int[] tortf = new int[] {android.R.id.text1};    
					SimpleCursorAdapter adapterrtf = 
					new SimpleCursorAdapter(DRSDetailsTemperature.this,
					android.R.layout.simple_spinner_item, rtfC, fromrtf, tortf);
					adapterrtf.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

					Spinner spinnerrtf = (Spinner) findViewById(R.id.rtf);
					spinnerrtf.setAdapter(adapterrtf);
					
					POS = -1;
					if (rtfC.moveToFirst()){
						do {
							POS++;
							if (drs.ResinTemperatureFinish.compareTo(rtfC.getString(rtfC.getColumnIndex("Temperature"))) == 0 ){
								spinnerrtf.setSelection(POS);
								break;
							}
						}while (rtfC.moveToNext());
					}	
					
					Cursor hatsC = Database.db.rawQuery(
							"SELECT _id AS _id, Temperature AS Temperature FROM cmHotAntiskidTemperature", null);
					
					String[] fromhats = new String[] {"Temperature"}; 
					int[] tohats = new int[] {android.R.id.text1};    
					SimpleCursorAdapter adapterhats = 
					new SimpleCursorAdapter(DRSDetailsTemperature.this,
					android.R.layout.simple_spinner_item, hatsC, fromhats, tohats);
					adapterhats.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					
					Spinner spinnerhats = (Spinner) findViewById(R.id.hats);
					spinnerhats.setAdapter(adapterhats);
					
					POS = -1;
					if (hatsC.moveToFirst()){
						do {
							POS++;
							if (drs.HotAntiskidTemperatureStart.compareTo(hatsC.getString(hatsC.getColumnIndex("Temperature"))) == 0 ){
								spinnerhats.setSelection(POS);
								break;
							}
						}while (hatsC.moveToNext());
					}	
					
					Cursor hatfC = Database.db.rawQuery(
							"SELECT _id AS _id, Temperature AS Temperature FROM cmHotAntiskidTemperature", null);
					
					String[] fromhatf = new String[] {"Temperature"}; 
					int[] tohatf = new int[] {android.R.id.text1};    
					SimpleCursorAdapter adapterhatf = 
					new SimpleCursorAdapter(DRSDetailsTemperature.this,
					android.R.layout.simple_spinner_item, hatfC, fromhatf, tohatf);
					adapterhatf.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

					Spinner spinnerhatf = (Spinner) findViewById(R.id.hatf);
					spinnerhatf.setAdapter(adapterhatf);
					
					POS = -1;
					if (hatfC.moveToFirst()){
						do {
							POS++;
							if (drs.HotAntiskidTemperatureFinish.compareTo(hatfC.getString(hatfC.getColumnIndex("Temperature"))) == 0 ){
								spinnerhatf.setSelection(POS);
								break;
							}
						}while (hatfC.moveToNext());
					}
					
					// Humidity uses the same pattern with the Humidity column, and
					// calculateDewPoint and prepObject read the selected value by that column
					// name.
					Cursor rhC = Database.db.rawQuery(
							"SELECT _id AS _id, Humidity AS Humidity FROM cmRelativeHumidity", null);

					String[] fromdpt = new String[] {"Humidity"};
					int[] todpt = new int[] {android.R.id.text1};
					SimpleCursorAdapter adapterdpt =
					new SimpleCursorAdapter(DRSDetailsTemperature.this,
					android.R.layout.simple_spinner_item, rhC, fromdpt, todpt);
					adapterdpt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

					spinnerrh = (Spinner) findViewById(R.id.RelativeHumidity);
					spinnerrh.setAdapter(adapterdpt);

					POS = -1;
					if (rhC.moveToFirst()){
						do {
							POS++;
							if (drs.RelativeHumidity.compareTo(rhC.getString(rhC.getColumnIndex("Humidity"))) == 0 ){
								spinnerrh.setSelection(POS);
								break;
							}
						}while (rhC.moveToNext());
					}

					spinnerrh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
							calculateDewPoint();
						}
						@Override
						public void onNothingSelected(AdapterView<?> parent) {
							calculateDewPoint();
						}
					});

				}
			}

			loading = false;
			
		} catch (Exception ex) {

			loading = false;
			OriaLog.e(
					"***General Exception in DRSDetailsChecklist::getData()*** \n"
							+ ex.getMessage(), ex);
			Utils.showErrorDialog(this, "Error when loading data");
		}
	}
	
	/**
	 * Always returns true, so onBackClick always saves and closes.
	 */
	private boolean validateData(View v){

		return true;
	}

	/**
	 * Saves and then closes; if saving throws, the error is logged and shown, and the screen still
	 * closes without the changes being written.
	 */
	public void onBackClick(View v) {
		
		try {

			if (validateData(v)) {
				// update database
				updateDatabase();

				finish();
			}

		} catch (Exception ex) {
			OriaLog.e(
					"***General Exception in DRSDetailsChecklist::onBackClick()*** \n"
							+ ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when saving data, please check logs");
			finish();
		}
	}

	// Dew point from ambient start temperature and relative humidity (Magnus formula)
	private void calculateDewPoint(){
		 // Skipped while getData is filling the spinners.
		 if (!loading){
			try {
				double t, rh, dp;
				// The spinners are looked up again rather than taken from the fields, so this
				// works even if getData never reached the code that sets those fields.
				spinnerats = (Spinner) findViewById(R.id.ats);
				// For a cursor adapter the selected item is the shared cursor moved to the
				// selected row, so reading the column gives that row's value.
				Cursor c1 = (Cursor) spinnerats.getSelectedItem();
				spinnerrh = (Spinner) findViewById(R.id.RelativeHumidity);
				Cursor c2 = (Cursor) spinnerrh.getSelectedItem();

				t = Double.valueOf(c1.getString(c1.getColumnIndex("Temperature")));
				rh = Double.valueOf(c2.getString(c2.getColumnIndex("Humidity")));
				// Example with t = 20 and rh = 50: ln(0.5) is -0.6931 and 17.625 * 20 / 263.04 is
				// 1.3401, so their sum is 0.6470; 243.04 * 0.6470 = 157.24 over 17.625 - 0.6470 =
				// 16.978 gives about 9.26.
				dp = (243.04 * (Math.log(rh / 100) + ((17.625 * t) / (243.04 + t)))) / (17.625 - Math.log(rh / 100) - ((17.625 * t) / (243.04 + t)));

				// String.format uses the default locale, so the decimal separator of the saved
				// text depends on the device setting.
				DewPointTemperature.setText(String.format("%.2f", dp));

			} catch (NumberFormatException e) {
				// A lookup value that is not a number gives "0.00" with no dialog; other failures,
				// such as a spinner with nothing selected, fall through to the general catch and
				// show an error dialog.
				DewPointTemperature.setText("0.00");
			} catch (Exception ex) {
				OriaLog.e(
						"***General Exception in DRSDetailsChecklist::onBackClick()*** \n"
								+ ex.getMessage(), ex);
				Utils.showErrorDialog(this, "Error when saving data, please check logs");
			}
		}

	}

	/**
	 * Starts from a fresh copy loaded from the database, not the drs field, so only the fields set
	 * below change and every other column keeps its stored value. Returns null when no record has
	 * this id.
	 */
	private DRS prepObject(){
		DRS drsCopy = DRS.getDRSForID(DRSID);

		if(drsCopy != null) {

			Spinner sats = (Spinner) findViewById(R.id.ats);
			// A spinner with no adapter has no selected item, so getSelectedItem gives null and
			// the next line throws; onBackClick catches that and closes without saving.
			Cursor c4 = (Cursor) sats.getSelectedItem();
			drsCopy.AmbientTemperatureStart = c4.getString(c4.getColumnIndex("Temperature"));

			Spinner satf = (Spinner) findViewById(R.id.atf);
			Cursor c5 = (Cursor) satf.getSelectedItem();
			drsCopy.AmbientTemperatureFinish = c5.getString(c5.getColumnIndex("Temperature"));

			Spinner ssts = (Spinner) findViewById(R.id.sts);
			Cursor c6 = (Cursor) ssts.getSelectedItem();
			drsCopy.SurfaceTemperatureStart = c6.getString(c6.getColumnIndex("Temperature"));

			Spinner sstf = (Spinner) findViewById(R.id.stf);
			Cursor c7 = (Cursor) sstf.getSelectedItem();
			drsCopy.SurfaceTemperatureFinish = c7.getString(c7.getColumnIndex("Temperature"));

			Spinner srts = (Spinner) findViewById(R.id.rts);
			Cursor c8 = (Cursor) srts.getSelectedItem();
			drsCopy.ResinTemperatureStart = c8.getString(c8.getColumnIndex("Temperature"));

			Spinner srtf = (Spinner) findViewById(R.id.rtf);
			Cursor c9 = (Cursor) srtf.getSelectedItem();
			drsCopy.ResinTemperatureFinish = c9.getString(c9.getColumnIndex("Temperature"));

			Spinner shats = (Spinner) findViewById(R.id.hats);
			Cursor c10 = (Cursor) shats.getSelectedItem();
			drsCopy.HotAntiskidTemperatureStart = c10.getString(c10.getColumnIndex("Temperature"));

			Spinner shatf = (Spinner) findViewById(R.id.hatf);
			Cursor c11 = (Cursor) shatf.getSelectedItem();
			drsCopy.HotAntiskidTemperatureFinish = c11.getString(c11.getColumnIndex("Temperature"));

			Spinner sdrh = (Spinner) findViewById(R.id.RelativeHumidity);
			Cursor c12 = (Cursor) sdrh.getSelectedItem();
			drsCopy.RelativeHumidity = c12.getString(c12.getColumnIndex("Humidity"));

			// The dew point is saved as whatever text the box holds, whether computed by
			// calculateDewPoint or typed by hand.
			drsCopy.DewPointTemperature = DewPointTemperature.getText().toString();

			// Set to 1L on every save from this screen, whether or not any value changed.
			drsCopy.ToSend = 1L;

		}
		return drsCopy;
	}

	private void updateDatabase() {
		// In historic mode nothing is written, yet onBackClick still closes the screen, so edits
		// made there are dropped.
		if(!OriaLauncher.IsHistoric){
				// Replaces the drs field with the freshly prepared copy before writing it.
				drs = prepObject();
				if (drs != null){
					drs.updateDatabase(drs);
			}
		}
	}
	
}
