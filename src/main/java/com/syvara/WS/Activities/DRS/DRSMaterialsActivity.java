/*
 * Lets the user edit the materials recorded against one DRS record, identified by the "DRSID"
 * extra. Each time the activity resumes, a background task rebuilds the list by pairing every DRS
 * material row with its material and its stock location name. Adding goes through
 * MaterialActivity, which returns the full set of chosen material ids. Rows whose ids are no
 * longer chosen are deleted, and each newly chosen id becomes an unsaved model queued in
 * materialToAdd. The queued models are then shown one at a time in the details dialog, and each
 * submit or cancel pulls the next one through checkIfMaterialToAdd.
 */
package com.syvara.WS.Activities.DRS;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Activities.Job.MaterialActivity;
import com.syvara.WS.Adapters.RecyclerViews.DRSMaterialsAdapter;
import com.syvara.WS.Pojos.DRSMaterialModel;
import com.syvara.WS.Pojos.MaterialModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.MyAlertDialog;
import com.syvara.WS.Utils.Utils;
import com.syvara.WS.Views.SpinnerHW;
import com.syvara.WS.Views.TextEditHW;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DRSMaterialsActivity extends WSActivity {

    /**
     * Builds the launch intent for plain editing; onCreate finishes the activity unless the DRS id
     * is positive.
     */
    public static Intent GetIntent(Context packageContext, int drsID)
    {
        Intent intent = new Intent(packageContext, DRSMaterialsActivity.class);
        intent.putExtra("DRSID",drsID);
        return intent;
    }

    /**
     * Adds "materialID" so that onCreate opens the details dialog for that material on this DRS at
     * once; ids of 0 or less open nothing.
     */
    public static Intent GetIntent(Context packageContext, int drsID, int materialFK)
    {
        Intent intent = new Intent(packageContext, DRSMaterialsActivity.class);
        intent.putExtra("DRSID",drsID);
        intent.putExtra("materialID",materialFK);
        return intent;
    }

    /**
     * Read from the "isWorkflow" extra in onCreate, defaulting to false when the extra is absent.
     */
    private boolean isWorkflow;

    public static Intent GetIntent(Context packageContext,int drsID, boolean workflow)
    {
        Intent intent = new Intent(packageContext, DRSMaterialsActivity.class);
        intent.putExtra("DRSID",drsID);
        intent.putExtra("isWorkflow",workflow);
        return intent;
    }

    private int drsID;
    private DRSMaterialsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.materials));
        setContentView(R.layout.activity_drsmaterials);
        isWorkflow = getIntent().getBooleanExtra("isWorkflow",false);
        // A missing extra yields -1, which fails the positive-id check below.
        this.drsID = getIntent().getIntExtra("DRSID",-1);

        if(this.drsID <=0) { finish(); }

        RecyclerView recyclerView = findViewById(R.id.idRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        // Tapping a row edits it in place: the dialog receives the row position with
        // refresh=false, so a successful submit redraws only that row instead of reloading the
        // list.
        recyclerView.setAdapter(adapter = new DRSMaterialsAdapter(new DRSMaterialsAdapter.OnClickListener() {
            @Override
            public void OnClick(DRSMaterialsAdapter.Item model, int index) {
                createDialogDRSAdd(model.drsMaterialModel,index,false);
            }

            @Override
            public void OnDelete(final DRSMaterialsAdapter.Item model, final int index) {
                // Asks for confirmation, then deletes the row from the database and removes it
                // from the adapter by position, without a reload.
                MyAlertDialog.Create(DRSMaterialsActivity.this)
                        .setText("Do you want to remove this material?")
                        .setListener(new MyAlertDialog.DialogListener() {
                            @Override
                            public void onClickPositive() {
                                db.drsMaterialDao().delete(model.drsMaterialModel);
                                adapter.remove(index);
                            }

                            @Override
                            public void onClickNegative() {

                            }
                        }).show();
            }
        }));

        findViewById(R.id.idAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the material ids already on this DRS and the vehicle-material ids for
                // this DRS to the picker; request code 1 routes its result to onActivityResult.
                startActivityForResult(MaterialActivity.GetIntent(getApplicationContext(), db.drsMaterialDao().getAllIds(drsID), db.vehicleMaterialDao().getAllIdsForDRS(drsID)),1);
            }
        });

        findViewById(R.id.idSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isWorkflow) { }
                finish();
            }
        });

        // The default of 0 means no material is opened directly.
        int mat = getIntent().getIntExtra("materialID",0);
        if(mat>0)
        {
            // createDialogDRSAdd shows nothing if this lookup gives null; refresh=true makes a
            // submit reload the whole list, because this dialog is not tied to a row position.
            DRSMaterialModel m = db.drsMaterialDao().get(drsID,mat);
            createDialogDRSAdd(m,0,true);
        }
    }

    /**
     * Loads rows off the main thread and hands them to the adapter in onPostExecute. The location
     * name is read straight from the DAO result, so every stored row is expected to carry a stock
     * location that resolves.
     */
    private void refresh()
    {
        new MyAsyncTask2<>(new MyAsyncTask2.Listener<List<DRSMaterialsAdapter.Item>>() {

            @Override
            public List<DRSMaterialsAdapter.Item> doInBackground() {
                List<DRSMaterialsAdapter.Item> items = new ArrayList<>();
                for(DRSMaterialModel m : db.drsMaterialDao().getAll(drsID)) {
                    DRSMaterialsAdapter.Item i = new DRSMaterialsAdapter.Item();
                    i.drsMaterialModel = m;
                    i.materialModel = db.materialsDao().get(m.getMaterialFK());
                    i.location = db.stockLocationsDao().get(m.getStockLocationFK()).getStockLocationName();
                    items.add(i);
                }
                return items;
            }

            @Override
            public void onPostExecute(List<DRSMaterialsAdapter.Item> result) {
                adapter.setItems(result);
            }
        }).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here covers both the first display and the return from the material picker.
        refresh();
    }

    // Newly picked materials waiting for their details dialog, shown one at a time
    private List<DRSMaterialModel> materialToAdd = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 1 that carries an "ids" int array is handled;
        // any other return leaves the DRS materials unchanged.
        if(resultCode == RESULT_OK) {
            if(requestCode == 1) {
                if(data!=null && data.hasExtra("ids")) {
                    List<Integer> ids = Utils.ArrayToList(data.getIntArrayExtra("ids"));

                    // Syncs the DRS with the picker's selection. For example, if the DRS holds
                    // materials 3 and 5 and the picker returns [5, 7], then 3 is deleted, 5 is
                    // kept untouched, and 7 is queued as a new model with a fresh GUID. Nothing is
                    // stored for 7 until its dialog is submitted.
                    for (int i : db.drsMaterialDao().getAllIds(drsID)) {
                        if (!ids.contains(i)) {
                            db.drsMaterialDao().delete(drsID,i);
                        }
                    }

                    for (int i : ids) {
                        if(db.drsMaterialDao().get(drsID,i)==null) {
                            DRSMaterialModel m = new DRSMaterialModel();
                            m.setDRSMaterialGUID(UUID.randomUUID());
                            m.setDRSFK(drsID);
                            m.setMaterialFK(i);
                            materialToAdd.add(m);
                        }
                    }
                    // Opens the dialog for the first queued material; the rest follow as each
                    // dialog closes.
                    checkIfMaterialToAdd();
                }
            }
        }
    }

    /**
     * Shows the detail form for one DRS material, prefilled from the model and its material. A
     * valid submit writes the fields back into the same model and upserts it. The index argument
     * is used only when refresh is false.
     */
    private void createDialogDRSAdd(final DRSMaterialModel drsMaterialModel, final int index, final boolean refresh)
    {
        if(drsMaterialModel ==null) { return; }

        final MaterialModel materialModel = db.materialsDao().get(drsMaterialModel.getMaterialFK());

        final View view = getLayoutInflater().inflate(R.layout.dialog_drs_material,null);
        // Because the dialog is cancelable, back or an outside touch fires the cancel listener,
        // which moves on to the next queued material. A new material cancelled this way is never
        // saved.
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(true)
                .create();

        ((TextView)view.findViewById(R.id.idName)).setText(materialModel.getMaterialName());
        final TextEditHW batch = view.findViewById(R.id.idBatch);
        final TextEditHW quantity = view.findViewById(R.id.idQuantity);
        final TextEditHW nonStocked = view.findViewById(R.id.idNonStocked);
        final TextEditHW unit = view.findViewById(R.id.idUnit);
        final SpinnerHW location = view.findViewById(R.id.idLocation);
        final CheckBox batchNoReq = view.findViewById(R.id.idBatchReq);

        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                checkIfMaterialToAdd();
            }
        });

        // The spinner lists every stock location by name, and the model's current location is
        // selected by looking up that name.
        location.setArray(db.stockLocationsDao().getAllToString());
        unit.setText(materialModel.getUnit());
        if(drsMaterialModel.getStockLocationFK()!=null)
        {
            location.setSelected(db.stockLocationsDao().get(drsMaterialModel.getStockLocationFK()).getStockLocationName());
        }
        nonStocked.setText(drsMaterialModel.getNonStockedMaterial());
        batch.setText(drsMaterialModel.getBatchNo());
        quantity.setText(String.valueOf(drsMaterialModel.getQuantity()));
        batchNoReq.setChecked(!materialModel.isBatchNoRequired());
        batchNoReq.setEnabled(false);

        view.findViewById(R.id.idSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean error = false;

                // The quantity must be present and above zero, so for example "0" or "-2" both get
                // the required-field error.
                if(quantity.isEmpty() || Integer.valueOf(quantity.getText())<=0)
                {
                    error=true;
                    quantity.setError(getString(R.string.required_field));
                }

                // A batch number is demanded only when the material is flagged as needing one.
                if(batch.isEmpty() && materialModel.isBatchNoRequired())
                {
                    error=true;
                    batch.setError(getString(R.string.required_field));
                }

                if(!error)
                {
                    drsMaterialModel.setQuantity(Integer.valueOf(quantity.getText()));
                    // The chosen location name is mapped back to its primary key through the
                    // location DAO.
                    drsMaterialModel.setStockLocationFK(db.stockLocationsDao().get(location.getSelectedItem()).getStockLocationPK());
                    // A null non-stocked entry is saved as an empty string.
                    drsMaterialModel.setNonStockedMaterial(nonStocked.getText()!= null ? nonStocked.getText() : "");
                    drsMaterialModel.setBatchNo(batch.getText());
                    db.drsMaterialDao().insertOrUpdate(drsMaterialModel);

                    if(refresh)
                    {
                        refresh();
                    }
                    else
                    {
                        // The model object is already held by the adapter item, so notifying its
                        // position is enough to show the new values.
                        adapter.notifyItemChanged(index);
                    }
                    // dismiss() does not fire the cancel listener, so the queue is advanced
                    // explicitly on the next line.
                    alertDialog.dismiss();

                    checkIfMaterialToAdd();
                }
            }
        });

        alertDialog.show();
    }

    /**
     * Opens a dialog for the head of the queue and drops that entry. Since a dialog does not
     * block, only one is open at a time: with a queue of [7, 9], material 7's dialog opens first
     * and its submit or cancel opens 9. Editing an existing row also calls this on close, which
     * does nothing while the queue is empty.
     */
    private void checkIfMaterialToAdd()
    {
        if(!materialToAdd.isEmpty())
        {
            createDialogDRSAdd(materialToAdd.get(0),0,true);
            materialToAdd.remove(0);
        }
    }
}
