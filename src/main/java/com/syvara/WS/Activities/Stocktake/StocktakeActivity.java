/*
 * Shows every stocktake with its description, depot and vehicle. From here the user can edit a
 * stocktake, manage its materials or create a new one. Both child screens receive the stocktake's
 * primary key. The submit button starts the service manager's stocktake synchronisation and shows
 * a loading indicator until the listener reports success or failure.
 */
package com.syvara.WS.Activities.Stocktake;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Adapters.RecyclerViews.StocktakeAdapter;
import com.syvara.WS.Core.ServiceManager;
import com.syvara.WS.Pojos.StockTakeModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.MyAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class StocktakeActivity extends WSActivity{

    private StocktakeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.stocktakes);
        setContentView(R.layout.activity_stocktake);

        RecyclerView rv = findViewById(R.id.idRecyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(llm);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rv.getContext(), DividerItemDecoration.VERTICAL);
        rv.addItemDecoration(dividerItemDecoration);
        adapter = new StocktakeAdapter(new StocktakeAdapter.OnClickListener() {
            @Override
            public void OnClick(StocktakeAdapter.Item item) {
                startActivity(StockTakeDetailActivity.GetIntent(getApplicationContext(), item.stockTakeModel.getStockTakePK()));
            }

            @Override
            public void OnClickMaterials(StocktakeAdapter.Item item) {
                startActivity(StockTakeMaterialsActivity.GetIntent(getApplicationContext(), item.stockTakeModel.getStockTakePK()));
            }

            @Override
            public void OnDelete(StocktakeAdapter.Item item) {
                // The record is deleted from the database before its row leaves the adapter. No
                // reload follows.
                db.stockTakeDao().delete(item.stockTakeModel);
                adapter.remove(item);
            }
        });
        rv.setAdapter(adapter);

        // The detail screen builds a new stocktake whenever the lookup for its id returns nothing,
        // and that is how it handles -1.
        findViewById(R.id.idAdd).setOnClickListener(view -> startActivity(StockTakeDetailActivity.GetIntent(getApplicationContext(), -1)));

        findViewById(R.id.idStocktakeSubmit).setOnClickListener(view -> {
            // The loading indicator is cleared in each callback before the outcome dialog appears.
            // The error details passed to onError are not shown, only a fixed failure message.
            showLoading();
            _manager.synchronizeStockTake(new ServiceManager.SyncronizeListener() {
                @Override
                public void onComplete() {
                    dimissLoading();
                    MyAlertDialog.Create(StocktakeActivity.this)
                            .setError(false)
                            .setCancelable(true)
                            .setText(R.string.stocktake_submit_pass)
                            .show();
                }

                @Override
                public void onError(Throwable ex, String error) {
                    dimissLoading();
                    MyAlertDialog.Create(StocktakeActivity.this)
                            .setError(true)
                            .setCancelable(true)
                            .setText(R.string.stocktake_submit_fail)
                            .show();
                }
            });
        });
    }

    private void refresh(){
        // Builds the rows in doInBackground, resolving each stocktake's description, location and
        // vehicle keys to their records, then gives the list to the adapter in onPostExecute. The
        // vehicle key can be null, since the detail screen treats the vehicle as optional.
        new MyAsyncTask2<List<StocktakeAdapter.Item>>(new MyAsyncTask2.Listener<List<StocktakeAdapter.Item>>() {
            @Override
            public List<StocktakeAdapter.Item> doInBackground() {
                List<StocktakeAdapter.Item> items = new ArrayList<>();
                for (StockTakeModel stockTakeModel : db.stockTakeDao().getAll()){
                    StocktakeAdapter.Item item = new StocktakeAdapter.Item();
                    item.stockTakeModel = stockTakeModel;
                    item.descriptionModel = db.stockTakeDescriptionDao().get(stockTakeModel.getStockTakeDescriptionFK());
                    item.stockLocationModel = db.stockLocationsDao().get(stockTakeModel.getStockLocationFK());
                    item.vehicleModel = db.vehiclesDao().get(stockTakeModel.getVehicleFK());
                    items.add(item);
                }
                return items;
            }

            @Override
            public void onPostExecute(List<StocktakeAdapter.Item> data) {
                adapter.setList(data);
            }
        }).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, and not only once, picks up changes made in the detail or materials
        // screens when the user comes back to this list.
        refresh();
    }
}
