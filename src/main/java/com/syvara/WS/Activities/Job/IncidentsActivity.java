/*
 * Presents all incidents as a list so the user can pick one, and returns the pick to the caller.
 * The list is reloaded through MyAsyncTask2 on each onResume. A tap sets RESULT_OK with the
 * incident's key and a JSON copy, then finishes.
 */
package com.syvara.WS.Activities.Job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Adapters.RecyclerViews.IncidentsAdapter;
import com.syvara.WS.Pojos.IncidentModel;
import com.syvara.WS.R;

import java.util.List;

public class IncidentsActivity extends WSActivity{

    private IncidentsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incidents);
        RecyclerView recyclerView = findViewById(R.id.idRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        adapter = new IncidentsAdapter(new IncidentsAdapter.OnClickListener() {
            @Override
            public void OnClick(IncidentModel accident) {
                Intent intent = new Intent();
                // "obj" carries the whole incident as JSON so the caller can rebuild it without a
                // database lookup; "ID" carries only its key.
                intent.putExtra("ID", accident.getIncidentPK());
                intent.putExtra("obj", new Gson().toJson(accident));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        new MyAsyncTask2<>(new MyAsyncTask2.Listener<List<IncidentModel>>()
        {
            @Override
            public List<IncidentModel> doInBackground() {
                // Fetches the full list of incidents, unfiltered, each time the screen resumes.
                return db.incidentsDao().getAll();
            }

            @Override
            public void onPostExecute(List<IncidentModel> obj)
            {
                adapter.setList(obj);
            }
        }).execute();
    }
}
