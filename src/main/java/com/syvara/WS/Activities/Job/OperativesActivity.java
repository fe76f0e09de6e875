/*
 * Shows operatives for the user to choose one, limited to those linked to the drs ID from the
 * intent when that ID is positive, and narrowed by a search box. Each refresh builds the list in a
 * MyAsyncTask2 and passes it to the adapter. onResume shows the progress bar and starts a load.
 * Tapping a row returns its PK and display text with RESULT_OK and finishes.
 */
package com.syvara.WS.Activities.Job;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Adapters.RecyclerViews.OperativesAdapter;
import com.syvara.WS.Pojos.OperativeModel;
import com.syvara.WS.R;

import java.util.List;

public class OperativesActivity extends WSActivity {

    private OperativesAdapter adapter;
    private View progressBar;
    private int drsID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.labour);

        // Defaults to -1 when the extra is absent; refresh restricts the list only when the value
        // is above 0, so a missing or non-positive ID lists every operative.
        drsID = getIntent().getIntExtra("drs", -1);

        setContentView(R.layout.activity_operatives);

        progressBar = findViewById(R.id.progress);

        RecyclerView recyclerView = findViewById(R.id.idRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL));
        // The caller receives the operative's PK under "ID" and its toString() text under "Name".
        recyclerView.setAdapter(adapter = new OperativesAdapter(new OperativesAdapter.OnClickListener() {
            @Override
            public void OnClick(OperativeModel model) {
                Intent intent = new Intent();
                intent.putExtra("ID", model.getOperativePK());
                intent.putExtra("Name", model.toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        }));

        ((SearchView) findViewById(R.id.idSearchView)).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submit and every text change both reload the list with the current text;
                // returning false leaves the default SearchView handling in place.
                filter = s;
                refresh();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                filter = s;
                refresh();
                return false;
            }
        });
    }

    /**
     * Starts empty, so the load from onResume passes "" as the filter.
     */
    private String filter = "";

    /**
     * doInBackground builds the list and onPostExecute hides the progress bar and hands the list
     * to the adapter; each search starts a new task.
     */
    private void refresh() {
        new MyAsyncTask2<>(new MyAsyncTask2.Listener<List<OperativeModel>>() {
            @Override
            public List<OperativeModel> doInBackground() {
                if (drsID > 0) {
                    // Gets the IDs of operatives linked to this drs record and filters only within
                    // them.
                    List<Integer> ids = db.drsOperativesDao().getAllIDs(drsID);
                    return db.operativesDao().getAll(filter, ids);
                }
                return db.operativesDao().getAll(filter);
            }

            @Override
            public void onPostExecute(List<OperativeModel> operativeModels) {
                progressBar.setVisibility(View.GONE);
                adapter.setList(operativeModels);
            }
        }).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The progress bar is shown only here, so searches reload without showing it again.
        progressBar.setVisibility(View.VISIBLE);
        refresh();
    }
}
