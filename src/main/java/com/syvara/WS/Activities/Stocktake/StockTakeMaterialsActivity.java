/*
 * Lists the material lines of one stocktake and lets the user choose which materials belong to it
 * and set each line's quantity. The stocktake key arrives as the stockID extra and scopes every
 * line query. refresh rebuilds the list from the database on each resume, pairing each line with
 * its material record. The add button opens MaterialActivity with the current ids, and
 * onActivityResult reconciles the stored lines against the returned selection. Tapping a row opens
 * a quantity dialog that saves the line at once, and deleting a row removes it from both the
 * adapter and the database.
 */
package com.syvara.WS.Activities.Stocktake;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Activities.Job.MaterialActivity;
import com.syvara.WS.Adapters.RecyclerViews.StockMaterialsAdapter;
import com.syvara.WS.Pojos.StockTakeLineModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;
import com.syvara.WS.Views.TextEditHW;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class StockTakeMaterialsActivity extends WSActivity{

    int stockID;
    StockMaterialsAdapter adapter;

    public static Intent GetIntent(Context context, int stockID){
        Intent i = new Intent(context, StockTakeMaterialsActivity.class);
        i.putExtra("stockID", stockID);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.stocktake_materials);
        setContentView(R.layout.activity_stock_take_materials);

        stockID = getIntent().getIntExtra("stockID", -1);
        // Without a positive stocktake key there is nothing to list, so the screen closes. The
        // return skips the rest of setup on an activity that is already finishing.
        if (stockID <= 0){
            finish();
            return;
        }

        RecyclerView rv = findViewById(R.id.idRecyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(llm);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rv.getContext(), DividerItemDecoration.VERTICAL);
        rv.addItemDecoration(dividerItemDecoration);
        adapter = new StockMaterialsAdapter(new StockMaterialsAdapter.OnClickListener() {
            @Override
            public void OnClick(StockMaterialsAdapter.Item item, int position) {
                createDialogAdd(item, position, false);
            }

            @Override
            public void OnDelete(StockMaterialsAdapter.Item item, int position) {
                // The row is removed from the adapter by position and the line is removed from the
                // database, so a delete needs no reload.
                adapter.remove(position);
                db.stockTakeLineDao().delete(item.stockTakeLineModel);
            }
        });
        rv.setAdapter(adapter);

        findViewById(R.id.idAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the ids already stored for this stocktake. The picked ids come back to
                // onActivityResult under request code 1.
                startActivityForResult(MaterialActivity.GetIntent(getApplicationContext(), db.stockTakeLineDao().getAllIds(stockID)), 1);
            }
        });
    }

    public void refresh(){
        // Builds the rows in doInBackground, with one material lookup per line, and hands the list
        // to the adapter in onPostExecute.
        new MyAsyncTask2<List<StockMaterialsAdapter.Item>>(new MyAsyncTask2.Listener<List<StockMaterialsAdapter.Item>>() {
            @Override
            public List<StockMaterialsAdapter.Item> doInBackground() {
                List<StockMaterialsAdapter.Item> items = new ArrayList<>();
                for (StockTakeLineModel stockTakeLineModel : db.stockTakeLineDao().getAll(stockID)){
                    StockMaterialsAdapter.Item item = new StockMaterialsAdapter.Item();
                    item.stockTakeLineModel = stockTakeLineModel;
                    item.materialModel = db.materialsDao().get(stockTakeLineModel.getMaterialFK());
                    items.add(item);
                }
                return items;
            }

            @Override
            public void onPostExecute(List<StockMaterialsAdapter.Item> data) {
                adapter.setItems(data);
            }
        }).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1){
            // The result must carry an ids array. A cancelled pick, or one without that extra,
            // leaves the lines as they are.
            if (resultCode == RESULT_OK && data != null && data.hasExtra("ids")){

                List<Integer> ids = Utils.ArrayToList(data.getIntArrayExtra("ids"));

                // Reconciles in two passes and treats the line DAO's ids as material ids. The
                // first pass drops lines whose material was deselected, and the second adds a line
                // for each newly chosen material. For example, stored {3, 5} and returned {5, 7}
                // deletes the line for 3, inserts one for 7, and leaves 5 with its quantity
                // intact.
                for (int id : db.stockTakeLineDao().getAllIds(stockID)){
                    if (!ids.contains(id)){
                        db.stockTakeLineDao().delete(stockID, id);
                    }
                }

                for (int id : ids){
                    if (db.stockTakeLineDao().get(stockID, id) == null){
                        // A new line gets a random GUID and links to this stocktake and material.
                        // No quantity is set here; the dialog sets it later.
                        StockTakeLineModel model = new StockTakeLineModel();
                        model.setMaterialFK(id);
                        model.setStockTakeLineGUID(UUID.randomUUID());
                        model.setStockTakeFK(stockID);
                        db.stockTakeLineDao().insert(model);
                    }
                }

                refresh();
            }
        }

    }

    private void createDialogAdd(final StockMaterialsAdapter.Item item, final int position, final boolean isNew){

        View view = getLayoutInflater().inflate(R.layout.dialog_stock_material, null);
        AlertDialog dialog;
        dialog = new AlertDialog.Builder(this).setView(view).setCancelable(true).create();

        TextEditHW quantity = view.findViewById(R.id.idQuantity);
        TextEditHW unit = view.findViewById(R.id.idUnit);
        TextView name = view.findViewById(R.id.idName);

        name.setText(item.materialModel.getMaterialName());
        unit.setText(item.materialModel.getUnit());
        quantity.setText(String.valueOf(item.stockTakeLineModel.getQuantity()));

        view.findViewById(R.id.idSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Double value;
                try {
                    // Text that does not parse as a double, including an empty field, marks the
                    // field and keeps the dialog open. Input such as 12.5 is accepted.
                    value = Double.valueOf(quantity.getText());
                } catch (NumberFormatException e) {
                    quantity.setError(getString(R.string.required_field));
                    return;
                }
                item.stockTakeLineModel.setQuantity(value);
                // The quantity is written to the database as soon as it is submitted in the
                // dialog.
                db.stockTakeLineDao().insertOrUpdate(item.stockTakeLineModel);

                // Rows opened by a tap pass isNew as false, so the existing row at that position
                // is redrawn with the new quantity.
                if (isNew){
                    adapter.addItem(item);
                }else{
                    adapter.notifyItemChanged(position);
                }

                dialog.dismiss();
            }
        });

        dialog.show();

    }
}
