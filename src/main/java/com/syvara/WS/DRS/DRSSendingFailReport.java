/*
 * Shows why a record could not be sent: the strings passed in the "LIST" extra are joined one per
 * line under a heading. The hardware back key is ignored, so only the on-screen back button closes
 * the screen.
 */
package com.syvara.WS.DRS;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.R;

import java.util.ArrayList;

public class DRSSendingFailReport extends OriaActivity
{
    ArrayList<String> listofproblems = new ArrayList<String>();
    TextView LegalText;

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        viewID = R.layout.activity_drssandingfail_report;
        setContentView(viewID);
        
        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
        	listofproblems = extras.getStringArrayList("LIST");
        }
        LegalText = (TextView)findViewById(R.id.licenceText);
        // Each problem is appended on its own line after the heading and a blank line.
        String licText = "Reason that Record cannot been sent:\n\n";
        for(int i = 0; i < this.listofproblems.size(); i++){
        	licText = licText + this.listofproblems.get(i).toString()+"\n";
        }
        LegalText.setText(licText);       
       hideKeyboard();
    }

    protected void hideKeyboard(){
        // Hides the soft keyboard for the window that holds the text view, as the screen takes no
        // input.
        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(LegalText.getWindowToken(), 0);
    }

	/**
	 * The empty override makes the hardware back key do nothing.
	 */
	@Override
	public void onBackPressed() 
	{
		//Do nothing
	}
    
	
    /**
     * The only way off this screen.
     */
    public void onBackClick(View v)
    {
       finish();
    }
}
