/*
 * Edits, duplicates or adds one material line of a DRS record. onCreate reads the DRS id, material
 * id, line id, TMPMID and Duplicate flag from the intent. getData then fills a stock location
 * spinner, the material's name and unit, and any stored values. TMPMID sets the mode throughout: 1
 * means a new line is inserted on OK, and any other value means the line found by drsid and ID is
 * loaded and later overwritten. validateData gates both save paths, and the spinner's '--Other--'
 * row makes the non-stocked text mandatory.
 */
package com.syvara.WS.DRS;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.DRSMaterial;
import com.syvara.WS.Database.Objects.Material;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

public class DRSMaterialDetails extends OriaActivity {

	private EditText Quantity;
    private TextView BatchNoLabel;
	private EditText BatchNo;
    private EditText NonStocked;
	private EditText Unit;
    private TextView MaterialName;
    private TextView TitleBar;
	private long mid;
    private long drsid;
    private Boolean isDuplicate = false;
    /**
     * Set from the material in getData. When false the batch field is hidden, validation skips it,
     * and add mode saves the BatchNo as "0".
     */
    private boolean BatchNoRequired = true;
    /**
     * A value of 1 selects add mode in getData and onOKClick. Bundle.getLong gives 0 when the
     * extra is missing, which counts as edit mode.
     */
    private long TMPMID = -1;
    /**
     * Id of the existing DRS material line; together with drsid it locates the line for display in
     * getData and for saving in prepObject.
     */
    private long id = -1;
    private DRSMaterial drsm;

    /**
     * Kept so that validateData, onOKClick and prepObject can read the cursor row of the selected
     * location.
     */
    SimpleCursorAdapter theAdapterLocation = null;
    Spinner theSpinnerLocation = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        viewID = R.layout.activity_drsmaterialdetails;
		setContentView(viewID);
        getIntent().getExtras();
        prepPage();

	}

    private void prepPage(){
        // Defaults for an intent without extras; id and TMPMID then keep their -1 field defaults.
        drsid = -1;
        mid = -1;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            drsid = extras.getLong("DRSID");
            mid = extras.getLong("MID");
            id = extras.getLong("ID");
            TMPMID = extras.getLong("TMPMID");
            isDuplicate = extras.getBoolean("Duplicate", false);
        };
        Quantity = (EditText) findViewById(R.id.Quantity);
        BatchNo = (EditText) findViewById(R.id.BatchNo);
        NonStocked = (EditText) findViewById(R.id.NonStocked);
        Unit = (EditText) findViewById(R.id.Unit);
        // The unit comes from the material record and is display only.
        Unit.setEnabled(false);
        BatchNoLabel = (TextView) findViewById(R.id.BatchNoLabel);
        MaterialName = (TextView) findViewById(R.id.materialName);
        TitleBar = (TextView) findViewById(R.id.titleBar);
        if (isDuplicate){
            TitleBar.setText("Fill in DRS material duplicate details");
        }
        getData();
    }

//--------------------------------------------------------------------------------------------------------------
    public void getData() {
        // Any failure while loading is logged, and the screen stays open with whatever was filled
        // so far.
        try{
            // ----------  Stock Location Spinner
            Cursor cLocation = Database.db.rawQuery("SELECT a._id AS _id, a.StockLocationPK As StockLocationPK, a.StockLocationName AS StockLocationName FROM cmStockLocation a INNER JOIN cmMaterialStockLocation b ON a.StockLocationPK=b.StockLocationFK WHERE b.MaterialFK=? UNION ALL SELECT 0 AS _id, 0 AS StockLocationPK, '--Other--' AS StockLocationName ORDER BY a.StockLocationName", new String[] { String.valueOf(mid) });

            // The query lists the locations linked to this material plus one '--Other--' row with
            // StockLocationPK 0, ordered by name; that 0 row is how the user marks the material as
            // non-stocked. The _id column is required by SimpleCursorAdapter, and
            // startManagingCursor ties the cursor to the activity lifecycle.
            startManagingCursor(cLocation);
            final String[] from = new String[] { "StockLocationName" };
            final int[] to = new int[] { android.R.id.text1 };

            SimpleCursorAdapter adapterst = new SimpleCursorAdapter(this,
                    android.R.layout.simple_spinner_item, cLocation, from, to);

            adapterst.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            theAdapterLocation = adapterst;
            Spinner spinner = (Spinner) findViewById(R.id.stocklocation);
            spinner.setAdapter(adapterst);
            theSpinnerLocation = spinner;

            // -----------  Fill in the Material Details

            Cursor matC = Material.getMaterialForID(mid);
            // Unit, name and the BatchNoRequired flag all come from this material record.
            Material mat = Material.convertCursorToMaterialObject(matC);
            Unit.setText(mat.Unit);

            String name = "";
            // Example: a duplicate of a material named Primer is shown as "Copy of Primer".
            if (isDuplicate) {
                name = "Copy of ";
            }

            name = name + mat.MaterialName;

            MaterialName.setText(name);

            Cursor materials = Material.getAllMaterials();
            Material.convertCursorToMaterialObject(materials);

            // A BatchNoRequired of 0 hides both the label and the field and turns off the batch
            // number check in validateData.
            if (mat.BatchNoRequired == 0) {
                BatchNoRequired = false;
                BatchNo.setVisibility(View.GONE);
                BatchNoLabel.setVisibility(View.GONE);
            } else {
                BatchNo.setVisibility(View.VISIBLE);
                BatchNoLabel.setVisibility(View.VISIBLE);
            }



        // ------------ Load up the current values

            if (isDuplicate) {
                // For a duplicate, the stock location of the source line is preselected in the
                // spinner.
                Cursor drsmc = DRSMaterial.getDRSMaterialForDRSandID(drsid, id);
                drsm = DRSMaterial.convertCursorToDRSMObject(drsmc);
                int POS = -1;
                Boolean foundIt = false;
                // Walks the same cursor the adapter uses, so POS matches the spinner position: a
                // match on the third row leaves POS at 2. With no match, the spinner keeps its
                // default first row.
                if (cLocation.moveToFirst()) {  // we have the data
                    do {
                        POS++;
                        long idtoTest = cLocation.getLong(cLocation.getColumnIndex("StockLocationPK"));
                        if ( idtoTest == drsm.StockLocationFK) {
                            foundIt =true;
                            break;
                        }
                    } while (cLocation.moveToNext());
                }
                if (foundIt) {
                    theSpinnerLocation.setSelection(POS);
                }
            }

            // Edit mode loads the stored line and shows its values; a missing line or one whose
            // _id is not above 0 leaves the fields empty.
            if (TMPMID != 1) {
                Cursor drsmc = DRSMaterial.getDRSMaterialForDRSandID(drsid, id);
                drsm = DRSMaterial.convertCursorToDRSMObject(drsmc);

                if ((drsm != null) && (drsm._id > 0)) {
                    Double quantity = new Double(drsm.Quantity);
                    Quantity.setText(quantity.toString());
                    // Double.toString of zero is "0.0", so a zero quantity is shown as an empty
                    // field for the user to fill in.
                    if (Quantity.getText().toString().equals(new String("0.0"))) {
                        Quantity.setText("");
                    }
                    BatchNo.setText(drsm.BatchNo);
                    NonStocked.setText(drsm.NonStockedMaterial);
                    int POS = -1;
                    Boolean foundIt = false;
                    if (cLocation.moveToFirst()) {  // we have the data
                        do {
                            POS++;
                            long idtoTest = cLocation.getLong(cLocation.getColumnIndex("StockLocationPK"));
                            if ( idtoTest == drsm.StockLocationFK) {
                                foundIt =true;
                                break;
                            }
                        } while (cLocation.moveToNext());
                    }
                    if (foundIt) {
                        theSpinnerLocation.setSelection(POS);
                    }
                }
            }
        }
        catch (Exception ex) {
            OriaLog.e("Exception in DRSMaterialDetails::getData() " + ex, ex);
        }
    }

//--------------------------------------------------------------------------------------------------------------
    public void onBackClick(View v) {
        finish();
    };
//--------------------------------------------------------------------------------------------------------------

    private boolean validateData(View v) {
        // Each check throws with a message for the user. The first failure stops the rest and its
        // message goes to the validation dialog, so the order of the checks decides which error
        // the user sees.
        boolean isValid = true;

        try {
            // ---------- Quantity; must not be blank and must be greater than zero
            String quantityString = Quantity.getText().toString().trim();
            if (quantityString.isEmpty()) {
                throw new Exception("Quantity cannot be left blank");
            }

            // ---------- Batch No;   must not be blank.
            String batchNoType = BatchNo.getText().toString().trim();
            if (batchNoType.isEmpty() && BatchNoRequired) {
                throw new Exception("Batch No cannot be left blank");
            }

            // ---------- Checking it's worth something
            Double quantityValue = Double.parseDouble(Quantity.getText().toString());
            // Text that is not a number makes parseDouble throw, and that exception's message is
            // what the dialog shows. Example: "0" or "-2" fails here, while "1.5" passes.
            if (quantityValue <= 0 ) {
                throw new Exception("Quantity must be above zero");
            }

            // ------------ Checking that one of the stocked or non-stocked has information
            Cursor locationCursor = (Cursor)theSpinnerLocation.getSelectedItem();
            // The selected item of a cursor-backed spinner is the cursor positioned on the chosen
            // row.
            long selectedLocationPK = locationCursor.getLong(locationCursor.getColumnIndex("StockLocationPK"));

            // Any real location passes; only the '--Other--' row (0) requires text in the
            // non-stocked field.
            if ( selectedLocationPK != 0) {

            } else {
                //There must be a non stocked material
                String nonStockedValue = NonStocked.getText().toString();

                if (!(nonStockedValue.length() > 0)) {
                    throw new Exception("You must either enter a valid stock location or add a value to the Non Stocked Material field.");
                }

            }

        } catch (Exception ex) {
            // Checks have failed; show why
            String message = ex.getMessage();
            isValid = false;

            Utils.showValidationDialog(v.getContext(), message);

        }

        return isValid;
    }

//--------------------------------------------------------------------------------------------------------------
    public void onOKClick(View v) {
        try {
            // Edit mode writes the changed fields over the existing line through updateDatabase;
            // add mode inserts a new row first.
            if (TMPMID != 1) {    // We were directed to this screen so we could edit it.
                if (validateData(v) == true) {
                    updateDatabase();
                    finish();
                }
            } else {          // We are here because we wanted to add a new DRSMaterial to the drs
                 if (validateData(v) == true){
                    // The new row is inserted and then read back as the latest line for this DRS
                    // and material, so its fields can be filled and written with updateDatabase.
                    DRSMaterial.InsertNewDRSMaterial(drsid,mid);
                    Cursor matc = DRSMaterial.getTheLastDRSMaterial(drsid,mid,1);
                    DRSMaterial drsmattemp = DRSMaterial.convertCursorToDRSMObject(matc);

                    String quant = Quantity.getText().toString();
                    drsmattemp.Quantity =  new Double(quant);

                    // A hidden batch field is saved as "0" rather than whatever text it held.
                    String batchNo = "0";
                    if (BatchNoRequired) {
                        batchNo = BatchNo.getText().toString();
                    }
                    drsmattemp.BatchNo = batchNo;

                    Cursor c = (Cursor) theSpinnerLocation.getSelectedItem();
                    drsmattemp.StockLocationFK =  c.getLong(c.getColumnIndex("StockLocationPK"));

                    drsmattemp.NonStockedMaterial = NonStocked.getText().toString();

                    drsmattemp.updateDatabase(drsmattemp);

                    finish();
                }
            }

        } catch (Exception ex) {
            OriaLog.e("***General Exception in DRSMaterialDetails::onClick()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(v.getContext(), "Error when saving data, please check logs");
        }

	}
//--------------------------------------------------------------------------------------------------------------------
    private DRSMaterial prepObject() {
        DRSMaterial drsMCopy;
        if (Quantity.getText().toString().trim().isEmpty()) {
            Quantity.setText("0");
        }
        // Reloads the stored line fresh from the database and overlays the screen's values onto
        // it.
        Cursor drsm = DRSMaterial.getDRSMaterialForDRSandID(drsid, id);
        drsMCopy = DRSMaterial.convertCursorToDRSMObject(drsm);

        // A null lookup result is returned unchanged, and updateDatabase then skips the write.
        if (drsMCopy != null) {
            String quant = Quantity.getText().toString();
            drsMCopy.Quantity =  new Double(quant);
            // Unlike add mode, the batch text is saved here even when the field is hidden.
            drsMCopy.BatchNo = BatchNo.getText().toString();

            Cursor c = (Cursor) theSpinnerLocation.getSelectedItem();
            drsMCopy.StockLocationFK =  c.getLong(c.getColumnIndex("StockLocationPK"));

            drsMCopy.NonStockedMaterial = NonStocked.getText().toString();
        }

        return drsMCopy;
    }
//--------------------------------------------------------------------------------------------------------------------
    private void updateDatabase() {
        // Nothing is written while OriaLauncher.IsHistoric is set, yet onOKClick still finishes
        // the screen afterwards.
        if (!OriaLauncher.IsHistoric) {
            drsm = prepObject();
            if (drsm != null) {
                drsm.updateDatabase(drsm);
            }
        }

    }

}
