/*
 * Shows a stored photo full-size and lets the user ask for it to be removed. GetIntent packs the
 * record's file path and DataPK as extras. onCreate closes at once if either is missing or the id
 * is not positive; otherwise it loads the file into the ImageView with Picasso, through the app's
 * FileProvider URI. Confirming the delete dialog ends with RESULT_OK and the launching intent as
 * result data, so the caller gets back the path and ID and does the removal itself.
 */
package com.syvara.WS.Activities.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Pojos.DataModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.MyAlertDialog;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ImageViewDialogActivity extends WSActivity {

    public static Intent GetIntent(Context context, DataModel data) {
        Intent intent = new Intent(context, ImageViewDialogActivity.class);
        intent.putExtra("path", data.getFilePath());
        intent.putExtra("ID", data.getDataPK());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Image");
        setContentView(R.layout.activity_image_view_dialog);

        String path = getIntent().getStringExtra("path");
        // 0 is the default when ID is absent, and the check below treats it as invalid.
        int id = getIntent().getIntExtra("ID", 0);

        if ((path == null) || (id <= 0)) {
            finish();
            return;
        }

        Uri uri = FileProvider.getUriForFile(this, "com.syvara.WS.Core.GenericFileProvider", new File(path));

        ImageView imageView = (ImageView)findViewById(R.id.imageView2);

        Picasso.get().load(uri).into(imageView);

        findViewById(R.id.idDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyAlertDialog.Create(ImageViewDialogActivity.this).setText("Do you want to remove this photograph?").setListener(new MyAlertDialog.DialogListener() {
                    @Override
                    public void onClickPositive() {
                        // The launching intent is returned unchanged, so its path and ID extras
                        // identify the photo to remove; this activity deletes nothing itself.
                        ImageViewDialogActivity.this.setResult(RESULT_OK, getIntent());
                        ImageViewDialogActivity.this.finish();
                    }

                    @Override
                    public void onClickNegative() {

                    }
                }).show();
            }
        });

    }
}
