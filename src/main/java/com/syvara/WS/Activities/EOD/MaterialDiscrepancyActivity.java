/*
 * Builds a material reconciliation table for the current end-of-day record and blocks saving while
 * any figure fails. refresh gathers headers in a fixed order: each vehicle's start-of-day stock,
 * each DRS of today's productive jobs, each vehicle's end-of-day stock, then Total. It also
 * collects the set of material IDs that any of them holds. It fills every header/material pair
 * through GetCell, keeps per-material running sums across the headers and checks each Total
 * against end-of-day stock. GetCell and refresh both set the shared error flag that the Save
 * button reads, a tapped cell opens its DRS or vehicle, and onResume rebuilds the table.
 */
package com.syvara.WS.Activities.EOD;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Activities.DRS.DRSMaterialsActivity;
import com.syvara.WS.Activities.Vehicles.VehicleActivity;
import com.syvara.WS.Pojos.DRSMaterialModel;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.Pojos.JobMobileModel;
import com.syvara.WS.Pojos.MaterialModel;
import com.syvara.WS.Pojos.VehicleMaterialModel;
import com.syvara.WS.Pojos.VehicleModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.MyAlertDialog;
import com.syvara.WS.Views.TableView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MaterialDiscrepancyActivity extends WSActivity
{
    private TableView tableView;
    /**
     * Reset at the start of each refresh and set by any invalid cell or failing Total; while it is
     * true, Save shows an error dialog instead of returning RESULT_OK.
     */
    private boolean error = false;
    /**
     * When true, materials are rows and headers are columns; when false the table is transposed.
     * It starts false, so the first build puts headers on rows.
     */
    private boolean orientation = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setTitle("Materials Discrepancy");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_discrepancy);
        tableView = findViewById(R.id.idTableView);


        findViewById(R.id.idSave).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if (error){
                    MyAlertDialog.Create(MaterialDiscrepancyActivity.this)
                            .setError(true)
                            .setCancelable(true)
                            .setText(R.string.material_error_discrepancy)
                            .show();
                }else{
                    // Only reached when the last refresh found no error, so the caller gets
                    // RESULT_OK only for a table whose cells and totals all passed.
                    MaterialDiscrepancyActivity.this.setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });

        findViewById(R.id.idRefresh).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Flips the layout and rebuilds from the database, so this also picks up any
                // changes made since the last build.
                orientation = !orientation;
                refresh(orientation);
            }
        });

        tableView.setListener(new TableView.Listener<Cell>() {
            @Override
            public void OnClickCell(Cell obj) {
                // DRS columns carry a drsID and vehicle columns a vehicleID; Total cells have
                // neither, so tapping them does nothing.
                if (obj.drsID > 0){
                   startActivity(DRSMaterialsActivity.GetIntent(getApplicationContext(), obj.drsID, obj.materialID));
                }
                else if (obj.vehicleID > 0)
                   startActivity(VehicleActivity.GetIntent(getApplicationContext(), obj.vehicleID, 2, obj.startOfDay, obj.materialID));
            }
        });
    }

    /**
     * Rebuilds the headers, the material list and every cell from the database, then hands the
     * grid to the TableView. The arithmetic is the same for both layouts; only the array index
     * order and which labels go to rows or columns differ.
     */
    public void refresh(boolean orientation)
    {
        error = false;
        List<HeaderCell> headerCells = new ArrayList<>();
        Set<Integer> materialFKs = new HashSet<>();

        // One start-of-day header per vehicle on the current end-of-day record; the true flag
        // marks start-of-day stock.
        List<VehicleModel> vehicleModels = db.drsVehicleDao().getAllVehiclesEOD(getCurrentEODID());
        for (VehicleModel v : vehicleModels)
        {
            headerCells.add(new HeaderCell(v.getVehiclePK(), true, "Start of day\n" + v.getVehicleName() + "\n" + v.getRegistrationNumber()));

            List<VehicleMaterialModel> vStart = db.vehicleMaterialDao().getAll(v.getVehiclePK(), getCurrentEODID(), true);
            for (VehicleMaterialModel vm : vStart)
                materialFKs.add(vm.getMaterialFK());
        }

        List<JobMobileModel> todayJobs = db.jobMobileDao().getTodayJobs(getCurrentEODID());
        for (JobMobileModel j : todayJobs)
        {
            // Non-productive jobs contribute no DRS columns, so their materials never enter the
            // balance.
            if (j.isNonProductive())
                continue;

            // Numbering restarts for each job, so two jobs each show a "DRS: 1".
            int i = 1;
            List<DRSModel> drsModels = db.drsDao().getAllNotHistoryCheckToSend(j.getJobMobilePK(), getCurrentEODID());
            for (DRSModel model : drsModels)
            {
                headerCells.add(new HeaderCell(model.getDRSPK(), "DRS: " + i++ +"\nJob: " + j.getJobCode()));
                List<DRSMaterialModel> drsMaterialModels = db.drsMaterialDao().getAll(model.getDRSPK());
                for (DRSMaterialModel ds : drsMaterialModels)
                    materialFKs.add(ds.getMaterialFK());
            }
        }

        // Vehicles are fetched again here so that the end-of-day columns come after all DRS
        // columns; the false flag selects end-of-day stock.
        for (VehicleModel v : db.drsVehicleDao().getAllVehiclesEOD(getCurrentEODID()))
        {
            headerCells.add(new HeaderCell(v.getVehiclePK(), false, "End of day\n" + v.getVehicleName() + "\n" + v.getRegistrationNumber()));
            List<VehicleMaterialModel> vStart = db.vehicleMaterialDao().getAll(v.getVehiclePK(), getCurrentEODID(),false);
            for (VehicleMaterialModel vm : vStart)
                materialFKs.add(vm.getMaterialFK());
        }

        {
            // Total goes last because the loops below walk the headers in order, and Total reads
            // sums that the earlier columns have built.
            HeaderCell headerCell = new HeaderCell("Total");
            headerCells.add(headerCell);
        }
        // Built from a HashSet, so each material appears once even if several vehicles or DRSs
        // hold it, and the row or column order is not sorted.
        List<Integer> materialIDs = new ArrayList<>(materialFKs);

        // Total = start-of-day stock minus DRS usage; it must not be negative and must match end-of-day stock
        if (orientation)
        {
            // Indexed [material][header], matching rows of material names and columns of header
            // labels.
            Cell[][] arr = new Cell[materialIDs.size()][headerCells.size()];
            String[] columns = new String[headerCells.size()];
            String[] rows = new String[materialIDs.size()];
            for (int i = 0; i < rows.length; i++)
            {
                int m = materialIDs.get(i);
                MaterialModel materialModel = db.materialsDao().get(m);
                rows[i] = materialModel.getMaterialName();
            }


            for (int i = 0; i < columns.length; i++)
            {
                HeaderCell c =headerCells.get(i);
                columns[i] = c.value;
            }

            // Per-material running balance: start-of-day stock is added and each DRS quantity
            // subtracted. For example, a start of 10 with two DRSs using 3 and 4 leaves 3 at
            // Total.
            HashMap<Integer, Integer> drsMaterials = new HashMap<>();
            // Per-material sum of end-of-day stock over all vehicles, compared with the balance at
            // Total.
            HashMap<Integer, Integer> vehicleMaterials = new HashMap<>();
            // Headers form the outer loop so that, by the time x reaches Total, every earlier
            // column has updated the sums for every material.
            for (int x = 0; x < headerCells.size(); x++) {
                for (int i = 0; i < materialIDs.size(); i++) {
                    int matID = materialIDs.get(i);
                    // GetCell may itself set error for an invalid stored entry; a pair with no
                    // stored entry gives quantity 0, so it only creates a zero entry in the sums.
                    Cell c = GetCell(matID, headerCells.get(x));

                    if (headerCells.get(x).DRSID != 0)
                    {
                        if (drsMaterials.get(matID) == null)
                            drsMaterials.put(matID, 0);

                        Integer value = drsMaterials.get(matID);
                        drsMaterials.put(matID, value - c.quantity);
                    }
                    else if (headerCells.get(x).vehicleID != 0)
                    {
                        if (c.startOfDay)
                        {
                            if (drsMaterials.get(matID) == null)
                                drsMaterials.put(matID, 0);

                            Integer value = drsMaterials.get(matID);
                            drsMaterials.put(matID, value + c.quantity);
                        }
                        else
                        {
                            if (vehicleMaterials.get(matID) == null)
                                vehicleMaterials.put(matID, 0);

                            Integer value = vehicleMaterials.get(matID);
                            vehicleMaterials.put(matID, value + c.quantity);
                        }
                    }
                    else
                    {
                        // The Total cell's text becomes the balance, replacing the empty value
                        // GetCell gave it.
                        c.value = String.valueOf(drsMaterials.get(matID));

                        // A negative balance means the DRSs used more than the vehicles started
                        // with; for example, a start of 10 with DRS usage of 12 shows -2.
                        if (drsMaterials.get(matID) < 0)
                        {
                            c.error = true;
                            error = true;
                        }
                        // A material with no end-of-day entry counts as 0 here. With a balance of
                        // 3 and end-of-day stock of 5, or none at all, the Total is marked as an
                        // error.
                        if (!Integer.valueOf(vehicleMaterials.containsKey(matID) ? vehicleMaterials.get(matID) : 0).equals(drsMaterials.get(matID)))
                        {
                            c.error = true;
                            error = true;
                        }
                    }

                    arr[i][x] = c;
                }
            }

            tableView.notifyDataChanged(arr, columns, rows);
        }
        else
        {
            // Transposed layout: indexed [header][material], with headers labelling the rows and
            // material names the columns.
            Cell[][] arr = new Cell[headerCells.size()][materialIDs.size()];
            String[] columns = new String[materialIDs.size()];
            String[] rows = new String[headerCells.size()];
            for (int i = 0; i < columns.length; i++)
            {
                int m = materialIDs.get(i);
                MaterialModel materialModel = db.materialsDao().get(m);
                columns[i] = materialModel.getMaterialName();
            }

            for (int i = 0; i < rows.length; i++)
            {
                HeaderCell c = headerCells.get(i);
                rows[i] = c.value;
            }

            HashMap<Integer, Integer> drsMaterials = new HashMap<>();
            HashMap<Integer, Integer> vehicleMaterials = new HashMap<>();
            for (int x = 0; x < headerCells.size(); x++)
            {
                for (int i = 0; i < materialIDs.size(); i++)
                {
                    int matID = materialIDs.get(i);
                    Cell c = GetCell(matID, headerCells.get(x));

                    if (headerCells.get(x).DRSID != 0)
                    {
                        if (drsMaterials.get(matID) == null)
                            drsMaterials.put(matID, 0);

                        Integer value = drsMaterials.get(matID);
                        drsMaterials.put(matID, value - c.quantity);
                    }
                    else if (headerCells.get(x).vehicleID != 0)
                    {
                        if (c.startOfDay)
                        {
                            if (drsMaterials.get(matID) == null)
                                drsMaterials.put(matID, 0);

                            Integer value = drsMaterials.get(matID);
                            drsMaterials.put(matID, value + c.quantity);
                        }
                        else
                        {
                            if (vehicleMaterials.get(matID) == null)
                                vehicleMaterials.put(matID, 0);

                            Integer value = vehicleMaterials.get(matID);
                            vehicleMaterials.put(matID, value + c.quantity);
                        }
                    }
                    else
                    {
                        c.value = String.valueOf(drsMaterials.get(matID));
                        if (drsMaterials.get(matID) < 0)
                        {
                            c.error = true;
                            error = true;
                        }
                        if (!Integer.valueOf(vehicleMaterials.containsKey(matID) ? vehicleMaterials.get(matID) : 0).equals(drsMaterials.get(matID)))
                        {
                            c.error = true;
                            error = true;
                        }
                    }

                    // Stored transposed relative to the other branch, at [header][material].
                    arr[x][i] = c;
                }
            }

            tableView.notifyDataChanged(arr, columns, rows);
        }

    }

    /**
     * Creates the cell for one material under one header. DRS headers are checked before vehicle
     * headers, since a header built for one kind leaves the other ID at 0. A Total header matches
     * neither and gets a blank Cell with quantity 0. When no stored row exists, the cell shows
     * empty text, quantity 0 and no error.
     */
    public Cell GetCell(int materialID, HeaderCell headerCell)
    {
        Cell c = new Cell();
        if (headerCell.DRSID != 0)
        {
            DRSMaterialModel drsMaterialModel = db.drsMaterialDao().get(headerCell.DRSID, materialID);

            MaterialModel materialModel = null;
            if (drsMaterialModel != null)
                materialModel = db.materialsDao().get(drsMaterialModel.getMaterialFK());

            // A missing DRS material gives empty text and quantity 0, so it adds nothing to the
            // running balance.
            c.value = drsMaterialModel != null ? "Quantity: " + drsMaterialModel.getQuantity() + "\nBatch No: " + drsMaterialModel.getBatchNo() : "";
            c.quantity = drsMaterialModel != null ? drsMaterialModel.getQuantity() : 0;
            c.batchNo = drsMaterialModel != null ? drsMaterialModel.getBatchNo() : "";
            // A batch number is required only where the material says so, and error needs a stored
            // row that fails isValid.
            c.error = drsMaterialModel != null && !c.isValid(materialModel.isBatchNoRequired());
            c.drsID = headerCell.DRSID;
            c.materialID = materialID;

            if (c.error)
                error = true;
        }
        else if (headerCell.vehicleID != 0)
        {
            // Looks up the stock for this vehicle and material, on the start or end side of the
            // day, for the current end-of-day record.
            VehicleMaterialModel vehicleMaterialModel = db.vehicleMaterialDao().get(headerCell.vehicleID, materialID, headerCell.startOfDay, getCurrentEODID());
            // The displayed figure is rounded while the quantity fed into the sums is cut to an
            // int, so 2.6 shows as 3 but counts as 2.
            c.value = vehicleMaterialModel != null ? "Quantity: " + Math.round(vehicleMaterialModel.getTruckQuantity()) : "";
            c.quantity = vehicleMaterialModel != null ? (int) vehicleMaterialModel.getTruckQuantity() : 0;
            // Vehicle stock never requires a batch number, so only a negative quantity makes it
            // invalid.
            c.error = vehicleMaterialModel != null && !c.isValid(false);
            c.materialID = materialID;
            c.vehicleID = headerCell.vehicleID;
            c.startOfDay = headerCell.startOfDay;

            if (c.error)
                error = true;
        }

        return  c;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Rebuilds on every return to the screen, so edits made in the DRS or vehicle screens
        // opened from a cell show up in the totals.
        refresh(orientation);
    }

    /**
     * One column or row of the table. Each header uses one constructor: DRSID is set for a DRS,
     * vehicleID with startOfDay for a vehicle, or only a label for Total. Unset IDs stay 0, which
     * refresh and GetCell treat as "not this kind".
     */
    private class HeaderCell
    {
        public String value;
        public int DRSID;
        public int vehicleID;
        public boolean startOfDay;
        public List<String> cellValues;

        public HeaderCell(String v)
        {
            this.value = v;
            cellValues = new ArrayList<>();
        }

        public HeaderCell(int ID,String v)
        {
            this.DRSID = ID;
            this.value = v;
        }

        public HeaderCell(int ID, boolean startOfDay, String v)
        {
            this.vehicleID = ID;
            this.value = v;
            this.startOfDay = startOfDay;
        }
    }

    /**
     * One table cell, carrying the numbers that refresh sums and the IDs that the click listener
     * navigates with.
     */
    private class Cell extends TableView.Cell
    {
        public int quantity;
        public String batchNo;
        public int drsID;
        public int vehicleID;
        public int materialID;
        public boolean startOfDay;

        /**
         * Valid when the quantity is not negative and, if required, a non-empty batch number is
         * present; a quantity of 0 passes.
         */
        public boolean isValid(boolean isBatchNoRequired)
        {
            if (quantity < 0)
                return false;

            if (isBatchNoRequired && (batchNo == null || batchNo.isEmpty()))
                return false;

            return true;
        }
    }


}
