/*
 * Lists the signature records tied to one DRS in a grid, adding vehicle-checklist signatures and
 * the timesheet signature for the current end-of-day record. Tapping a cell opens that signature,
 * and the buttons start new customer, inspector or operative captures through SignatureActivity.
 * The static factories put the DRS id and mode flags into the intent, and onCreate reads them once
 * and wires up the buttons. onResume reloads the grid on a background task so that signatures
 * saved in child screens appear on return. In workflow mode the operative capture opens at once,
 * and a successful result leads to a prompt offering the customer signature next.
 */
package com.syvara.WS.Activities.DRS;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Activities.Timesheet.TimesheetActivity;
import com.syvara.WS.Activities.Utils.SignatureActivity;
import com.syvara.WS.Adapters.GridView.SignatureGridViewAdapter;
import com.syvara.WS.Enums.DataType;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.Pojos.DataModel;
import com.syvara.WS.Pojos.EndOfDayModel;
import com.syvara.WS.Pojos.TimesheetModel;
import com.syvara.WS.Pojos.VehicleChecklistCheckModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.MyAlertDialog;

import java.util.List;

public class DRSSignaturesActivity extends WSActivity {
    /**
     * DRS key read from the "DRSID" extra and used both for new signatures and for the grid query.
     */
    private int drsID;
    /**
     * When true, the two customer buttons are hidden and refresh leaves vehicle-checklist
     * signatures out of the grid.
     */
    private boolean isNonProductive;
    /**
     * Set only through the three-argument GetIntent; it drives the automatic operative capture and
     * the follow-up customer prompt.
     */
    private boolean isWorkflow;

    private SignatureGridViewAdapter adapter;

    /**
     * The extra keys written here must match the keys read in onCreate exactly; a mismatched key
     * silently falls back to the defaults there.
     */
    public static Intent GetIntent(Context context, int drsID) {
        Intent intent = new Intent(context, DRSSignaturesActivity.class);
        intent.putExtra("DRSID", drsID);
        return intent;
    }
    /**
     * Plain intent plus the non-productive flag; the workflow flag stays absent and so reads as
     * false.
     */
    public static Intent GetIntentForNonProductive(Context context, int drsID) {
        Intent intent = new Intent(context, DRSSignaturesActivity.class);
        intent.putExtra("DRSID", drsID);
        intent.putExtra("isNonProductive", true);
        return intent;
    }public static Intent GetIntent(Context context, int drsID, boolean isWorkflow) {
        Intent intent = new Intent(context, DRSSignaturesActivity.class);
        intent.putExtra("DRSID", drsID);
        intent.putExtra("isWorkflow", isWorkflow);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.signatures));
        setContentView(R.layout.activity_drssignatures);



        // The -1 default makes a missing extra fail the positive-id check below.
        drsID = getIntent().getIntExtra("DRSID", -1);
        isNonProductive = getIntent().getBooleanExtra("isNonProductive", false);
        // The default is the field's current value, which is still false because nothing has
        // assigned it before this line.
        isWorkflow = getIntent().getBooleanExtra("isWorkflow", isWorkflow);
        if (drsID <= 0) {
            finish();
        }

        // Loaded once and captured by the button listeners, which pass its data UUID as the parent
        // key of every new signature.
        DRSModel drsModel = db.drsDao().get(drsID);

        GridView gridView = findViewById(R.id.idGridView);
        adapter = new SignatureGridViewAdapter(getApplicationContext());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataModel dataModel = (DataModel) adapter.getItem(position);
                // The screen opens only when the stored type key maps to a known DataType; cells
                // with any other type key do nothing on tap.
                DataType dataType = DataType.get(dataModel.getDataTypeFK());
                if (dataType != null)
                    startActivity(SignatureActivity.GetIntentForExisting(getApplicationContext(), dataModel.getDataGUID().toString()));
            }
        });
        gridView.setAdapter(adapter);

        findViewById(R.id.idCustomer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Customer signatures carry operative id 0; the result comes back under
                // CUSTOMER_REQUEST, which onActivityResult does not act on.
                startActivityForResult(SignatureActivity.GetIntentForNew(getApplicationContext(), drsModel.getDataUUID().toString(), drsID, DataType.CustomerSignature, 0), CUSTOMER_REQUEST);
            }
        });
        findViewById(R.id.idCustomerDisclaimer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The disclaimer button records its signature with the InspectorSignature type,
                // not a customer type.
                startActivityForResult(SignatureActivity.GetIntentForNew(getApplicationContext(), drsModel.getDataUUID().toString(), drsID, DataType.InspectorSignature, 0), CUSTOMER_DISCLAIMER_REQUEST);
            }
        });

        findViewById(R.id.idOperative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The operative capture passes the signed-in operative id from shared preferences;
                // only this request's result can trigger the workflow prompt.
                startActivityForResult(SignatureActivity.GetIntentForNew(getApplicationContext(), drsModel.getDataUUID().toString(), drsID, DataType.OperativeSignatureDRS, mySharedPreferences.getOperativeID()), OPERATIVE_REQUEST);
            }
        });

        findViewById(R.id.idTimeSheet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), TimesheetActivity.class));
            }
        });

        if(isNonProductive){
            findViewById(R.id.idCustomer).setVisibility(View.GONE);
            findViewById(R.id.idCustomerDisclaimer).setVisibility(View.GONE);
        }

        findViewById(R.id.idSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Workflow mode skips the button and opens the operative capture straight away;
        // onActivityResult continues the chain from there.
        if(isWorkflow)
            startActivityForResult(SignatureActivity.GetIntentForNew(getApplicationContext(), drsModel.getDataUUID().toString(), drsID, DataType.OperativeSignatureDRS, mySharedPreferences.getOperativeID()), OPERATIVE_REQUEST);

    }

    /**
     * Request codes that tell results apart; OPERATIVE_REQUEST is the only one checked on return.
     */
    private final static int CUSTOMER_REQUEST = 1;
    private final static int CUSTOMER_DISCLAIMER_REQUEST = 2;
    private final static int OPERATIVE_REQUEST = 3;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The prompt shows only when all four conditions hold, so cancelling the signature screen,
        // or any non-workflow use, ends the chain.
        if(requestCode == OPERATIVE_REQUEST && resultCode == RESULT_OK && data != null && isWorkflow)
            MyAlertDialog.Create(this).setText(R.string.signature_is_client_available).setListener(new MyAlertDialog.DialogListener() {
                @Override
                public void onClickPositive() {
                    // Re-read because the DRSModel loaded in onCreate was a local variable and is
                    // not in scope here.
                    DRSModel drsModel = db.drsDao().get(drsID);
                    startActivityForResult(SignatureActivity.GetIntentForNew(getApplicationContext(), drsModel.getDataUUID().toString(), drsID, DataType.CustomerSignature, 0), CUSTOMER_REQUEST);
                }

                @Override
                public void onClickNegative() {

                }
            }).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up signatures saved in SignatureActivity or
        // TimesheetActivity while this screen was hidden.
        refresh();
    }

    public void refresh(){
        // Database reads run in doInBackground, and the adapter is touched only in onPostExecute.
        new MyAsyncTask2<>(new MyAsyncTask2.Listener<List<DataModel>>() {
            @Override
            public List<DataModel> doInBackground() {
                // The returned list also receives the checklist and timesheet entries appended
                // below.
                List<DataModel> signatures = db.dataDao().getAllSignaturesForDRS(drsID);
                if (!isNonProductive) {
                    // Each checklist check of the current end-of-day adds the data record found by
                    // its UUID.
                    List<VehicleChecklistCheckModel> vehicleChecklistCheckModels = db.vehicleChecklistCheckDao().getAll(getCurrentEODID());
                    for (VehicleChecklistCheckModel vehicleChecklistCheckModel : vehicleChecklistCheckModels) {
                        DataModel dataModel = db.dataDao().getByUUID(vehicleChecklistCheckModel.getDataUUID());
                        signatures.add(dataModel);
                    }
                }

                // The timesheet signature is added only when the end-of-day record, its timesheet
                // and that timesheet's data UUID all exist; with no end-of-day record the grid
                // holds only DRS and checklist signatures.
                EndOfDayModel endOfDayModel = db.endOfDayDao().get(getCurrentEODID());
                if (endOfDayModel != null) {
                    TimesheetModel timesheetModel = db.timesheetDao().get(endOfDayModel.getTimesheetFK());
                    if (timesheetModel != null && timesheetModel.getDataUUID() != null) {
                        signatures.add(db.dataDao().getByUUID(timesheetModel.getDataUUID()));
                    }
                }
                return signatures;
            }

            @Override
            public void onPostExecute(List<DataModel> models) {
                adapter.setPictures(models);
            }
        }).execute();
    }
}
