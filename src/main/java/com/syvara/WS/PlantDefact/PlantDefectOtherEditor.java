/*
 * Edits the free-text Other description of one plant defect checklist record, chosen by the
 * PlantDefectChecklistDefectId extra. getData loads the record into the text field. onOKClick
 * loads the record again, copies the field's text into PlantDefectOther and saves it.
 */
package com.syvara.WS.PlantDefact;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.syvara.WS.Database.Objects.PlantVehicleDefect;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;

public class PlantDefectOtherEditor extends OriaActivity {

	long plantDefectChceklistDefectId = -1;
    
    static final int CHECKLIST_DATE_DIALOG_ID = 1;
    
    private EditText otherPlantDefect;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {        

    	super.onCreate(savedInstanceState);

    	Bundle extras = getIntent().getExtras();
		if(extras !=null)
		{
			plantDefectChceklistDefectId = extras.getLong("PlantDefectChecklistDefectId");
		}

        viewID = R.layout.activity_plantdefectother_editor;
        setContentView(viewID);

        otherPlantDefect = (EditText) findViewById(R.id.otherPlantDefect);
        
        getData();
    }

	// Exit screen
	public void onBackClick(View v) {
		this.finish();
	}

	public void onOKClick(View v) {

		// In historic mode the screen closes without saving, so any edits are discarded.
		if (OriaLauncher.IsHistoric) {
			finish();
		} else {
			try {
				Cursor pc = PlantVehicleDefect.GetPDCLDforID(plantDefectChceklistDefectId);
				PlantVehicleDefect p =PlantVehicleDefect.convertCursorToVCLR(pc);

				p.PlantDefectOther = otherPlantDefect.getText().toString();
				
				// The cursor is closed only after conversion, because convertCursorToVCLR reads
				// the record from it.
				if (pc != null) pc.close();
				
				PlantVehicleDefect.updateDatabase(p);		
				
				// finish is reached only after a successful update; on an exception the error is
				// logged and the screen stays open with the typed text.
				finish();
			} catch (Exception ex) {
	            OriaLog.e("Exception in PlantDefectOtherEditor::onOKClick" + ex, ex);					
			}
		}
		
	}	
	
	
	
	protected void getData() {
		//load the PlantDefectChecklistDefect record and show its "other" text
		try {
			Cursor pc = PlantVehicleDefect.GetPDCLDforID(plantDefectChceklistDefectId);
			PlantVehicleDefect p =PlantVehicleDefect.convertCursorToVCLR(pc);
					
			if (pc != null) pc.close();
			
			otherPlantDefect.setText(p.PlantDefectOther);
			
		} catch (Exception ex) {
			OriaLog.e("Exception in PlantDefectOtherEditor::getData" + ex, ex);			
		}
	}
	
}
