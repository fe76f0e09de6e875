/*
 * Edits one stock take, or creates one when no existing id is passed in. The screen fills a
 * reference field, a complete checkbox, a date button and three spinners from the stored record.
 * Each spinner is backed by a SQLite cursor and preselects the row whose primary key matches the
 * record's foreign key. The date is chosen in DateTimePicker, and the result comes back through
 * onActivityResult. On OK, validateData requires a real depot and, if complete is ticked, that
 * every current line has been modified. After that an existing record is updated through
 * prepObject, or a new one is inserted.
 */
package com.syvara.WS.StockTake;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.Operative;
import com.syvara.WS.Database.Objects.StockTake;
import com.syvara.WS.Database.Objects.StockTakeLine;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.DateTimePicker;
import com.syvara.WS.Utils.Utils;

import java.util.Date;

public class StockTakeDetails extends OriaActivity {

	@SuppressWarnings("unused")
    private long stockTakeID;
    private EditText Reference;
    private CheckBox Complete;
    private StockTake stockTake;
    private Button StartTimeButton;

    /**
     * Used as the request code for the picker and also sent to it as ReturnDateCode;
     * onActivityResult switches on the same value.
     */
    private static final int STARTTIME_DIALOG_ID = 1;
    private Date dataStartTime = null; // this is set from the Database
    // (stockTake.StockTakeDate) which may be set
    // to null and returned as null

    // for the dropdowns
    SimpleCursorAdapter theAdapterDescription = null;
    Spinner theSpinnerDescription = null;

    SimpleCursorAdapter theAdapterDepot = null;
    Spinner theSpinnerDepot = null;

    SimpleCursorAdapter theAdapterVehicle = null;
    Spinner theSpinnerVehicle = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewID = R.layout.activity_stocktakedetails;

        setContentView(viewID);

        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        prepPage();
    }

    private void prepPage() {
        // Reset to -1 so that opening without extras is treated as a new stock take.
        stockTakeID = -1;

        Bundle extras = getIntent().getExtras();
        if (extras != null) { // on opening new line this should be -1, on
                              // opening existing this will be the line id
            stockTakeID = extras.getLong("STOCKTAKEID");
        }

        Reference = (EditText) findViewById(R.id.Reference);
        Complete = (CheckBox) findViewById(R.id.Complete);

        StartTimeButton = (Button) findViewById(R.id.stocktakedate); // text button for showing and editing the time
        StartTimeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                getStartTime();
            }
        });
        getData();

    }

    /**
     * Seeds the picker with the time currently shown on the button, or with the default time when
     * the button was cleared; the chosen value returns through onActivityResult and setStartTime.
     */
    private void getStartTime() {
        // Launch the date time picker

        String startTimeToShow = StartTimeButton.getText().toString();
        if (startTimeToShow.isEmpty()) { // set to "" when a user clears the
                                         // date, however this does not update
                                         // the data in stockTake.StockTakeDate
                                         // until user clicks SAVE
            startTimeToShow = Utils.parseDateToString(Utils.getDateToday15M());
        }

        Intent datePIntent = new Intent(this, DateTimePicker.class);
        datePIntent.putExtra("ReturnDateCode", STARTTIME_DIALOG_ID);// code for the calling activity to recognize
                                                                    // which date they are working on (if there are multiple)
        datePIntent.putExtra("IsFifteenMinutes", true); // used by DateTimePicker
        datePIntent.putExtra("DefaultDate", startTimeToShow);
        startActivityForResult(datePIntent, STARTTIME_DIALOG_ID);
    }

    /**
     * get the data for this form
     */
    public void getData() {
        try {
            // onOKClick later branches on this object's _id: a value above zero updates the
            // record, and any other value inserts a new stock take.
            stockTake = StockTake.getStockTakeForID(stockTakeID);
            
            Reference.setText(stockTake.Reference);
            // An empty reference is prefilled with the logged-in operative's forename and surname;
            // it is only saved when the user presses OK.
            if (Reference.getText().toString().length() == 0) {//set default
                Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID)	;
                Reference.setText(opt.Forename +" " + opt.Surname);
            }


            // Keeps the raw stored value, which may be null even though the button then shows a
            // default time.
            dataStartTime = stockTake.StockTakeDate;
            Complete.setChecked(stockTake.IsComplete != 0);

            if (stockTake.StockTakeDate != null) {
                StartTimeButton.setText(Utils.parseDateToString(stockTake.StockTakeDate, "dd MMM yyyy HH:mm"));
            } else { // apparently can be null
                // Because the button text is never empty here, prepObject will store this default
                // time on save if the user does not change it.
                StartTimeButton.setText(Utils.parseDateToString(Utils.getDateToday15M(), "dd MMM yyyy HH:mm"));
            }
            
            // These must run after stockTake is loaded, since each one preselects its spinner from
            // a foreign key on that object.
            getStockTakeDescription();//set up dropdowns
            getDepot();
            getVehicle();
        } catch (Exception ex) {
            OriaLog.e("Exception in DRSMaterialDetails::getData() "	+ ex, ex);
        }
    }
    
    public void getStockTakeDescription() {
        try {
            // POS starts at -1 and is incremented before each compare, so it ends at the matching
            // row's index; a match on the third row gives 2.
            int POS = -1;
            // Unlike depot and vehicle, this list has no '-Select-' row. If the foreign key is not
            // found, setSelection is never called, the spinner keeps its default selection, and
            // saving writes that row's key.
            Cursor cStockTakeDescription = Database.db
                    .rawQuery(
                            "SELECT _id AS _id, StockTakeDescriptionPK As StockTakeDescriptionPK, StockTakeDescriptionName AS StockTakeDescriptionName FROM cmStockTakeDescription ",
                            null);
            // The activity manages this cursor's lifecycle; it is not closed here because the
            // adapter keeps reading from it.
            startManagingCursor(cStockTakeDescription);
            String[] from = new String[] { "StockTakeDescriptionName" };
            int[] to = new int[] { android.R.id.text1 };

            // Create an array adapter for the spinner box
            SimpleCursorAdapter adapterst = new SimpleCursorAdapter(this,
                    android.R.layout.simple_spinner_item, // layout
                    cStockTakeDescription, from, to);
            adapterst
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            theAdapterDescription = adapterst;
            Spinner sst = (Spinner) findViewById(R.id.stocktakedescription);
            sst.setAdapter(adapterst);
            theSpinnerDescription = sst;

            // Choose the selected option...
            Boolean foundIt = false;
            // set the current value from the stock take

            if (cStockTakeDescription.moveToFirst()) {
                do {
                    POS++;
                    if (cStockTakeDescription.getLong(cStockTakeDescription.getColumnIndex("StockTakeDescriptionPK")) == stockTake.StockTakeDescriptionFK) {
                        foundIt = true;
                        break;
                    }
                } while (cStockTakeDescription.moveToNext());
            }

            if (foundIt)
                theSpinnerDescription.setSelection(POS);

        } catch (Exception ex) {
            OriaLog.e(
                    "Exception in StockTakeDetails::getStockakeDescription() "
                            + ex, ex);
        }
    }

    public void getDepot() {
        try {
            int POS = -1;
            // Adds a '-Select-' row with StockLocationPK 0 to the non-archived locations and sorts
            // it by name with them; validateData rejects key 0.
            Cursor cDepot = Database.db
                    .rawQuery(
                            "SELECT _id AS _id, StockLocationPK As StockLocationPK, StockLocationName AS StockLocationName FROM cmStockLocation where IsArchived = 0 UNION ALL SELECT 0 AS _id, 0 AS StockLocationPK, '-Select-' AS StockLocationName ORDER BY StockLocationName",
                            null);
            startManagingCursor(cDepot);
            String[] from = new String[] { "StockLocationName" };
            int[] to = new int[] { android.R.id.text1 };

            // Create an array adapter for the spinner box
            SimpleCursorAdapter adapterst = new SimpleCursorAdapter(this,
                    android.R.layout.simple_spinner_item, // layout
                    cDepot, from, to);
            adapterst
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            theAdapterDepot = adapterst;
            Spinner sst = (Spinner) findViewById(R.id.stocktakedepot);
            sst.setAdapter(adapterst);
            theSpinnerDepot = sst;

            // Choose the selected option...
            Boolean foundIt = false;
            // set the current value from the stock take

            if (cDepot.moveToFirst()) {
                do {
                    POS++;
                    // A stock take whose DepotFK is 0 matches the '-Select-' row, so it opens with
                    // that row chosen.
                    if (cDepot.getLong(cDepot.getColumnIndex("StockLocationPK")) == stockTake.DepotFK) {
                    	 foundIt = true;
                        break;
                    }
                } while (cDepot.moveToNext());
            }

            if (foundIt)
                theSpinnerDepot.setSelection(POS);

        } catch (Exception ex) {
            OriaLog.e(
                    "Exception in StockTakeDetails::getStockTakeDepot() "
                            + ex, ex);
        }
    }

    public void getVehicle() {
        try {
            int POS = -1;
            // Labels each vehicle as "registration - name" and adds a '-Select-' row with
            // VehiclePK 0. validateData only checks the depot, so a vehicle left on '-Select-' is
            // saved as 0.
            Cursor cVehicle = Database.db
                    .rawQuery(
                            "SELECT _id AS _id, VehiclePK As VehiclePK, RegistrationNumber || ' - ' || VehicleName AS VehicleName FROM cmVehicle UNION ALL SELECT 0 AS _id, 0 AS VehiclePK, '-Select-' AS VehicleName ORDER BY VehicleName",
                            null);
                            
            startManagingCursor(cVehicle);
            String[] from = new String[] { "VehicleName" };
            int[] to = new int[] { android.R.id.text1 };

            // Create an array adapter for the spinner box
            SimpleCursorAdapter adapterst = new SimpleCursorAdapter(this,
                    android.R.layout.simple_spinner_item, // layout
                    cVehicle, from, to);
            adapterst
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            theAdapterVehicle = adapterst;
            Spinner sst = (Spinner) findViewById(R.id.stocktakevehicle);
            sst.setAdapter(adapterst);
            theSpinnerVehicle = sst;

            // Choose the selected option...
            Boolean foundIt = false;
            // set the current value from the stock take

            if (cVehicle.moveToFirst()) {
                do {
                    POS++;
                    if (cVehicle.getLong(cVehicle.getColumnIndex("VehiclePK")) == stockTake.VehicleFK) {
                    	 foundIt = true;
                        break;
                    }
                } while (cVehicle.moveToNext());
            }

            if (foundIt)
                theSpinnerVehicle.setSelection(POS);

        } catch (Exception ex) {
            OriaLog.e(
                    "Exception in StockTakeDetails::getVehicle() "
                            + ex, ex);
        }
    }
    
    public void onBackClick(View v)
	{
		finish();
	}

    /**
     * Returns true only when a real depot is chosen and either complete is unticked or every line
     * is modified. A missing depot throws into the catch, which shows the message in a validation
     * dialog; unmodified lines show a toast instead. Both of those cases return false.
     */
    private boolean validateData(View v) {
        boolean validate = false;
        try {
        	Cursor c = (Cursor) theSpinnerDepot.getSelectedItem();
        	Cursor v2 = (Cursor) theSpinnerVehicle.getSelectedItem();
        	if (c.getLong(c.getColumnIndex("StockLocationPK")) == 0) {
            	throw new Exception("You must enter a depot.");
            }
            if ( Complete.isChecked() && !(CheckAllModified())) {
        		Toast.makeText(getApplicationContext(), "Please update all greyed out stock item quantities.",Toast.LENGTH_LONG).show();
            }
            else {
                validate = true;
            }
        } catch (Exception ex) {
            Utils.showValidationDialog(v.getContext(), ex.getMessage());
        }
        return validate;
    }
    
/**
 * Returns false as soon as any current line with a positive _id has a null DateModified. A null
 * cursor, meaning no lines, leaves the result true, and an exception is logged and returns
 * whatever was found before it.
 */
public boolean CheckAllModified() {
        
        boolean bModified = true;
        StockTakeLine stockTakeLine = null;
        
        Cursor allstlforcm = null;
        
        try  {
            allstlforcm = StockTakeLine.getAllCurrentStockTakeLines(stockTakeID);
            
            if (allstlforcm != null){
                do {
                    stockTakeLine = StockTakeLine.convertCursorToSTLObject(allstlforcm);
                    if (stockTakeLine != null && stockTakeLine._id > 0) {
                    	if (stockTakeLine.DateModified == null)
                    		bModified = false;
                    }
                } while (allstlforcm.moveToNext());
            }
            
        }
        
        catch (Exception ex) {
            OriaLog.e("***General Exception in DRSMaterialDetails::CheckAllModified()*** \n" + ex.getMessage(), ex);
        }
        
        finally {
            // The cursor is closed on every path, including after an exception.
            if (allstlforcm != null) {
            	allstlforcm.close();
            }
        }
        
        return bModified;
        
    }

    public void onOKClick(View v) {
        try {

            // An existing record goes through validateData, then prepObject and updateDatabase. A
            // new one is inserted directly from the spinner cursors and screen fields.
            if (stockTake._id > 0) {
            	if ( validateData(v) ) {
            		updateDatabase();
            		finish();
            	}

            } else {

            	 if ( validateData(v) ) {
            		 
            		 Cursor c = (Cursor) theSpinnerDescription.getSelectedItem();
            		 Cursor c1 = (Cursor) theSpinnerDepot.getSelectedItem();
            		 Cursor c2 = (Cursor) theSpinnerVehicle.getSelectedItem();
             		// The operative linked to the logged-in user supplies both the default
             		// reference and the OperativePK stored on the new stock take.
             		Operative opt = Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID)	;
                     long compl;
                     if (Complete.isChecked() == true) {
                         compl = 1;
                     }
                     else {
                    	 compl = 0;
                     }
                     if (Reference.getText().toString().length() == 0) {//set default
                         Reference.setText(opt.Forename +" " + opt.Surname);
                     }
                     // The date is parsed from the button's displayed text, which holds either the
                     // picked time or the default time.
                     Date stocktakeDate = Utils.parseStringToDate(StartTimeButton.getText().toString());

                     // Arguments run depot, vehicle, description, operative, reference, date and
                     // complete flag (1 or 0).
                     StockTake.InsertNewStockTake(c1.getLong(c1.getColumnIndex("StockLocationPK")), c2.getLong(c2.getColumnIndex("VehiclePK")), c.getLong(c.getColumnIndex("StockTakeDescriptionPK")), opt.OperativePK, Reference.getText().toString(), stocktakeDate, compl);
            		 finish();
            	 }

            }

        } catch (Exception ex) {
            OriaLog.e("***General Exception in DRSMaterialDetails::onClick()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(v.getContext(), "Error when saving data, please check logs");
        }
    }

    /**
     * copy the data from the screen fields to the class object
     * @return the completed object */
    private StockTake prepObject() {
    	
        stockTake.Reference = Reference.getText().toString();  
        Cursor c = (Cursor) theSpinnerDescription.getSelectedItem();
        Cursor c1 = (Cursor) theSpinnerDepot.getSelectedItem();
        Cursor c2 = (Cursor) theSpinnerVehicle.getSelectedItem();
        
        stockTake.StockTakeDescriptionFK = c.getLong(c.getColumnIndex("StockTakeDescriptionPK"));
        stockTake.DepotFK = c1.getLong(c1.getColumnIndex("StockLocationPK"));
        stockTake.VehicleFK = c2.getLong(c2.getColumnIndex("VehiclePK"));
        
        
        
        // Empty button text leaves the stored date as it was, so clearing the date on screen does
        // not null it in the database.
        if (!(StartTimeButton.getText().toString().equals(""))) {
        	stockTake.StockTakeDate = Utils.parseStringToDate(StartTimeButton.getText().toString());
        } 

        if (Complete.isChecked() == true) {
            stockTake.IsComplete = 1;
            
        }
        else {
            stockTake.IsComplete = 0;
        }

        return stockTake;
    }

	// Update on screen changes to Database
    private void updateDatabase() {
        // While OriaLauncher.IsHistoric is set nothing is written, but onOKClick still closes the
        // screen.
        if (!OriaLauncher.IsHistoric) {

            stockTake = prepObject();

            if (stockTake != null)
                stockTake.updateDatabase(stockTake);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)	{
        
        switch(requestCode)	{
            case STARTTIME_DIALOG_ID:
                // Only result code 1 is applied; any other result leaves the button text
                // unchanged.
                if (resultCode==1) {
                    setStartTime(data.getStringExtra("DateTime"));
                }
                break;
        }
        
    }
	
	/**
	 * Valid text is reformatted as "dd MMM yyyy HH:mm". Null, empty or unparsable text clears the
	 * button, which makes getStartTime fall back to the default time next time.
	 */
	private void setStartTime(String newTime) {
		if (newTime != null && !newTime.isEmpty())
		{
			Date d = Utils.parseStringToDate(newTime);
			if (d != null)
				StartTimeButton.setText(Utils.parseDateToString(d, "dd MMM yyyy HH:mm"));
			else
				StartTimeButton.setText("");
		}
		else
			StartTimeButton.setText("");
	}
}
