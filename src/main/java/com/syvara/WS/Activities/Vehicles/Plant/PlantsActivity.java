/*
 * Lets the user pick plants by toggling rows, starting from the plant ids passed in and returning
 * the final selection to the caller. The selected ids live in idsAdded: the add callback edits it,
 * and refresh reads it to tick rows. refresh runs on every resume, loads all plants through
 * MyAsyncTask2 and fills the adapter when done. Save returns the ids as an int array under "ids"
 * with RESULT_OK and closes the screen.
 */
package com.syvara.WS.Activities.Vehicles.Plant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Adapters.RecyclerViews.PlantAdapter;
import com.syvara.WS.Pojos.PlantModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PlantsActivity extends WSActivity
{
    PlantAdapter adapter;

    /**
     * Selected plant keys, seeded from the "plantsAdded" extra in onCreate, which runs before
     * onResume triggers the first refresh.
     */
    List<Integer> idsAdded;
    /**
     * The caller's current selection goes in under "plantsAdded", and save hands the result back
     * under "ids".
     */
    public static Intent GetIntent(Context context, int[] plantsAdded)
    {
        Intent intent = new Intent(context, PlantsActivity.class);
        intent.putExtra("plantsAdded", plantsAdded);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitle(R.string.plants);
        setContentView(R.layout.activity_plants);
        idsAdded = Utils.ArrayToList(getIntent().getIntArrayExtra("plantsAdded"));
        RecyclerView recyclerView = findViewById(R.id.idRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter = new PlantAdapter(new PlantAdapter.OnClickListener()
        {
            @Override
            public void OnAdd(PlantAdapter.Item item, int position)
            {
                // The row's checked flag decides the direction, so a plant id is added when the
                // row is ticked and removed when it is unticked.
                if(item.isChecked)
                {
                    // The Integer cast selects List.remove(Object); without it the int would be
                    // taken as an index and remove the wrong element or throw.
                    idsAdded.remove((Integer)item.plantModel.getPlantPK());
                    item.isChecked = false;
                }
                else
                {
                    idsAdded.add(item.plantModel.getPlantPK());
                    item.isChecked = true;
                }
                // Only this row is redrawn, since only its tick changed.
                adapter.notifyItemChanged(position);
            }

            @Override
            public void OnClick(PlantModel plantModel)
            {

            }

            @Override
            public void OnDelete(PlantModel model, int pos)
            {
            }
        }));

        findViewById(R.id.idSave).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                save();
            }
        });
    }

    /**
     * The selection goes back to the caller in the same int[] form it was passed in.
     */
    void save()
    {
        Intent intent = new Intent();
        intent.putExtra("ids", Utils.listToArray(idsAdded));
        setResult(RESULT_OK, intent);
        finish();
    }

    void refresh()
    {
        new MyAsyncTask2<>(new MyAsyncTask2.Listener<List<PlantAdapter.Item>>()
        {
            @Override
            public List<PlantAdapter.Item> doInBackground()
            {
                List<PlantAdapter.Item> list = new ArrayList<>();
                for(PlantModel plantModel : db.plantsDao().getAll())
                {
                    PlantAdapter.Item item = new PlantAdapter.Item();
                    item.plantModel = plantModel;
                    // The tick comes from idsAdded as it stands when the task runs; for example,
                    // plant 7 is ticked if 7 is in the list.
                    item.isChecked = idsAdded.contains(plantModel.getPlantPK());
                    list.add(item);
                }
                return list;
            }

            @Override
            public void onPostExecute(List<PlantAdapter.Item> result)
            {
                adapter.setList(result);
            }
        }).execute();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloads on every resume, which also gives the first display after onCreate.
        refresh();
    }
}
