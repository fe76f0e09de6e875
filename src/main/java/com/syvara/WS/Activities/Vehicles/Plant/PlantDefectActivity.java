/*
 * Records a defect checklist for one plant item on a vehicle, for either the start or the end of
 * the current end-of-day record. onCreate loads the plant's day record and any stored check. When
 * no check is stored it builds an unsaved one in memory, then refresh fills the list with one row
 * per checklist entry plus any stored free-text "Other" defects. The Other button opens addOther
 * to append free-text rows. Done runs save, which needs every row answered before it writes the
 * check, its defect rows and the usage hours.
 */
package com.syvara.WS.Activities.Vehicles.Plant;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Adapters.RecyclerViews.PlantDefectAdapter;
import com.syvara.WS.Pojos.DRSPlantModel;
import com.syvara.WS.Pojos.PlantDefectChecklistCheckModel;
import com.syvara.WS.Pojos.PlantDefectChecklistDefectModel;
import com.syvara.WS.Pojos.PlantDefectChecklistModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.MyAlertDialog;
import com.syvara.WS.Views.TextEditHW;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class PlantDefectActivity extends WSActivity
{
    /**
     * Shows the usage hours as whole-number text; save writes the text back to the plant record
     * only when it is not empty.
     */
    private TextEditHW usageHours;
    private PlantDefectAdapter adapter;
    /**
     * The check every defect row points to through its foreign key; when nothing was stored it
     * stays unwritten until save inserts it.
     */
    private PlantDefectChecklistCheckModel plantDefectChecklistCheckModel;
    /**
     * Picks which of the two checks for the day is edited; read from the launch extra, defaulting
     * to true.
     */
    private boolean startOfDay;
    private DRSPlantModel drsPlantModel;

    /**
     * onCreate reads these same three extra keys, so a key renamed here must be renamed there too.
     */
    public static Intent GetIntent(Context context, int vehicleID, int plantID, boolean startOfDay)
    {
        Intent intent = new Intent(context, PlantDefectActivity.class);
        intent.putExtra("vehicleID", vehicleID);
        intent.putExtra("plantID", plantID);
        intent.putExtra("startOfDay", startOfDay);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitle(R.string.defects);
        setContentView(R.layout.activity_plant_checklist);

        // Missing extras fall back to -1 for both ids.
        int plantID = getIntent().getIntExtra("plantID", -1);
        int vehicleID = getIntent().getIntExtra("vehicleID", -1);
        startOfDay = getIntent().getBooleanExtra("startOfDay",true);
        drsPlantModel = db.drsPlantDao().get(getCurrentEODID(), vehicleID, plantID);
        // A check is looked up by day record, vehicle, plant and start/end flag; when none exists
        // a new one is built below but is not written until save.
        plantDefectChecklistCheckModel = db.plantDefectChecklistCheckDao().get(getCurrentEODID(), vehicleID, plantID, startOfDay);
        if(plantDefectChecklistCheckModel == null)
        {
            plantDefectChecklistCheckModel = new PlantDefectChecklistCheckModel();
            plantDefectChecklistCheckModel.setPlantDefectChecklistDate(new Date());
            plantDefectChecklistCheckModel.setEndOfDayFK(getCurrentEODID());
            plantDefectChecklistCheckModel.setPlantFK(plantID);
            plantDefectChecklistCheckModel.setVehicleFK(vehicleID);
            plantDefectChecklistCheckModel.setPlantDefectChecklistCheckGUID(UUID.randomUUID());
            plantDefectChecklistCheckModel.setStartOfDay(startOfDay);
        }
        // Without the plant's day record there is nothing to show or update, so the screen closes
        // before any view is bound.
        if(drsPlantModel == null)
        {
            finish();
            return;
        }

        usageHours = findViewById(R.id.idUsageHours);
        // The stored hours are cast to int before display, so the field always starts with a whole
        // number.
        usageHours.setText(String.valueOf((int)drsPlantModel.getUseageHours()));

        RecyclerView recyclerView = findViewById(R.id.idRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter = new PlantDefectAdapter());

        findViewById(R.id.idOther).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // -1 is the same "no stored row" id that refresh uses, so addOther starts an
                // empty, new entry.
                addOther(-1);
            }
        });
        findViewById(R.id.idDone).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // A false result after validation means rows were flagged with validationFail, so
                // the list is redrawn to show them; a failed check write shows its own dialog
                // instead.
                if(save())
                    finish();
                else
                    adapter.notifyDataSetChanged();
            }
        });

        refresh();
    }

    /**
     * Validates, then writes in a fixed order: the check first, because every defect row needs its
     * key as a foreign key, then one defect row per list item, then the usage hours. Returns false
     * with nothing written when any row lacks an answer. It also returns false, after an error
     * dialog, when the check write gives no positive key.
     */
    private boolean save()
    {
        boolean error = false;
        // Every row is visited before returning, so all unanswered rows are flagged at once rather
        // than only the first.
        for(PlantDefectAdapter.Item item : adapter.getList())
        {
            if(item.answer == null)
            {
                error = true;
                item.validationFail = true;
            }
        }
        if(error)
            return false;

        int plantDefectChecklistCheckPK = (int)db.plantDefectChecklistCheckDao().insertOrUpdate(plantDefectChecklistCheckModel);
        // A result of 0 or less counts as failure, and no defect rows are written then.
        if(plantDefectChecklistCheckPK <= 0)
        {
            MyAlertDialog.Create(this).setError(true).setText(R.string.error_occurred).setCancelable(true).show();
            return false;
        }

        for(PlantDefectAdapter.Item item : adapter.getList())
        {
            // When nothing stored matches item.defectID, a new model with a fresh GUID is made;
            // otherwise the stored row is updated in place.
            PlantDefectChecklistDefectModel plantDefectChecklistDefectModel = db.plantDefectChecklistDefectDao().get(item.defectID);
            if(plantDefectChecklistDefectModel == null)
            {
                plantDefectChecklistDefectModel = new PlantDefectChecklistDefectModel();
                plantDefectChecklistDefectModel.setPlantDefectChecklistDefectGUID(UUID.randomUUID());
            }
            plantDefectChecklistDefectModel.setPlantDefectChecklistCheckFK(plantDefectChecklistCheckPK);
            plantDefectChecklistDefectModel.setAnswer(item.answer);
            // Free-text rows carry their text and no checklist entry; checklist rows carry the
            // checklist entry's key instead.
            if(item.isOther)
                plantDefectChecklistDefectModel.setPlantDefectOther(item.description);
            else
                plantDefectChecklistDefectModel.setPlantDefectChecklistFK(item.checkID);
            // The returned id is kept on the item, so later lookups by defectID find this stored
            // row.
            item.defectID = db.plantDefectChecklistDefectDao().insertOrUpdate(plantDefectChecklistDefectModel);
        }

        // An empty field leaves the stored hours unchanged; otherwise the text is parsed as an
        // integer.
        if(!usageHours.getText().isEmpty())
            drsPlantModel.setUseageHours(Integer.valueOf(usageHours.getText()));
        db.drsPlantDao().update(drsPlantModel);

        return true;
    }

    /**
     * Shows a one-field dialog for a free-text defect, prefilled when defectID matches a stored
     * row; the caller in onCreate passes -1. On Save a new model is built only when no stored row
     * matches. The resulting list row has no answer, so save turns Done away until the user
     * answers it.
     */
    private void addOther(final int defectID)
    {
        View view = getLayoutInflater().inflate(R.layout.dialog_edit_text, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(true)
                .create();
        final TextEditHW other = view.findViewById(R.id.idDialogOther);

        PlantDefectChecklistDefectModel plantDefectChecklistDefectModel = db.plantDefectChecklistDefectDao().get(defectID);
        if(plantDefectChecklistDefectModel != null)
            other.setText(plantDefectChecklistDefectModel.getPlantDefectOther());

        view.findViewById(R.id.idDialogSave).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                PlantDefectChecklistDefectModel plantDefectChecklistDefectModel = db.plantDefectChecklistDefectDao().get(defectID);
                if(plantDefectChecklistDefectModel == null)
                {
                    plantDefectChecklistDefectModel = new PlantDefectChecklistDefectModel();
                    plantDefectChecklistDefectModel.setPlantDefectChecklistDefectGUID(UUID.randomUUID());
                    plantDefectChecklistDefectModel.setPlantDefectChecklistCheckFK(plantDefectChecklistCheckModel.getPlantDefectChecklistCheckPK());
                    plantDefectChecklistDefectModel.setPlantDefectOther(other.getText());
                }
                // While the check is unsaved, the row is only listed and Done writes it. Otherwise
                // the list only gains a row when the write returns a positive id. The dialog
                // closes either way.
                boolean unsavedCheck = plantDefectChecklistCheckModel.getPlantDefectChecklistCheckPK() <= 0;
                if(unsavedCheck || db.plantDefectChecklistDefectDao().insertOrUpdate(plantDefectChecklistDefectModel) > 0){
                    PlantDefectAdapter.Item item = new PlantDefectAdapter.Item();
                    item.title = "Other";
                    item.description = plantDefectChecklistDefectModel.getPlantDefectOther();
                    // -1 marks the row as not stored, so save later creates it under the check's
                    // key once the check exists.
                    item.defectID = unsavedCheck ? -1 : plantDefectChecklistDefectModel.getPlantDefectChecklistDefectPK();
                    item.checkID = -1;
                    item.answer = null;
                    item.isOther = true;
                    adapter.insert(item);
                }
                alertDialog.dismiss();

            }
        });

        alertDialog.show();
    }

    /**
     * Rebuilds the whole list from the database. It adds one row per checklist entry for this
     * plant, each matched to any stored answer for this check, and then the stored free-text rows,
     * before replacing the adapter's list.
     */
    private void refresh()
    {
        List<PlantDefectAdapter.Item> list = new ArrayList<>();
        for(PlantDefectChecklistModel model : db.plantDefectChecklistDao().getAll(drsPlantModel.getPlantFK()))
        {
            PlantDefectAdapter.Item item = new PlantDefectAdapter.Item();
            item.title = model.getDefect();
            item.description = model.getDefectDescription();
            PlantDefectChecklistDefectModel plantDefectChecklistDefectModel = db.plantDefectChecklistDefectDao().get(plantDefectChecklistCheckModel.getPlantDefectChecklistCheckPK(), model.getPlantDefectChecklistPK());
            // With no stored answer the row gets defectID -1 and a null answer, so save will
            // require the user to answer it.
            item.defectID = plantDefectChecklistDefectModel == null?-1:plantDefectChecklistDefectModel.getPlantDefectChecklistDefectPK();
            item.checkID = model.getPlantDefectChecklistPK();
            item.answer = plantDefectChecklistDefectModel == null?null:plantDefectChecklistDefectModel.getAnswer();
            list.add(item);
        }
        // Free-text "Other" defects recorded against this check
        for(PlantDefectChecklistDefectModel model : db.plantDefectChecklistDefectDao().getAllOtherReason(plantDefectChecklistCheckModel.getPlantDefectChecklistCheckPK()))
        {
            // Blank free-text rows are skipped, so they never appear in the list and save never
            // rewrites them.
            if(model.getPlantDefectOther() == null || model.getPlantDefectOther().isEmpty())
                continue;
            PlantDefectAdapter.Item item = new PlantDefectAdapter.Item();
            item.title = "Other";
            item.description = model.getPlantDefectOther();
            item.defectID = model.getPlantDefectChecklistDefectPK();
            item.checkID = -1;
            item.answer = model.getAnswer();
            item.isOther = true;
            list.add(item);
        }
        adapter.setList(list);

    }
}
