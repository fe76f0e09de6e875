/*
 * Presents a paint-material category screen for one DRS. Each category handler opens
 * DRSMaterialSelect with a fixed TypeFK/ColourFK/PaintCatFK triple, plus the DRSID and eodID that
 * onCreate read from the launching intent. All six category handlers send TypeFK 3 and ColourFK 0
 * and differ only in PaintCatFK, which runs from 1 to 6. The two ids are read once at creation and
 * forwarded unchanged, so the screens opened from here work on the same DRSID and eodID.
 */
package com.syvara.WS.DRS;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

@SuppressWarnings("unused")
public class DRSMaterialPaint extends OriaActivity {

	public static final int HIDEMESSAGE = 1;
	public static final int SHOWMESSAGE = 2;

	/**
	 * Stays -1 only when the intent carries no extras at all; if extras are present but the key is
	 * absent, Bundle.getLong returns 0 instead.
	 */
	public long drsid = -1;
	private long eod_id = -1;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_drsmaterialpaint_screen;
		setContentView(viewID);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			drsid = extras.getLong("DRSID");
			eod_id = extras.getLong("eodID");
		}
	}

	@Override
	public void onBackPressed() {
		// Hardware back is swallowed, so the only ways off this screen are onBackClick and
		// onCloseAllClick.
		return;
	}

	public void onBackClick(View v) {
		finish();
	}

	public void onCloseAllClick(View v) {
		// FLAG_ACTIVITY_CLEAR_TOP removes the screens above an existing DRSMaterial_List in the
		// task, including this one. The two ids are sent again so the list reopens on the same
		// DRS.
		Intent intent = new Intent(getApplicationContext(), DRSMaterial_List.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("eodID", eod_id);
		intent.putExtra("DRSID", drsid);
		startActivity(intent);
	}

	public void onCRClick(View v) {
		// The triple (3, 0, 1) goes to DRSMaterialSelect, which queries materials by exactly these
		// three values.
		long TypeFK 	= 3;
		long ColourFK 	= 0;
		long PaintCatFK = 1;
		try {

			// Building and starting the intent sit inside the try, so a launch failure is logged
			// and shown in an error dialog instead of propagating out of the click handler.
			Intent CRIntent = new Intent(this, DRSMaterialSelect.class);
			CRIntent.putExtra("TypeFK", TypeFK);
			CRIntent.putExtra("ColourFK", ColourFK);
			CRIntent.putExtra("PaintCatFK", PaintCatFK);
			CRIntent.putExtra("DRSID", drsid);
			CRIntent.putExtra("eodID", eod_id);
			startActivity(CRIntent);			
			
		} catch (Exception ex) {
			// Error
			OriaLog.w("***General Exception in WhiteClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(),"Error when opening screen, please check logs");
		}
	}

	public void onOPEClick(View v) {
		long TypeFK 	= 3;
		long ColourFK 	= 0;
		// Identical to onCRClick except that PaintCatFK is 2.
		long PaintCatFK = 2;
		try {

			Intent OPEIntent = new Intent(this, DRSMaterialSelect.class);
			OPEIntent.putExtra("TypeFK", TypeFK);
			OPEIntent.putExtra("ColourFK", ColourFK);
			OPEIntent.putExtra("PaintCatFK", PaintCatFK);
			OPEIntent.putExtra("DRSID", drsid);
			OPEIntent.putExtra("eodID", eod_id);
			startActivity(OPEIntent);			
			
		} catch (Exception ex) {
			// Error
			OriaLog.w("***General Exception in YellowRedClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(),"Error when opening screen, please check logs");
		}
	}

	public void onMMAClick(View v) {
		long TypeFK 	= 3;
		long ColourFK 	= 0;
		// PaintCatFK 3; the other two keys and the forwarded ids match every other handler here.
		long PaintCatFK = 3;
		try {

			Intent MMAIntent = new Intent(this, DRSMaterialSelect.class);
			MMAIntent.putExtra("TypeFK", TypeFK);
			MMAIntent.putExtra("ColourFK", ColourFK);
			MMAIntent.putExtra("PaintCatFK", PaintCatFK);
			MMAIntent.putExtra("DRSID", drsid);
			MMAIntent.putExtra("eodID", eod_id);
			startActivity(MMAIntent);			
			
		} catch (Exception ex) {
			// Error
			OriaLog.w("***General Exception in YellowRedClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(),"Error when opening screen, please check logs");
		}
	}

	public void onMMASprayClick(View v) {
		long TypeFK 	= 3;
		long ColourFK 	= 0;
		// PaintCatFK 4.
		long PaintCatFK = 4;
		try {

			Intent MMASprayIntent = new Intent(this, DRSMaterialSelect.class);
			MMASprayIntent.putExtra("TypeFK", TypeFK);
			MMASprayIntent.putExtra("ColourFK", ColourFK);
			MMASprayIntent.putExtra("PaintCatFK", PaintCatFK);
			MMASprayIntent.putExtra("DRSID", drsid);
			MMASprayIntent.putExtra("eodID", eod_id);
			startActivity(MMASprayIntent);			
			
		} catch (Exception ex) {
			// Error
			OriaLog.w("***General Exception in YellowRedClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(),"Error when opening screen, please check logs");
		}
	}

	public void onRollGripClick(View v) {
		long TypeFK 	= 3;
		long ColourFK 	= 0;
		// PaintCatFK 5.
		long PaintCatFK = 5;
		try {

			Intent RollGripIntent = new Intent(this, DRSMaterialSelect.class);
			RollGripIntent.putExtra("TypeFK", TypeFK);
			RollGripIntent.putExtra("ColourFK", ColourFK);
			RollGripIntent.putExtra("PaintCatFK", PaintCatFK);
			RollGripIntent.putExtra("DRSID", drsid);
			RollGripIntent.putExtra("eodID", eod_id);
			startActivity(RollGripIntent);			
			
		} catch (Exception ex) {
			// Error
			OriaLog.w("***General Exception in YellowRedClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(),"Error when opening screen, please check logs");
		}
	}
	public void onConsumablesClick(View v) {
		long TypeFK 	= 3;
		long ColourFK 	= 0;
		// PaintCatFK 6, the highest category this screen sends.
		long PaintCatFK = 6;
		try {

			Intent ConsumablesIntent = new Intent(this, DRSMaterialSelect.class);
			ConsumablesIntent.putExtra("TypeFK", TypeFK);
			ConsumablesIntent.putExtra("ColourFK", ColourFK);
			ConsumablesIntent.putExtra("PaintCatFK", PaintCatFK);
			ConsumablesIntent.putExtra("DRSID", drsid);
			ConsumablesIntent.putExtra("eodID", eod_id);
			startActivity(ConsumablesIntent);			
			
		} catch (Exception ex) {
			// Error
			OriaLog.w("***General Exception in YellowRedClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(),"Error when opening screen, please check logs");
		}
	}
}
