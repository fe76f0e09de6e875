/*
 * Shows the SketchImage records of one DRS in a gallery grid and hands creation and editing to
 * SketchActivity. A tap passes the sketch's GUID for editing, and Add passes a null GUID for a new
 * sketch. onResume reruns a background query so that sketches saved in the editor appear on
 * return. The id travels under the lower-case key "drsID", unlike the "DRSID" key of the other DRS
 * screens, so callers must build the intent with this class's GetIntent.
 */
package com.syvara.WS.Activities.DRS;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Activities.Utils.SketchActivity;
import com.syvara.WS.Adapters.GridView.GalleryGridViewAdapter;
import com.syvara.WS.Enums.DataType;
import com.syvara.WS.Pojos.DataModel;
import com.syvara.WS.R;

import java.util.List;

public class DRSSketchesActivity extends WSActivity {
    private int drsID;
    public static Intent GetIntent(Context context, int drsID){
        Intent intent = new Intent(context, DRSSketchesActivity.class);
        intent.putExtra("drsID", drsID);
        return intent;
    }
    private GalleryGridViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.sketches));
        setContentView(R.layout.activity_drssketches);

        // A missing extra yields -1, and the return stops all further setup once finish has been
        // requested.
        drsID = getIntent().getIntExtra("drsID", -1);
        if(drsID <= 0) {
            finish();
            return;
        }

        GridView gridView = findViewById(R.id.idGridView);
        adapter = new GalleryGridViewAdapter(getApplicationContext());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataModel item = (DataModel) adapter.getItem(position);
                // The existing sketch is identified by its data GUID, and the DRS id goes along
                // with it to the editor.
                startActivity(SketchActivity.GetIntent(getApplicationContext(), item.getDataGUID().toString(), drsID));
            }
        });

        findViewById(R.id.idAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null GUID asks SketchActivity for a blank sketch attached to this DRS.
                startActivity(SketchActivity.GetIntent(getApplicationContext(), null, drsID));
            }
        });
        findViewById(R.id.idSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    public void refresh(){
        new MyAsyncTask2<>(new MyAsyncTask2.Listener<List<DataModel>>() {
            @Override
            public List<DataModel> doInBackground() {
                // The query is limited to SketchImage records, so other data types stored against
                // the DRS never reach this grid.
                return db.dataDao().getAllForDRS(drsID, DataType.SketchImage);
            }

            @Override
            public void onPostExecute(List<DataModel> models) {
                adapter.setPictures(models);
            }
        }).execute();
    }
}
