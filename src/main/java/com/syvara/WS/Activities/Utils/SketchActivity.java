/*
 * Lets the user draw a sketch for a DRS and store it as a SketchImage DataModel record. A guid
 * that matches a stored record opens that record with its saved drawing shown. Otherwise a new
 * record is built for drsID, taking its UUID from the DRS's data UUID, and the screen closes when
 * drsID is not positive. Done saves a new drawing, replacing the previous image file, or just
 * closes if the stored image is still shown. Delete removes the record after confirmation.
 */
package com.syvara.WS.Activities.Utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Enums.DataType;
import com.syvara.WS.Pojos.DataModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.MyAlertDialog;
import com.syvara.WS.Utils.Utils;
import com.syvara.WS.Views.SignatureView;

import java.io.File;
import java.util.UUID;

public class SketchActivity extends WSActivity {

    private SignatureView signatureView;
    private ImageView signatureImg;

    private DataModel sketch;

    public static Intent GetIntent(Context context, String guid, int drsID) {
        Intent intent = new Intent(context, SketchActivity.class);
        intent.putExtra("guid", guid);
        intent.putExtra("drsID", drsID);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.sketches));

        setContentView(R.layout.activity_sketch);

        signatureView = (SignatureView) findViewById(R.id.idSignatureView);

        String dataID = getIntent().getStringExtra("guid");
        int drsID = getIntent().getIntExtra("drsID", -1);

        // A guid with no matching record leaves sketch null and falls through to the new-sketch
        // path below.
        if (dataID != null) {

            sketch = db.dataDao().get(UUID.fromString(dataID));
        }

        if (sketch == null) {

            if (drsID <= 0) {
                finish();
                return;
            }

            sketch = new DataModel();
            sketch.setDRSFK(drsID);
            sketch.setDataTypeFK(DataType.SketchImage.getId());
            sketch.setDataGUID(UUID.randomUUID());
            {

                // The new sketch shares the DRS record's data UUID. Its description, title and
                // file type come from the SketchImage type's string resources.
                sketch.setUUID(db.drsDao().get(drsID).getDataUUID());
                sketch.setDescription(getString(DataType.SketchImage.getDescription()));
                sketch.setTitle(getString(DataType.SketchImage.getTitle()));
                sketch.setFileType(getString(DataType.SketchImage.getFileType()));
            }
        } else {
            setSignature();
        }

        findViewById(R.id.idClear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing a shown stored sketch switches to the empty pad and sets signatureImg
                // to null. The next Done then saves the new drawing, and further Clears wipe the
                // pad.
                if (signatureImg != null) {
                    signatureView.setVisibility(View.VISIBLE);
                    signatureImg.setVisibility(View.GONE);
                    signatureImg = null;
                } else {
                    signatureView.clear();
                }
            }
        });

        findViewById(R.id.idDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A non-null signatureImg means the stored sketch was left as it is, so Done
                // closes without saving.
                if (signatureImg != null) {
                    finish();
                } else {
                    if (save()) {
                        finish();
                    }
                }
            }
        });

        findViewById(R.id.idDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyAlertDialog.Create(SketchActivity.this).setText(getString(R.string.delete_sketch)).setCancelable(true).setListener(new MyAlertDialog.DialogListener() {
                    @Override
                    public void onClickPositive() {
                        // Only on confirmation is the record deleted and the screen closed;
                        // cancelling leaves everything as it is.
                        db.dataDao().delete(sketch);
                        finish();
                    }

                    @Override
                    public void onClickNegative() {

                    }
                }).show();
            }
        });
    }

    private void setSignature() {
        signatureImg = new ImageView(getApplicationContext());
        signatureView.setVisibility(View.GONE);
        ((ViewGroup) findViewById(R.id.signatureContainer)).addView(signatureImg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        byte[] in = Utils.getDrawing(getApplicationContext(), sketch.getDataGUID());

        Bitmap bmp = BitmapFactory.decodeByteArray(in, 0, in.length);

        signatureImg.setImageBitmap(bmp);
    }

    /**
     * Needs a non-empty drawing. On any failure it returns false, and Done keeps the screen open.
     */
    private boolean save() {
        byte[] signature = signatureView.getData();

        if (signature == null) {
            MyAlertDialog.Create(this).setTitle(getString(R.string.sketches)).setText(getString(R.string.sketch_empty)).setCancelable(true).setError(true).show();
            return false;
        }

        // Remove the previously stored drawing before persisting the new one
        if (sketch.getFilePath() != null) {
            // If the old file cannot be deleted the save stops here, and the record keeps its old
            // path.
            if (!(new File(sketch.getFilePath())).delete()) {
                return false;
            }
        }

        String res = Utils.persistDrawing(getApplicationContext(), signature, sketch.getDataGUID());

        // A null path from persistDrawing means the image was not written, so the record's path
        // and database row are not updated.
        if (res == null) return false;

        sketch.setFilePath(res);

        // Success requires a positive insertOrUpdate result.
        int d = (int) db.dataDao().insertOrUpdate(sketch);
        return d > 0;
    }
}
