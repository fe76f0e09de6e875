/*
 * Lists the incident reports recorded for the current job and lets the user add, edit or delete
 * them. Adding opens IncidentsActivity for a result. The chosen incident comes back as JSON in
 * onActivityResult and becomes a new, unsaved report, shown in the same edit dialog used when
 * tapping an existing row. Submitting the dialog saves the report with the current end-of-day
 * record's timesheet attached. Each successful save or delete, and every onResume, calls Refresh
 * to reload the list; database work sits in MyAsyncTask2 listeners, whose onPostExecute updates
 * the adapter or closes the dialog.
 */
package com.syvara.WS.Activities.Job;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Adapters.RecyclerViews.IncidentsReportAdapter;
import com.syvara.WS.Core.Logger;
import com.syvara.WS.Pojos.EndOfDayModel;
import com.syvara.WS.Pojos.IncidentModel;
import com.syvara.WS.Pojos.IncidentReportModel;
import com.syvara.WS.Pojos.TimesheetModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.MyAlertDialog;
import com.syvara.WS.Views.DatePickerHW;
import com.syvara.WS.Views.TextEditHW;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class IncidentReportActivity extends WSActivity
{
    /**
     * Receives the list of items built by each Refresh.
     */
    private IncidentsReportAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_incident);
        RecyclerView recyclerView = findViewById(R.id.idRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        adapter = new IncidentsReportAdapter(new IncidentsReportAdapter.OnClickListener()
        {
            @Override
            public void OnClick(final IncidentsReportAdapter.Item item)
            {
                // Opens the edit dialog on the stored report, with its incident if one was found.
                createDialog(item.incidentReportModel, item.incidentModel);
            }

            @Override
            public void OnDelete(final IncidentsReportAdapter.Item item)
            {
                MyAlertDialog.Create(IncidentReportActivity.this)
                        .setText("Do you want to remove this incident?")
                        .setListener(new MyAlertDialog.DialogListener() {
                            @Override
                            public void onClickPositive() {

                                // Runs only after the user confirms. The list is refreshed only
                                // when the delete reports at least one removed row; a failure is
                                // logged and the list is left as it was.
                                new MyAsyncTask2<>(new MyAsyncTask2.Listener<Boolean>() {
                                    @Override
                                    public Boolean doInBackground() {
                                        try {
                                            int delete = db.incidentReportDao().delete(item.incidentReportModel);
                                            return delete > 0;
                                        } catch (Exception e) {
                                            Logger.Log(e, getApplicationContext());
                                            return false;
                                        }
                                    }

                                    @Override
                                    public void onPostExecute(Boolean obj) {
                                        if (obj)
                                        {
                                            Refresh();
                                        }
                                    }
                                }).execute();
                            }

                            @Override
                            public void onClickNegative() {

                            }
                        }).show();
            }
        });

        findViewById(R.id.idAdd).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Request code 1001 is matched in onActivityResult to pick up the chosen incident.
                startActivityForResult(new Intent(IncidentReportActivity.this, IncidentsActivity.class), 1001);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows an edit dialog for a report, whether new or stored. A null report does nothing, and a
     * null incident means a free-text report whose name label shows the stored free text. The
     * dialog stays open until a save succeeds.
     */
    private void createDialog(final IncidentReportModel incidentReportModel, final IncidentModel incident)
    {
        if (incidentReportModel == null)
            return;

        View view = getLayoutInflater().inflate(R.layout.dialog_incident, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(view).setCancelable(true).create();

        ((TextView) view.findViewById(R.id.idName)).setText(incident != null ? incident.getIncendent() : incidentReportModel.getOtherIncident());
        final DatePickerHW date = view.findViewById(R.id.idDate);
        final TextEditHW other = view.findViewById(R.id.idOther);
        // The free-text field appears only for the incident named "Other" or a report without an
        // incident, and only then is it required at submit.
        final boolean isOther = incident == null || incident.getIncendent().equals("Other");
        other.setVisibility(isOther ? View.VISIBLE : View.GONE);
        // The free text and date are loaded even when the field is hidden, so saving writes the
        // existing free text back unchanged.
        other.setText(incidentReportModel.getOtherIncident());
        date.setDate(incidentReportModel.getIncidentDate());

        view.findViewById(R.id.idSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All checks run before returning, so every empty required field shows its error
                // at once.
                boolean valid = true;
                if (date.isEmpty())
                {
                    date.setError(getString(R.string.required_field));
                    valid = false;
                }
                if (isOther && other.isEmpty())
                {
                    other.setError(getString(R.string.required_field));
                    valid = false;
                }
                if (!valid)
                    return;

                new MyAsyncTask2<>(new MyAsyncTask2.Listener<Boolean>()
                {
                    @Override
                    public Boolean doInBackground()
                    {
                        try
                        {
                            // The report is tied to the timesheet of the current end-of-day
                            // record. If either is missing, nothing is saved and, because false is
                            // returned, the dialog stays open with no message.
                            EndOfDayModel endOfDayModel = db.endOfDayDao().get(getCurrentEODID());
                            if (endOfDayModel == null)
                                return false;

                            TimesheetModel timesheetModel = db.timesheetDao().get(endOfDayModel.getTimesheetFK());
                            if (timesheetModel == null)
                                return false;

                            incidentReportModel.setTimesheetFK(timesheetModel.getTimesheetPK());
                            // A GUID is created only when the report has none, so an edited report
                            // keeps its identifier.
                            if (incidentReportModel.getIncidentReportGUID() == null)
                                incidentReportModel.setIncidentReportGUID(UUID.randomUUID());
                            incidentReportModel.setIncidentDate(date.getDate());
                            incidentReportModel.setOtherIncident(other.getText());
                            // The inherited jobId is the same key Refresh uses to load reports, so
                            // the saved report appears in the list.
                            incidentReportModel.jobID = jobId;
                            db.incidentReportDao().insertOrUpdate(incidentReportModel);
                            return true;
                        }
                        catch (Exception e)
                        {
                            Logger.Log(e, getApplicationContext());
                            return false;
                        }
                    }

                    @Override
                    public void onPostExecute(Boolean obj) {
                        if (obj)
                        {
                            // Closed only on a successful save, so a failed save leaves the user's
                            // input in place.
                            alertDialog.dismiss();
                            Refresh();
                        }
                    }
                }).execute();
            }
        });

        alertDialog.show();
    }

    /**
     * Loads every report for jobId and pairs each with its incident when it has an incident key.
     * The adapter gets items named after the incident or, failing that, the free text. A database
     * error is logged and returns null, leaving the current list as shown.
     */
    private void Refresh()
    {
        new MyAsyncTask2<>(new MyAsyncTask2.Listener<List<Pair<IncidentReportModel, IncidentModel>>>()
        {
            @Override
            public List<Pair<IncidentReportModel, IncidentModel>> doInBackground()
            {
                try
                {
                    List<Pair<IncidentReportModel, IncidentModel>> ret = new ArrayList<>();
                    List<IncidentReportModel> models = db.incidentReportDao().getAll(jobId);

                    for (IncidentReportModel model : models)
                    {
                        if (model.getIncidentFK() != null)
                        {
                            IncidentModel inc =db.incidentsDao().get(model.getIncidentFK());
                            ret.add(new Pair<>(model, inc));
                        }
                        else
                            ret.add(new Pair<IncidentReportModel, IncidentModel>(model, null));
                    }

                    return ret;
                }
                catch (Exception e)
                {
                    Logger.Log(e, getApplicationContext());
                    return null;
                }
            }

            @Override
            public void onPostExecute(List<Pair<IncidentReportModel, IncidentModel>> obj)
            {
                if (obj == null)
                    return;

                List<IncidentsReportAdapter.Item> list = new ArrayList<>();

                for (Pair<IncidentReportModel, IncidentModel> model : obj)
                {
                    IncidentReportModel incidentReportModel = model.first;
                    IncidentModel incidentModel = model.second;

                    IncidentsReportAdapter.Item item = new IncidentsReportAdapter.Item();
                    item.date = incidentReportModel.getIncidentDate();
                    item.incidentReportModel = incidentReportModel;
                    item.incidentModel = incidentModel;
                    // The free text is also used when the key is set but the incident lookup found
                    // nothing.
                    if (incidentReportModel.getIncidentFK() == null || incidentModel == null)
                        item.name = incidentReportModel.getOtherIncident();
                    else
                        item.name = incidentModel.getIncendent();
                    list.add(item);
                }

                adapter.setList(list);
            }
        }).execute();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloads each time the screen returns, including after the incident picker closes.
        Refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed pick from the Add button's request is handled; a cancelled picker
        // leaves nothing to do.
        if (resultCode == RESULT_OK && requestCode == 1001)
        {
            if (data != null && data.hasExtra("obj"))
            {
                // The extra holds the incident serialised by IncidentsActivity. The new report
                // gets only its key here, and the rest is filled when the dialog is submitted.
                IncidentModel incidentModel = new Gson().fromJson(data.getStringExtra("obj"), IncidentModel.class);
                IncidentReportModel incidentReportModel = new IncidentReportModel();
                incidentReportModel.setIncidentFK(incidentModel.getIncidentPK());

                createDialog(incidentReportModel, incidentModel);
            }
        }
    }
}
