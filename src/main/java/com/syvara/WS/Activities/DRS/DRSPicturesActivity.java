/*
 * Hosts a GalleryFragment for the photos attached to one DRS and acts as its interaction listener.
 * The fragment asks this activity for the DRS's camera images and reports picture files that are
 * added or deleted. Each added file becomes a DataModel row, and each deleted file has its row
 * removed. The DRS loaded in onCreate is read by every callback.
 */
package com.syvara.WS.Activities.DRS;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Enums.DataType;
import com.syvara.WS.Fragments.GalleryFragment;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.Pojos.DataModel;
import com.syvara.WS.R;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class DRSPicturesActivity extends WSActivity implements GalleryFragment.OnGalleryInteractionListener {

    public static Intent GetIntent(Context packageContext, int drsID)
    {
        Intent intent = new Intent(packageContext, DRSPicturesActivity.class);
        intent.putExtra("drsID",drsID);
        return intent;
    }

    DRSModel drsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.pictures));
        setContentView(R.layout.activity_drspictures);

        // This activity reads the extra under the key "drsID"; -1 is the default when it is
        // absent.
        int drsID = getIntent().getIntExtra("drsID",-1);
        drsModel = db.drsDao().get(drsID);
        // An unknown DRS finishes the activity before the fragment is added, so the gallery
        // callbacks are only set up for an existing DRS.
        if(drsModel==null) { finish(); return; }

        GalleryFragment galleryFragment = GalleryFragment.newInstance(false);
        getSupportFragmentManager().beginTransaction().add(R.id.idFragment,galleryFragment).commit();

        findViewById(R.id.idSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override public boolean isActive() { return true; }

    @Override
    public List<DataModel> getPictures() { return db.dataDao().getAllForDRS(drsModel.getDRSPK(), DataType.CameraImage); }

    @Override
    public boolean newPicture(final String filePath) {

        File imageFile = new File(filePath);
        if(imageFile.exists()) {
            DataModel dataModel = new DataModel();
            dataModel.setFilePath(filePath);
            dataModel.setName(imageFile.getName());
            dataModel.setDRSFK(drsModel.getDRSPK());
            dataModel.setUUID(drsModel.getDataUUID());
            dataModel.setDataGUID(UUID.randomUUID());
            dataModel.setDataTypeFK(DataType.CameraImage.getId());
            dataModel.setFileType(getString(DataType.CameraImage.getFileType()));
            dataModel.setTitle(getString(DataType.CameraImage.getTitle()));
            dataModel.setDescription(getString(DataType.CameraImage.getDescription()));
            db.dataDao().insert(dataModel);
            return true;
        }
        return false;
    }

    @Override
    public boolean delete(final String filePath) {

        DataModel model = db.dataDao().get(filePath);
        if(model==null) { return false; }

        // Pictures used by a risk assessment result cannot be deleted
        if(db.drspowRiskAssessmentResultDao().get(model.getDataPK())!=null)
        {
            return false;
        }

        return db.dataDao().delete(filePath) > 0;
    }
}
