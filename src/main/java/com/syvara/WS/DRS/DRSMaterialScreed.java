/*
 * Offers the screed-material colour choices for one DRS. Each choice opens DRSMaterialSelect with
 * TypeFK 1, PaintCatFK 0 and a ColourFK of 1 or 2, and forwards the DRSID and eodID taken from the
 * launching intent. Back and close-all navigation behave as on the paint category screen.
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
public class DRSMaterialScreed extends OriaActivity {

	public static final int HIDEMESSAGE = 1;
	public static final int SHOWMESSAGE = 2;
	
	/**
	 * Has no initializer, so with no extras it is 0 rather than -1, and that 0 is what gets
	 * forwarded as DRSID.
	 */
	public long drsid;
	private long eod_id = -1;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_drsmaterialscreed_screen;
		setContentView(viewID);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			drsid = extras.getLong("DRSID");
			eod_id = extras.getLong("eodID");
		}
	}

	@Override
	public void onBackPressed() {
		// Hardware back does nothing; the screen is left through onBackClick or onCloseAllClick.
		return;
	}

	public void onBackClick(View v) {
		finish();
	}

	public void onCloseAllClick(View v) {
		Intent intent = new Intent(getApplicationContext(), DRSMaterial_List.class);
		// CLEAR_TOP drops the screens above an existing DRSMaterial_List, and the ids are re-sent
		// so it shows the same DRS.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("eodID", eod_id);
		intent.putExtra("DRSID", drsid);
		startActivity(intent);
	}

	public void WhiteClick(View v) {
		// The triple (1, 1, 0) chooses which materials DRSMaterialSelect lists. The try/catch
		// turns a launch failure into a log entry and an error dialog.
		long TypeFK 	= 1;
		long ColourFK 	= 1;
		long PaintCatFK = 0;
		try {

			Intent ScreedWhiteIntent = new Intent(this, DRSMaterialSelect.class);
			ScreedWhiteIntent.putExtra("TypeFK", TypeFK);
			ScreedWhiteIntent.putExtra("ColourFK", ColourFK);
			ScreedWhiteIntent.putExtra("PaintCatFK", PaintCatFK);
			ScreedWhiteIntent.putExtra("DRSID", drsid);
			ScreedWhiteIntent.putExtra("eodID", eod_id);
			startActivity(ScreedWhiteIntent);			
			
		} catch (Exception ex) {
			// Error
			OriaLog.w("***General Exception in WhiteClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(),"Error when opening screen, please check logs");
		}
	}

	public void YellowRedClick(View v) {
		long TypeFK 	= 1;
		// Differs from WhiteClick only in ColourFK, which is 2 instead of 1.
		long ColourFK 	= 2;
		long PaintCatFK = 0;
		try {

			Intent ScreedWhiteIntent = new Intent(this, DRSMaterialSelect.class);
			ScreedWhiteIntent.putExtra("TypeFK", TypeFK);
			ScreedWhiteIntent.putExtra("ColourFK", ColourFK);
			ScreedWhiteIntent.putExtra("PaintCatFK", PaintCatFK);
			ScreedWhiteIntent.putExtra("DRSID", drsid);
			ScreedWhiteIntent.putExtra("eodID", eod_id);
			startActivity(ScreedWhiteIntent);			
			
		} catch (Exception ex) {
			// Error
			OriaLog.w("***General Exception in YellowRedClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(),"Error when opening screen, please check logs");
		}
	}

}
