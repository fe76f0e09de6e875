/*
 * Shows a point-of-work risk assessment checklist for the current DRS location, with every
 * database read and write going through the host activity's listener. onCreateView builds the list
 * and wires the signature and save buttons. If this location has no stored assessment but
 * `getPrevious` finds one, it can copy that one. refresh rebuilds the adapter items from the
 * question table merged with any stored results. A FAIL answer opens a dialog that takes a reason
 * and an optional photo, and the photo arrives through loadPicture into a pending path. save reads
 * the signature's UUID, so it needs a signature, which validate also requires.
 */
package com.syvara.WS.Fragments.Location;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Utils.SignatureActivity;
import com.syvara.WS.Adapters.RecyclerViews.PowChecklistAdapter;
import com.syvara.WS.Core.MySharedPreferences;
import com.syvara.WS.Enums.ChecklistAnswerType;
import com.syvara.WS.Enums.DataType;
import com.syvara.WS.Fragments.SelectPhotoFragment;
import com.syvara.WS.Pojos.DRSPOWRiskAssessmentModel;
import com.syvara.WS.Pojos.DRSPOWRiskAssessmentResultModel;
import com.syvara.WS.Pojos.DataModel;
import com.syvara.WS.Pojos.POWRiskAssessmentModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.MyAlertDialog;
import com.syvara.WS.Utils.Utils;
import com.syvara.WS.Views.TextEditHW;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class LocationPowFragment extends SelectPhotoFragment {
    /**
     * Set in onAttach and cleared in onDetach; every method here reaches the database through it,
     * so they must only run while the fragment is attached.
     */
    private OnLocationFragmentInteractionListener mListener;

    /**
     * Null until one is found: loaded from this location's assessment, taken from a copied
     * previous assessment, or returned by SignatureActivity.
     */
    private DataModel signature;

    /**
     * Request code that onActivityResult matches to recognise the signature screen's reply.
     */
    private static final int SIGNATURE_REQUEST = 2;
    /**
     * Root view of the fail dialog opened most recently; loadPicture writes into it, so a picked
     * photo must only arrive after createReasonFailDialog has run.
     */
    private View dialog;
    private PowChecklistAdapter adapter;
    private ImageView signatureView;
    /**
     * Photo path picked in the fail dialog, held until Submit copies it to the item; cancelling
     * the dialog clears it.
     */
    private String picturePathTmp;

    public LocationPowFragment() {
    }

    public static LocationPowFragment newInstance() {
        return new LocationPowFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_location_pow, container, false);
        RecyclerView list = v.findViewById(R.id.idRecyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        list.addItemDecoration(new DividerItemDecoration(list.getContext(), DividerItemDecoration.VERTICAL));
        // Kept in a field because refresh, validate and save all read or replace its items.
        list.setAdapter(adapter = new PowChecklistAdapter(new PowChecklistAdapter.Listener() {
            @Override
            public void showFailDialog(PowChecklistAdapter.Item item) {
                createReasonFailDialog(item);
            }
        }));

        // Looks up an assessment already stored for this location; its data UUID points at the
        // signature record.
        DRSPOWRiskAssessmentModel drspowRiskAssessmentModel = mListener.getDb().drspowRiskAssessmentDao().get(mListener.getDrsLocation().getDRSLocationPK());

        if(drspowRiskAssessmentModel != null){
            signature = mListener.getDb().dataDao().getByUUID(drspowRiskAssessmentModel.getDataUUID());
        }else{
            //check in previous
            DRSPOWRiskAssessmentModel previous = mListener.getDb().drspowRiskAssessmentDao().getPrevious(mListener.getDrsLocation().getDRSFK(), mListener.getDrsLocation().getDRSLocationPK());

            // With no assessment here but one returned by getPrevious for this DRS, a blocking
            // dialog offers to copy it; the positive button does nothing.
            if(previous != null){
                MyAlertDialog.Create(getActivity()).setText(R.string.pow_warning).setCancelable(false).setListener(new MyAlertDialog.DialogListener() {
                    @Override public void onClickPositive() {}
                    // The negative button performs the copy.
                    @Override public void onClickNegative() {
                        // Clones the previous header for this location with a new GUID and primary
                        // key 0, so insert creates a new row; insert's returned key links the
                        // copied results.
                        DRSPOWRiskAssessmentModel newModel = new DRSPOWRiskAssessmentModel(previous);
                        newModel.setDRSLocationFK(mListener.getDrsLocation().getDRSLocationPK());
                        newModel.setDRSPOWRiskAssessmentGUID(UUID.randomUUID());
                        newModel.setDRSPOWRiskAssessmentPK(0);
                        int newDRSPOWID = mListener.getDb().drspowRiskAssessmentDao().insert(newModel).intValue();

                        // Each result of the previous assessment is cloned with key 0 and a new
                        // GUID, and linked to the new header.
                        for(DRSPOWRiskAssessmentResultModel oldResult : mListener.getDb().drspowRiskAssessmentResultDao().getAll(previous.getDRSPOWRiskAssessmentPK())){
                            DRSPOWRiskAssessmentResultModel newResult = new DRSPOWRiskAssessmentResultModel(oldResult);
                            newResult.setDRSPOWRiskAssessmentResultPK(0);
                            newResult.setDRSPOWRiskAssessmentResultGUID(UUID.randomUUID());
                            newResult.setDRSPOWRiskAssessmentFK(newDRSPOWID);

                            mListener.getDb().drspowRiskAssessmentResultDao().insert(newResult);
                        }

                        // The copy keeps the previous header's data UUID, so the signature record
                        // is shared with it.
                        signature = mListener.getDb().dataDao().getByUUID(newModel.getDataUUID());
                        setSignature();

                        // Runs after the inserts so the list shows the copied answers.
                        refresh();
                    }
                }).show();
            }
        }

        signatureView = v.findViewById(R.id.idSignatureView);
        signatureView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onClickSignature();
            }
        });

        v.findViewById(R.id.idSave).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                mListener.save();
            }
        });
        // A historic DRS is read-only here, so saving is disabled.
        v.findViewById(R.id.idSave).setEnabled(!mListener.isDRSHistoric());

        // Fills the view for the existing-assessment case; in the copy case, both calls run again
        // after the user chooses.
        setSignature();
        refresh();

        return v;
    }

    /**
     * Edits one FAIL item's reason and photo, writing into the item object the adapter holds, so
     * save later picks the values up.
     */
    private void createReasonFailDialog(final PowChecklistAdapter.Item item) {
        View v = getLayoutInflater().inflate(R.layout.dialog_fail_pow_checklist, null);
        dialog = v;
        // Dropping the pending photo on cancel stops it from attaching to the next item whose
        // dialog is opened.
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setView(v).setCancelable(true).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override public void onCancel(DialogInterface dialog) {
                picturePathTmp = null;
            }
        }).create();

        final TextEditHW reasonFail = v.findViewById(R.id.checklist_item_reason);
        final ImageView imageFailure = v.findViewById(R.id.idImgFailure);

        v.findViewById(R.id.idAddAPicture).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {
            showImagePickerDialog();
        }});
        v.findViewById(R.id.idSubmit).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Submit requires a non-empty reason, and on success clears the item's
                // missing-reason flag; the item's photo changes only if a new one was picked.
                if(!reasonFail.getText().isEmpty()){

                    item.reasonFail = reasonFail.getText();
                    item.validationReasonFail = false;
                    if(picturePathTmp != null){
                        item.imageLocation = picturePathTmp;
                        picturePathTmp = null;
                    }

                    alertDialog.dismiss();
                }else{
                    reasonFail.setError(getString(R.string.required_field));
                }
            }
        });

        ((TextView)v.findViewById(R.id.checklist_item_title_reason_fail)).setText(item.question);
        reasonFail.setText(item.reasonFail);

        // Once an item has a photo, the add-picture button is hidden, so this dialog can only show
        // that photo, not replace it.
        if(item.imageLocation != null){
            imageFailure.setVisibility(View.VISIBLE);
            v.findViewById(R.id.idAddAPicture).setVisibility(View.GONE);
            // The authority string must match a FileProvider declared in the app, or getUriForFile
            // throws.
            Uri photoURI = FileProvider.getUriForFile(getContext(), "com.syvara.WS.Core.GenericFileProvider", new File(item.imageLocation));
            Picasso.get().load(photoURI).into(imageFailure);
        } else {
            imageFailure.setVisibility(View.GONE);
            v.findViewById(R.id.idAddAPicture).setVisibility(View.VISIBLE);
        }

        alertDialog.show();
    }

    /**
     * Does nothing while signature is null or the fragment is detached; reads the stored drawing
     * bytes by the record's GUID and leaves the view unchanged when none are found.
     */
    private void setSignature() {
        if(signature != null && getContext() != null){
            byte[] bitmapdata = Utils.getDrawing(getContext(), signature.getDataGUID());
            if(bitmapdata != null){
                Bitmap img = BitmapFactory.decodeByteArray(bitmapdata, 0, bitmapdata.length);
                signatureView.setImageBitmap(img);
            }
        }
    }

    /**
     * Builds one item per question from the checklist table; each item starts blank and takes its
     * answer, reason and photo path from the stored result, if any.
     */
    private void refresh() {
        List<PowChecklistAdapter.Item> itens = new ArrayList<>();
        DRSPOWRiskAssessmentModel drspowRiskAssessmentModel = null;

        // A location with a non-positive key has no stored row yet, so the assessment lookup is
        // skipped and every item stays blank.
        if(mListener.getDrsLocation().getDRSLocationPK() > 0){
            drspowRiskAssessmentModel = mListener.getDb().drspowRiskAssessmentDao().get(mListener.getDrsLocation().getDRSLocationPK());
        }

        for(POWRiskAssessmentModel data : mListener.getDb().checklistPOWRiskAssessmentDao().getAll()){
            PowChecklistAdapter.Item item = new PowChecklistAdapter.Item(data.getRiskAssessment(), data.getPOWRiskAssmentPK());

            if(drspowRiskAssessmentModel != null){
                DRSPOWRiskAssessmentResultModel drspowRAResult = mListener.getDb().drspowRiskAssessmentResultDao().get(drspowRiskAssessmentModel.getDRSPOWRiskAssessmentPK(), data.getPOWRiskAssmentPK());

                if(drspowRAResult != null){
                item.answer = ChecklistAnswerType.get(drspowRAResult.getPOWRiskAssessmentStatusFK());
                item.reasonFail = drspowRAResult.getReasonFailed();

                // The photo path comes from the data row the result references; a missing row
                // gives no image.
                DataModel dataModel = mListener.getDb().dataDao().get(drspowRAResult.getDataID());
                item.imageLocation = dataModel != null ? dataModel.getFilePath() : null;
                }
            }

            itens.add(item);
        }

        // Replaces the adapter contents wholesale, discarding any unsaved edits to the old items.
        adapter.setQuestions(itens);
    }

    @Override public void onResume() { super.onResume(); }
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnLocationFragmentInteractionListener) {
            mListener = (OnLocationFragmentInteractionListener) context;
        } else {
            // The host must implement the listener; any other context fails at attach time.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Walks every item so that all problems are flagged at once: an unanswered item gets
     * validationFail, and a FAIL with a null or empty reason gets validationReasonFail. Returns
     * true only when nothing was flagged and a signature exists. Each item's answer must be
     * non-null.
     */
    public boolean validate(){
        boolean temp = false;

        for(PowChecklistAdapter.Item item : adapter.getItems()){
            if(item.answer.equals(ChecklistAnswerType.NONE)) {
                item.validationFail = true;
                temp = true;
            }else if(item.answer.equals(ChecklistAnswerType.FAIL) && (item.reasonFail == null || item.reasonFail.isEmpty())){
                item.validationReasonFail = true;
                temp = true;
            }
        }

        if(signature == null)
            temp = true;

        return !temp;
    }

    /**
     * Upserts this location's header, stamping the current date, the operative ID from shared
     * preferences and the signature's UUID. It then upserts one result row per item, keyed by the
     * header key and the question ID.
     */
    public void save() {
        DRSPOWRiskAssessmentModel drspowRiskAssessmentModel = mListener.getDb().drspowRiskAssessmentDao().get(mListener.getDrsLocation().getDRSLocationPK());

        if(drspowRiskAssessmentModel == null){
            drspowRiskAssessmentModel = new DRSPOWRiskAssessmentModel();
            drspowRiskAssessmentModel.setDRSLocationFK(mListener.getDrsLocation().getDRSLocationPK());
            drspowRiskAssessmentModel.setDRSPOWRiskAssessmentGUID(UUID.randomUUID());
        }

        drspowRiskAssessmentModel.setRiskAssessmentDate(new Date());
        drspowRiskAssessmentModel.setOperativeFK(MySharedPreferences.GetInstance(getContext()).getOperativeID());
        drspowRiskAssessmentModel.setDataUUID(signature.getUUID());

        // The key returned by insertOrUpdate is cast to int to find and link the result rows.
        long drspowRiskAssessmentPK = mListener.getDb().drspowRiskAssessmentDao().insertOrUpdate(drspowRiskAssessmentModel);

        for(PowChecklistAdapter.Item item : adapter.getItems()){
            DRSPOWRiskAssessmentResultModel result = mListener.getDb().drspowRiskAssessmentResultDao().get((int)drspowRiskAssessmentPK, item.questionID);

            if(result == null){
                result = new DRSPOWRiskAssessmentResultModel();
                result.setDRSPOWRiskAssessmentFK((int)drspowRiskAssessmentPK);
                result.setDRSPOWRiskAssessmentResultGUID(UUID.randomUUID());
                result.setPOWRiskAssmentFK(item.questionID);
            }

            result.setPOWRiskAssessmentStatusFK(item.answer.getId());
            // A reason is written only for FAIL answers; for other answers the row keeps whatever
            // reason it already held.
            if(item.reasonFail != null && item.answer.equals(ChecklistAnswerType.FAIL)){
                result.setReasonFailed(item.reasonFail);
            }

            // Every save of an item with a photo calls saveImage, which inserts a new data row; a
            // missing file yields ID 0.
            if(item.imageLocation != null){
                result.setDataID(saveImage(item.imageLocation));
            }

            // Writes this item's result row, whether it was found or newly built.
            mListener.getDb().drspowRiskAssessmentResultDao().insertOrUpdate(result);
        }
    }

    /**
     * An existing signature is reopened by its GUID; otherwise a new random GUID is sent with the
     * DRS key and the signature data type.
     */
    private void onClickSignature() {
        if(signature != null){
            startActivityForResult(SignatureActivity.GetIntentForExisting(getContext(), signature.getDataGUID().toString()), SIGNATURE_REQUEST);
        }else{
            startActivityForResult(SignatureActivity.GetIntentForNew(getContext(), UUID.randomUUID().toString(), mListener.getDrsLocation().getDRSFK(), DataType.OperativeSignaturePOWChecklist, 0), SIGNATURE_REQUEST);
        }
    }

    /**
     * Registers a photo file as a camera-image data row and returns the inserted ID, or 0 when the
     * file does not exist. The row's UUID is copied from the parent DRS record, and its type,
     * title and description come from the CameraImage data type.
     */
    public int saveImage(String path){
        File file = new File(path);
        int result = 0;
        if(file.exists()){
            DataModel dataModel = new DataModel();
            dataModel.setFilePath(path);
            dataModel.setName(file.getName());
            dataModel.setDRSFK(mListener.getDrsLocation().getDRSFK());
            dataModel.setUUID(mListener.getDb().drsDao().get(mListener.getDrsLocation().getDRSFK()).getDataUUID());
            dataModel.setDataGUID(UUID.randomUUID());
            dataModel.setDataTypeFK(DataType.CameraImage.getId());
            dataModel.setFileType(getString(DataType.CameraImage.getFileType()));
            dataModel.setTitle(getString(DataType.CameraImage.getTitle()));
            dataModel.setDescription(getString(DataType.CameraImage.getDescription()));

            result = mListener.getDb().dataDao().insert(dataModel).intValue();
        }
        return result;
    }

    /**
     * Only successful results are handled; a canceled signature screen leaves the current
     * signature unchanged.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SIGNATURE_REQUEST:
                    // The signature screen returns the record's GUID as an extra, and the record
                    // is reloaded from the database by that GUID.
                    if(data != null && data.hasExtra("DataGUID")){
                        signature = mListener.getDb().dataDao().get(UUID.fromString(data.getStringExtra("DataGUID")));
                        setSignature();
                    }
                    break;
            }
        }
    }

    /**
     * Receives the path chosen by the image picker that showImagePickerDialog opens. It holds the
     * path until Submit, previews the photo in the open fail dialog and hides the add button.
     */
    @Override public void loadPicture(String selectedImagePath) {
        picturePathTmp = selectedImagePath;
        dialog.findViewById(R.id.idImgFailure).setVisibility(View.VISIBLE);
        Uri photoURI = FileProvider.getUriForFile(getContext(), "com.syvara.WS.Core.GenericFileProvider", new File(selectedImagePath));
        Picasso.get().load(photoURI).into((ImageView)dialog.findViewById(R.id.idImgFailure));
        dialog.findViewById(R.id.idAddAPicture).setVisibility(View.GONE);
    }
}
