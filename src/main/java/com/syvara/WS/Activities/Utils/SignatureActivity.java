/*
 * Captures or shows a person's signature, stored as a DataModel record with a drawn image file.
 * Opened with a guid, it loads the existing record, fills the name fields from it and shows the
 * stored drawing in place of the drawing pad. Opened with drs, uuid, data type and operative
 * extras, it builds a new record and, for types other than inspector and customer, prefills the
 * name from an operative. Save validates the names and the drawing, writes the image with
 * Utils.persistDrawing, stores the record with insertOrUpdate and returns its DataGUID. If the
 * stored signature is still shown, Save closes the screen without writing anything.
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
import android.widget.TextView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Activities.Job.OperativesActivity;
import com.syvara.WS.Enums.DataType;
import com.syvara.WS.Pojos.DataModel;
import com.syvara.WS.Pojos.OperativeModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.MyAlertDialog;
import com.syvara.WS.Utils.Utils;
import com.syvara.WS.Views.SignatureView;
import com.syvara.WS.Views.TextEditHW;

import java.util.UUID;

public class SignatureActivity extends WSActivity {

    /**
     * Set in both modes, it drives the disclaimer text, title and file type. A new signature whose
     * type cannot be resolved closes the screen.
     */
    private DataType dataType;

    private TextEditHW name, surname;
    private SignatureView signatureView;
    /**
     * Created only for an existing signature. While it is visible the screen counts as showing the
     * stored drawing, which Save leaves as it is.
     */
    private ImageView signatureImg;
    /**
     * The record being edited, either loaded by GUID or built new; save fills in name, surname and
     * file path before writing it.
     */
    private DataModel signature;

    /**
     * Only the GUID is passed; the type, the names and the drawing are all read from the stored
     * record.
     */
    public static Intent GetIntentForExisting(Context context, String dataGUID) {
        Intent intent = new Intent(context, SignatureActivity.class);
        intent.putExtra("guid", dataGUID);

        return intent;
    }

    /**
     * The type is sent as its numeric id and resolved back through DataType.get in onCreate.
     */
    public static Intent GetIntentForNew(Context context, String uuid, int drs, DataType type, int operativeID) {
        Intent intent = new Intent(context, SignatureActivity.class);
        intent.putExtra("drsID", drs);
        intent.putExtra("uuid", uuid);
        intent.putExtra("dataType", type.getId());
        intent.putExtra("operativeID", operativeID);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.signature);

        setContentView(R.layout.activity_signature);

        name = (TextEditHW) findViewById(R.id.idName);
        surname = (TextEditHW) findViewById(R.id.idSurname);
        signatureView = (SignatureView) findViewById(R.id.idSignatureView);
        TextView terms = (TextView) findViewById(R.id.idTerms);

        String dataGUID = getIntent().getStringExtra("guid");

        if (dataGUID != null) {

            signature = db.dataDao().get(UUID.fromString(dataGUID));

            // An existing record brings its own type, so no dataType extra is read in this mode.
            dataType = DataType.get(signature.getDataTypeFK());

            surname.setText(signature.getSurname());
            name.setText(signature.getName());

            setSignature();
        } else {
            // drsID defaults to -1 and is stored as the record's DRS key; operativeID defaults to
            // 0.
            int drsID = getIntent().getIntExtra("drsID", -1);
            String uuid = getIntent().getStringExtra("uuid");
            int operativeID = getIntent().getIntExtra("operativeID", 0);

            {

                dataType = DataType.get(getIntent().getIntExtra("dataType", -1));

                if (dataType == null) {
                    finish();
                    return;
                }

                // The uuid extra is parsed with UUID.fromString and links the new record to that
                // UUID; without it the screen closes.
                if (uuid == null) {
                    finish();
                    return;
                }

                signature = new DataModel();
                // A random DataGUID identifies the new record. It is the key passed to
                // persistDrawing and the value returned to the caller on save.
                signature.setDataGUID(UUID.randomUUID());
                signature.setDataTypeFK(dataType.getId());
                signature.setDescription(getDescription(dataType));
                signature.setTitle(getTitle(dataType));
                signature.setFileType(getFileType(dataType));
                signature.setUUID(UUID.fromString(uuid));
                signature.setDRSFK(drsID);

            }


            // This lookup runs for every new signature, but only the non-inspector, non-customer
            // branch below uses its result.
            OperativeModel operativeModell = db.operativesDao().get(operativeID);


            // Inspector and customer signatures are not prefilled with an operative's name
            if ((dataType == DataType.InspectorSignature) || (dataType == DataType.CustomerSignature)) {
            } else {
                // When no operative exists for operativeID, the name falls back to the current
                // operative from getOperative().
                if (operativeModell != null) {
                    name.setText(operativeModell.getForename());
                    surname.setText(operativeModell.getSurname());
                } else {
                    name.setText(getOperative().getForename());
                    surname.setText(getOperative().getSurname());
                }
            }
        }


        terms.setText(getDescription(dataType));
        // Types without a disclaimer get an empty description, and the terms text is hidden. For
        // example, DriverSignature has a title and a file type but falls to the default empty
        // description.
        terms.setVisibility(getDescription(dataType).isEmpty() ? View.GONE : View.VISIBLE);


        findViewById(R.id.idOperativesBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 is matched in onActivityResult, which copies the chosen
                // operative's Name into the first-name field.
                startActivityForResult(new Intent(getApplicationContext(), OperativesActivity.class), 1);
            }
        });

        findViewById(R.id.idSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A visible stored image means nothing was redrawn, so Save just closes without
                // setting a result.
                if ((signatureImg != null) && (signatureImg.getVisibility() == View.VISIBLE)) {
                    finish();
                } else {
                    // On success the caller gets RESULT_OK, with the record's DataGUID as a string
                    // under the DataGUID extra.
                    if (save()) {
                        Intent intent = new Intent();
                        intent.putExtra("DataGUID", signature.getDataGUID().toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });

        findViewById(R.id.idClear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first Clear on a stored signature swaps to an empty pad and hides the image.
                // signatureImg stays non-null but becomes GONE, so the visibility checks send the
                // next Save to save(). Later Clears wipe the pad.
                if ((signatureImg != null) && (signatureImg.getVisibility() == View.VISIBLE)) {
                    signatureView.setVisibility(View.VISIBLE);
                    signatureImg.setVisibility(View.GONE);
                } else {
                    signatureView.clear();
                }
            }
        });
    }

    /**
     * Checks run in the order name, surname, drawing, and the first failure stops the save. A
     * missing name or surname marks that field with an error; a missing drawing shows an error
     * dialog. The record is written only after the image file has been persisted.
     */
    private boolean save() {
        if (name.getText().isEmpty()) {
            name.setError(getString(R.string.required_field));
            return false;
        }

        if (surname.getText().isEmpty()) {
            surname.setError(getString(R.string.required_field));
            return false;
        }

        byte[] data = signatureView.getData();

        if (data == null) {
            MyAlertDialog.Create(this).setTitle(getString(R.string.signature)).setText(getString(R.string.signature_required)).setCancelable(true).setError(true).show();
            return false;
        }

        // persistDrawing returns the stored file path, or null on failure; on null, nothing is
        // written to the database.
        String res = Utils.persistDrawing(getApplicationContext(), data, signature.getDataGUID());

        if (res == null) return false;

        signature.setName(name.getText());
        signature.setSurname(surname.getText());
        signature.setFilePath(res);

        // The insertOrUpdate result is cast to int and counts as success only when above zero.
        int d = (int) db.dataDao().insertOrUpdate(signature);
        return d > 0;
    }

    /**
     * Shows the stored drawing: it adds a full-size ImageView to the container, hides the pad, and
     * decodes the bytes that Utils.getDrawing returns for the record's DataGUID.
     */
    private void setSignature() {
        signatureImg = new ImageView(getApplicationContext());
        signatureView.setVisibility(View.GONE);
        ((ViewGroup) findViewById(R.id.signatureContainer)).addView(signatureImg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        byte[] in = Utils.getDrawing(getApplicationContext(), signature.getDataGUID());

        Bitmap bmp = BitmapFactory.decodeByteArray(in, 0, in.length);

        signatureImg.setImageBitmap(bmp);
    }

    /**
     * Used both for the record's stored description and for the on-screen terms; types without a
     * disclaimer give an empty string.
     */
    private String getDescription(DataType type) {
        switch (type) {
            case InspectorSignature:
                return getString(R.string.disclamer_inspector);
            case CustomerSignature:
                return getString(R.string.disclamer_customer);
            case OperativeSignatureDRS:
                return getString(R.string.disclamer_user);
            case OperativeSignatureTimesheet:
                return getString(R.string.disclamer_timesheet);
            default:
                return "";
        }
    }

    /**
     * Title stored on new records; types not listed here give an empty string.
     */
    private String getTitle(DataType type) {
        switch (type) {
            case InspectorSignature:
                return getString(R.string.InspectorSignature_title);
            case CustomerSignature:
                return getString(R.string.CustomerSignature_title);
            case OperativeSignatureDRS:
                return getString(R.string.OperativeSignatureDRS_title);
            case OperativeSignatureTimesheet:
                return getString(R.string.OperativeSignatureTimesheet_title);
            case CameraImage:
                return getString(R.string.CameraImage_title);
            case OperativeSignaturePOWChecklist:
                return getString(R.string.OperativeSignaturePOWChecklist_title);
            case SketchImage:
                return getString(R.string.SketchImage_title);
            case DriverSignature:
                return getString(R.string.DriverSignature_title);
            default:
                return "";
        }
    }

    /**
     * File type stored on new records, chosen per type in the same way as getTitle.
     */
    private String getFileType(DataType type) {
        switch (type) {
            case InspectorSignature:
                return getString(R.string.InspectorSignature_file_type);
            case CustomerSignature:
                return getString(R.string.CustomerSignature_file_type);
            case OperativeSignatureDRS:
                return getString(R.string.OperativeSignatureDRS_file_type);
            case OperativeSignatureTimesheet:
                return getString(R.string.OperativeSignatureTimesheet_file_type);
            case CameraImage:
                return getString(R.string.CameraImage_file_type);
            case OperativeSignaturePOWChecklist:
                return getString(R.string.OperativeSignaturePOWChecklist_file_type);
            case SketchImage:
                return getString(R.string.SketchImage_file_type);
            case DriverSignature:
                return getString(R.string.DriverSignature_file_type);
            default:
                return "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ((resultCode == RESULT_OK) && (requestCode == 1) && (data != null)) {
            // Only the first name is replaced; the surname field keeps its value.
            name.setText(data.getStringExtra("Name"));
        }
    }
}
