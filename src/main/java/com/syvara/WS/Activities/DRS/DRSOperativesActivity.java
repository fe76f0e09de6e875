/*
 * Manages the labour rows (operatives) recorded against one DRS record. Each time the activity
 * resumes, a background task reloads the list by pairing every DRS operative row with its
 * operative. Adding starts OperativesActivity with the DRS id. The single "ID" it returns becomes
 * a new, unsaved DRSOperativeModel, which opens in the same dialog used to edit existing rows.
 * That dialog falls back to the DRS's own start and finish times, derives hours and minutes from
 * them, upserts the row and reloads the list. Save returns RESULT_OK to the caller.
 */
package com.syvara.WS.Activities.DRS;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Activities.Job.OperativesActivity;
import com.syvara.WS.Adapters.RecyclerViews.DRSOperativesAdapter;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.Pojos.DRSOperativeModel;
import com.syvara.WS.Pojos.OperativeModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.MyAlertDialog;
import com.syvara.WS.Views.DatePickerHW;
import com.syvara.WS.Views.SpinnerHW;
import com.syvara.WS.Views.TextEditHW;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class DRSOperativesActivity extends WSActivity {

    /**
     * Builds the launch intent; onCreate finishes the activity unless the DRS id is positive.
     */
    public static Intent GetIntent(Context packageContext, int drsID)
    {
        Intent i = new Intent(packageContext, DRSOperativesActivity.class);
        i.putExtra("DRSID",drsID);
        return i;
    }

    /**
     * Also sets the "isNonProductiveDRS" flag, which onCreate reads into a field and which
     * otherwise defaults to false.
     */
    public static Intent GetIntent(Context packageContext, int drsID, boolean isNonProductiveDRS)
    {
        Intent i = new Intent(packageContext, DRSOperativesActivity.class);
        i.putExtra("DRSID",drsID);
        i.putExtra("isNonProductiveDRS",isNonProductiveDRS);
        return i;
    }

    private DRSOperativesAdapter adapter;
    private int drsID;
    private String filter = "";
    private boolean isNonProductiveDRS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.labour));
        setContentView(R.layout.activity_drs_operatives);
        this.isNonProductiveDRS = getIntent().getBooleanExtra("isNonProductiveDRS",false);
        this.drsID = getIntent().getIntExtra("DRSID",-1);

        if(this.drsID <=0) { finish(); }

        RecyclerView recyclerView = findViewById(R.id.idRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        // Edits and deletes both reload the whole list after the database changes, instead of
        // updating adapter positions.
        recyclerView.setAdapter(adapter = new DRSOperativesAdapter(new DRSOperativesAdapter.OnClickListener() {
            @Override
            public void OnClick(DRSOperativesAdapter.Item item) {
                
                    createDialogAdd(item.drsOperativeModel);
                
            }

            @Override
            public void OnDelete(DRSOperativesAdapter.Item item) {
                createDialogDelete(item.drsOperativeModel);
            }
        }));

        findViewById(R.id.idAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker receives this DRS id under the "drs" key; request code 1 routes its
                // result to onActivityResult.
                Intent intent = new Intent(getApplicationContext(), OperativesActivity.class);
                intent.putExtra("drs", drsID);
                startActivityForResult(intent, 1);
            }
        });

        findViewById(R.id.idSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each dialog has already saved its row, so Save only reports RESULT_OK and
                // closes.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Deletes the row only after the user confirms, then reloads the list.
     */
    private void createDialogDelete(final DRSOperativeModel drsOperativeModel)
    {
        MyAlertDialog.Create(this).setText(getString(R.string.delete_drs_operative)).setListener(new MyAlertDialog.DialogListener() {
            @Override
            public void onClickPositive() {
                db.drsOperativesDao().delete(drsOperativeModel);
                refresh();
            }

            @Override
            public void onClickNegative() {

            }
        }).show();
    }

    // Shows the given hours/minutes, or the start-to-finish span when both are zero
    private void FillHoursAndMin(int hours, int mins, Date start, Date finish, TextEditHW hoursTE, TextEditHW minutesTE) {


        // Explicit values take priority: stored hours 2 and minutes 30 are shown as they are. Only
        // when both are zero is the span computed from the dates. For example, 08:00 to 16:45
        // gives a duration of 8 h 45 min, so hours are 8 and minutes are 525 % 60 = 45. If either
        // date is null, both fields are left unchanged.
        if(hours == 0 && mins == 0) {

            if ( start != null && finish != null){

                Duration duration = Duration.between(start.toInstant(), finish.toInstant());
                long diffHours = duration.toHours();
                // toMinutes() is the total length in minutes, so the modulo keeps only what
                // remains after the whole hours.
                long diffMinutes = duration.toMinutes() % 60;

                hoursTE.setText(String.valueOf(diffHours));
                minutesTE.setText(String.valueOf(diffMinutes));
            }

        }
        else {
            hoursTE.setText(String.valueOf( hours));
            minutesTE.setText(String.valueOf(mins));
        }
    }

    /**
     * Serves both new and existing rows: the passed model is mutated in place and upserted on
     * submit, so a cancelled dialog leaves a new row unsaved.
     */
    private void createDialogAdd(final DRSOperativeModel drsOperativeModel)
    {
        final View view = getLayoutInflater().inflate(R.layout.dialog_create_operative,null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(true)
                .create();

        final DatePickerHW startTime = view.findViewById(R.id.idStartTime);
        final DatePickerHW finishTime = view.findViewById(R.id.idFinishTime);
        final TextEditHW hours = view.findViewById(R.id.idHours);
        final TextEditHW minutes = view.findViewById(R.id.idMinutes);
        final SpinnerHW labour = view.findViewById(R.id.idLabour);

        final OperativeModel operativeModel = db.operativesDao().get(drsOperativeModel.getOperativeFK());
        ((TextEditHW)view.findViewById(R.id.idName)).setText(operativeModel.toString());
        labour.setArray(db.labourVariationReasonDao().getAllToString());

        // A stored reason is either a key to a predefined reason, selected by its text, or free
        // text, shown through the spinner's "other" entry.
        if(drsOperativeModel.getLabourVariationReasonFK()!=null)
        {
            labour.setSelected(db.labourVariationReasonDao().get(drsOperativeModel.getLabourVariationReasonFK()).getReason());
        }
        else
        {
            labour.setOther(drsOperativeModel.getVariationReason());
        }

        // When the row has no times of its own, the DRS's start and finish are used, both for the
        // pickers and for the derived hours below.
        final DRSModel drsModel = db.drsDao().get(drsID);
        startTime.setDate(drsOperativeModel.getStartTime() != null? drsOperativeModel.getStartTime() : drsModel.getStartDateTime());
        finishTime.setDate(drsOperativeModel.getFinishTime() != null? drsOperativeModel.getFinishTime() : drsModel.getFinishDateTime());

        if(drsOperativeModel.getLabourVariationReasonFK()!=null)
        {
            labour.setSelected(db.labourVariationReasonDao().get(drsOperativeModel.getLabourVariationReasonFK()).getReason());
        }

        FillHoursAndMin(drsOperativeModel.getHours(),
                        drsOperativeModel.getMinutes(),
                        (drsOperativeModel.getStartTime() != null) ? drsOperativeModel.getStartTime() : drsModel.getStartDateTime(),
                        (drsOperativeModel.getFinishTime() != null) ? drsOperativeModel.getFinishTime() : drsModel.getFinishDateTime(),
                        hours,
                        minutes);

        // The listeners pass in the fields' current numbers. Once either field is non-zero, a date
        // change just rewrites the same values, and the span is recomputed only while both fields
        // read zero.
        startTime.setOnDateChange(date -> FillHoursAndMin(hours.getNumber(),
                                                            minutes.getNumber(),
                                                            startTime.getDate(),
                                                            finishTime.getDate(),
                                                            hours,
                                                            minutes));
        finishTime.setOnDateChange(date -> FillHoursAndMin(hours.getNumber(),
                                                            minutes.getNumber(),
                                                            startTime.getDate(),
                                                            finishTime.getDate(),
                                                            hours,
                                                            minutes));

        view.findViewById(R.id.idSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hours and minutes are saved as typed or derived, separately from the dates, with
                // no check that they match the span.
                drsOperativeModel.setHours(hours.getNumber());
                drsOperativeModel.setMinutes(minutes.getNumber());
                drsOperativeModel.setStartTime(startTime.getDate());
                drsOperativeModel.setFinishTime(finishTime.getDate());

                // There are three outcomes: no selection clears both reason fields; "other" stores
                // the free text and clears the key; a listed reason stores its key, found by its
                // text, and clears the free text. At most one of the two is ever set.
                if(!labour.isNothingSelected())
                {
                    if(labour.isOtherSelected())
                    {
                        drsOperativeModel.setLabourVariationReasonFK(null);
                        drsOperativeModel.setVariationReason(labour.getSelectedItem());
                    }
                    else
                    {
                        drsOperativeModel.setLabourVariationReasonFK(db.labourVariationReasonDao().get(labour.getSelectedItem()).getLabourVariationReasonPK());
                        drsOperativeModel.setVariationReason(null);
                    }
                }
                else
                {
                    drsOperativeModel.setLabourVariationReasonFK(null);
                    drsOperativeModel.setVariationReason(null);
                }

                db.drsOperativesDao().insertOrUpdate(drsOperativeModel);
                alertDialog.dismiss();
                // The list is reloaded so that a newly added row appears.
                refresh();
            }
        });

        alertDialog.show();
    }

    private void refresh()
    {
        // The rows are built off the main thread and passed to the adapter in onPostExecute.
        new WSActivity.MyAsyncTask2<>(new WSActivity.MyAsyncTask2.Listener<List<DRSOperativesAdapter.Item>>() {
            @Override
            public List<DRSOperativesAdapter.Item> doInBackground() {
                List<DRSOperativesAdapter.Item> items = new ArrayList<>();
                for(DRSOperativeModel m : db.drsOperativesDao().getAll(drsID)) {
                    DRSOperativesAdapter.Item item = new DRSOperativesAdapter.Item();
                    item.drsOperativeModel = m;
                    item.operativeModel = db.operativesDao().get(m.getOperativeFK());
                    items.add(item);
                }
                return items;
            }

            @Override
            public void onPostExecute(List<DRSOperativesAdapter.Item> items) {
                adapter.setList(items);
            }
        }).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A row is created only for request code 1 with RESULT_OK and an "ID" extra; it gets a
        // fresh GUID and is saved only if its dialog is submitted.
        if(requestCode == 1  && resultCode == RESULT_OK) {
            if (data != null)
            {
                if(data.hasExtra("ID"))
                {
                    DRSOperativeModel m = new DRSOperativeModel();
                    m.setDRSOperativeGUID(UUID.randomUUID());
                    m.setOperativeFK(data.getIntExtra("ID",0));
                    m.setDRSFK(drsID);
                    createDialogAdd(m);
                }
            }
        }
    }
}
