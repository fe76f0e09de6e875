/*
 * Shows the job details layout with the hardware back key disabled. The user leaves through
 * onBackClick, which finishes, or onHomeClick, which goes home. onUpdateClick asks UpdateManager
 * for an update check, passing true.
 */
package com.syvara.WS.Jobs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.R;
import com.syvara.WS.Updates.UpdateManager;
import com.syvara.WS.Utils.Utils;

public class JobDetails extends OriaActivity {
	
	
	TextView LegalText;
	TextView VersionBuild;
	TextView VersionName;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		viewID  = R.layout.activity_jobdetails_screen;
        setContentView(viewID);
        
	}
	
	/**
	 * Disable back button.
	 */
	@Override
	public void onBackPressed() {
		// Returning without calling super means the hardware back key does nothing here.
		return;
	}
	
	public void onBackClick(View v){
		
		finish();
	}
	
	public void onHomeClick(View v)
	{
		
		Utils.goHome(v.getContext());
	}
	
	public void onUpdateClick(View v)
	{
		
		UpdateManager.updateCheck(v.getContext(), true);
	}
	
}
