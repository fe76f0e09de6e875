package com.syvara.WS.DRS;

import android.os.Bundle;

import com.syvara.WS.Objects.OriaCamera;

/**
 * Takes a photo for the DRS named by the DRSID extra (from the camera list, a waiting time or a
 * failed risk assessment check). OriaCamera does the preview, the shot and the MCData row.
 */
public class DRSCamera extends OriaCamera {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			DRSID = extras.getLong("DRSID");
		}
		super.onCreate(savedInstanceState);
	}
}
