package com.syvara.WS.Objects;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.MCData;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

/**
 * Draws a sketch for the DRS named by the DRSID extra. Saving writes it to
 * /sdcard/oria/sketches/<DRSGUID>/<millis>.png, where SketchList finds it, and records it in MCData
 * as type 4 under the DRS's DataUUID.
 */
public class Sketch extends OriaActivity {

	private SigView view;
	private long DRSID = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.allowSwipe = false;
		viewID = R.layout.activity_drs_sketch_pad;
		setContentView(viewID);

		view = new SigView(this);
		view.init(-1, -1, Color.WHITE, Color.BLACK);
		((LinearLayout) findViewById(R.id.sketchPanel)).addView(view);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			DRSID = extras.getLong("DRSID");
		}
	}

	public void onClearClick(View v) {
		view.clear();
	}

	public void onBackClick(View v) {
		finish();
	}

	public void onSaveClick(View v) {
		if (OriaLauncher.IsHistoric || saveSketch()) {
			finish();
		} else {
			Utils.popupToast("There was a problem saving this sketch.", null, true);
		}
	}

	private boolean saveSketch() {
		Bitmap bitmap = view.getBitmap();
		if (bitmap == null) return false;
		try {
			DRS drs = DRS.getDRSForID(DRSID);
			File dir = new File(Environment.getExternalStorageDirectory() + "/oria/sketches/" + drs.DRSGUID + "/");
			dir.mkdirs();
			File sketchFile = new File(dir, System.currentTimeMillis() + ".png");
			FileOutputStream out = new FileOutputStream(sketchFile);
			bitmap.compress(Bitmap.CompressFormat.PNG, 95, out);
			out.close();
			bitmap.recycle();

			if (drs.DataUUID == null || drs.DataUUID.equals("")) {
				drs.DataUUID = UUID.randomUUID().toString();
				drs.updateDatabase(drs);
			}
			MCData.InsertNewMCData(sketchFile.getPath(), 4, drs.DataUUID, null);
			return true;
		} catch (Exception e) {
			OriaLog.e("Cannot save Sketch file" + e, e);
			return false;
		}
	}
}
