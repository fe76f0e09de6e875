package com.syvara.WS.About;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.R;

/**
 * Shows the application's name and version, as the login screen's device info does.
 */
public class AboutScreen extends OriaActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_oria_about;
		setContentView(viewID);

		String infoText = getString(R.string.app_name);
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			infoText += "\nVersion " + info.versionName + " [Build " + info.versionCode + "]";
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		((TextView) findViewById(R.id.abouttext)).setText(infoText);
	}

	public void onBackClick(View v) {
		finish();
	}
}
