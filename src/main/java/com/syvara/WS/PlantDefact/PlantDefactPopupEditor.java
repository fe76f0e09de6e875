/*
 * Shows a spinner of defect options for one plant, built from that plant's non-archived checklist
 * defects plus an extra Other row. The plant id arrives as the PDID extra and is read before
 * getData builds the query from it.
 */
package com.syvara.WS.PlantDefact;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.R;

public class PlantDefactPopupEditor extends OriaActivity {

    private long pid = -1;
    
    static final int CHECKLIST_DATE_DIALOG_ID = 1;
    
    SimpleCursorAdapter theAdapter = null;
    Spinner theSpinner = null; 
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {        
    	
    	super.onCreate(savedInstanceState);
    	
    	Bundle extras = getIntent().getExtras();
		if(extras !=null)
		{
			//plant id used to filter the defect options
			pid = extras.getLong("PDID");
		}
        
        viewID = R.layout.activity_plantdefect_editor_popup;
        setContentView(viewID);

        getData();
    }

    protected void hideKeyboard()
    {
    	// Do nothing here
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// No request code is handled, so results from any launched activity are ignored.
		switch(requestCode) {

			default:
				break;
		}
	}
	
    // Block default functionality of back button
    @Override
    public void onBackPressed() {}
    
	public void onBackClick(View v) {
		this.finish();         
	}

	public void onHomeClick(View v) {        			
		this.finish();
	}
	
	protected void getData() {
				
		//defects for this plant plus an "Other" option
		Cursor c = Database.db.rawQuery("SELECT * FROM cmPlantDefectChecklist WHERE IsArchived=0 AND PlantFK= " + pid + " UNION SELECT 0,0,0,'Other','Other defect',0,'','' ORDER BY _id DESC", null);
		
		// startManagingCursor ties the cursor to the activity's lifecycle, so the activity closes
		// it rather than this method.
		startManagingCursor(c);
		
		String[] from = new String[] { "Defect"};
		
		int[] to = new int[] { android.R.id.text1};
		
		// SimpleCursorAdapter needs an _id column in the cursor; each row's Defect value is shown
		// in the spinner's text1 view.
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, android.R.layout.simple_spinner_item, c, from, to);
		
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		this.theAdapter = adapter;
		
		Spinner spinner = (Spinner) findViewById(R.id.defect_options);
		
		spinner.setAdapter(adapter);
		
		this.theSpinner = spinner;
	}
	
}
