/*
 * Runs one vehicle checklist check, either the start-of-day or the end-of-day one, for a vehicle
 * inside the host's current end-of-day record. The host, reached through OnInteractionFragment,
 * supplies the database, the end-of-day id and the shared mileages. onAttach must set it before
 * onCreate, which looks up any existing check to restore the driver and signature. onCreateView
 * builds the question list, mileage fields, driver picker and signature pad, then refresh fills
 * them from the checklist definitions and any stored results. The driver is chosen in
 * OperativesActivity and the signature is drawn in SignatureActivity, and both return through
 * onActivityResult. validate gates save, which writes the check row and one result row per
 * question, then hands the mileages back to the host.
 */
package com.syvara.WS.Fragments.Vehicle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Job.OperativesActivity;
import com.syvara.WS.Activities.Utils.SignatureActivity;
import com.syvara.WS.Adapters.RecyclerViews.ChecklistAdapter;
import com.syvara.WS.Core.MySharedPreferences;
import com.syvara.WS.Enums.DataType;
import com.syvara.WS.Pojos.DataModel;
import com.syvara.WS.Pojos.EndOfDayModel;
import com.syvara.WS.Pojos.OperativeModel;
import com.syvara.WS.Pojos.VehicleChecklistCheckModel;
import com.syvara.WS.Pojos.VehicleChecklistCheckResultModel;
import com.syvara.WS.Pojos.VehicleChecklistModel;
import com.syvara.WS.Pojos.VehicleChecklistReasonFailedModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.MyAlertDialog;
import com.syvara.WS.Utils.Utils;
import com.syvara.WS.Views.TextEditHW;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class VehicleChecklistFragment extends Fragment {

    private static final String VEHICLE_PARAM = "vehicle";
    private static final String START_PARAM = "startOfDay";
    /**
     * Request codes that tell onActivityResult which launched activity is answering.
     */
    private static final int DRIVER_REQUEST = 1;
    private static final int SIGNATURE_REQUEST = 2;

    private TextEditHW startOfMileage, finishOfMileage, driver;

    private ChecklistAdapter adapter;
    private OnInteractionFragment mListener;

    private int vehicleID;
    /**
     * Positive only when a known operative is chosen; setDriver sets it to -1 for an unknown id,
     * and validate rejects anything at or below zero.
     */
    private int driverID;

    private ImageView signatureView;
    /**
     * Stored data for the driver's signature drawing; null until one is loaded or drawn, and reset
     * to null whenever the driver changes.
     */
    private DataModel signature;
    private boolean startOfDay;

    public static VehicleChecklistFragment newInstance(int vehicleID, boolean startOfDay) {
        VehicleChecklistFragment fragment = new VehicleChecklistFragment();
        Bundle args = new Bundle();
        args.putInt(VEHICLE_PARAM, vehicleID);
        args.putBoolean(START_PARAM, startOfDay);
        fragment.setArguments(args);
        return fragment;
    }

    public static VehicleChecklistFragment newInstance(int vehicleID) {
        VehicleChecklistFragment fragment = new VehicleChecklistFragment();
        Bundle args = new Bundle();
        args.putInt(VEHICLE_PARAM, vehicleID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            vehicleID = getArguments().getInt(VEHICLE_PARAM);
            // The one-argument newInstance omits START_PARAM, so it yields a start-of-day check.
            startOfDay = getArguments().getBoolean(START_PARAM, true);
        }

        //we need to find our driver..
        VehicleChecklistCheckModel model =  mListener.getDatabase().vehicleChecklistCheckDao().get(vehicleID, mListener.getEODID(), startOfDay);
        // A check already saved for this vehicle, end-of-day id and start flag restores its driver
        // and signature; otherwise the driver defaults to the operative stored in preferences.
        if(model != null){
            driverID = model.getOperativeFK();
            signature = mListener.getDatabase().dataDao().getByUUID(model.getDataUUID());
        }else{
            driverID = MySharedPreferences.GetInstance(getContext()).getOperativeID();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicle_checklist, container, false);

        RecyclerView rv = view.findViewById(R.id.idRecyclerView);
        rv.setNestedScrollingEnabled(true);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new DividerItemDecoration(rv.getContext(), DividerItemDecoration.VERTICAL));
        // The adapter gets its reason choices through these callbacks: the fixed failure reasons
        // and the reasons recorded on earlier results.
        adapter = new ChecklistAdapter(new ChecklistAdapter.OnChecklistInteract() {
            @Override
            public List<String> getReasonsFail() {
                return mListener.getDatabase().checklistVehicleReasonFailDao().getAllToString();
            }

            @Override
            public List<String> getPreviousReasonsFail() {
                return mListener.getDatabase().vehicleChecklistCheckResultDao().getAllPreviousReasons();
            }
        });
        rv.setAdapter(adapter);

        startOfMileage = view.findViewById(R.id.idStartMileage);
        finishOfMileage = view.findViewById(R.id.checklist_finish_mileage);
        // Whether the finish field appears is the host's decision through hasFinishMileage.
        finishOfMileage.setVisibility(mListener.hasFinishMileage() ? View.VISIBLE : View.GONE);
        View btnDone = view.findViewById(R.id.idSave);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A failed validation leaves the check unsaved and redraws the questions, so the
                // adapter can show the per-item flags that validate just set.
                if(validate(true)) {
                    save();
                    mListener.onClickDone();
                }else{
                    adapter.refresh();
                }
            }
        });
        // A historic check can be viewed but not saved from this button.
        btnDone.setEnabled(!mListener.isHistoric());



        driver = view.findViewById(R.id.idTextDriver);
        driver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), OperativesActivity.class);
                startActivityForResult(intent, DRIVER_REQUEST);
            }
        });

        signatureView = view.findViewById(R.id.idSignatureView);
        signatureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signing requires the other fields to be valid first, but not an existing
                // signature, since that is what is about to be captured.
                if(validate(false)) {
                    onClickSignature();
                }
            }
        });



        // Both run only after every view has been found, because refresh writes to startOfMileage
        // and setSignature writes to signatureView.
        setSignature();
        refresh();

        return view;
    }

    /**
     * Reads the stored drawing bytes for the signature's GUID and shows them decoded as a bitmap;
     * with no signature the view is left as it is.
     */
    private void setSignature(){
        if(signature != null){
            byte[] bitmapdata = Utils.getDrawing(getContext(), signature.getDataGUID());
            Bitmap bmp = BitmapFactory.decodeByteArray(bitmapdata, 0, bitmapdata.length);
            signatureView.setImageBitmap(bmp);

        }
    }

    /**
     * An existing signature is reopened for editing under its own GUID; otherwise a new random
     * GUID is passed along with the DriverSignature type and the current driver id.
     */
    private void onClickSignature(){
        if(signature != null) {
            Intent i = SignatureActivity.GetIntentForExisting(getContext(), signature.getDataGUID().toString());
            startActivityForResult(i, SIGNATURE_REQUEST);
        }else{
            Intent i = SignatureActivity.GetIntentForNew(getContext(), UUID.randomUUID().toString(), -1, DataType.DriverSignature, driverID);
            startActivityForResult(i, SIGNATURE_REQUEST);
        }
    }

    /**
     * Collects every failed rule into one message instead of stopping at the first, shows them
     * together in a single error dialog, and returns true only when nothing failed. checkSignature
     * is false when the signature pad is being opened and true when saving.
     */
    public boolean validate(boolean checkSignature){
        boolean fail = false;
        StringBuilder sb = new StringBuilder();

        //driver..
        if(driver.isEmpty() || driverID <= 0 ){
            driver.setError(getString(R.string.driver_empty));
            sb.append(getString(R.string.driver_empty)).append("\n");
            fail = true;
        }

        //signature..
        if(checkSignature && signature == null){
            driver.setError(getString(R.string.signature_required));
            sb.append(getString(R.string.signature_required)).append("\n");
            fail = true;
        }

        //start mileage required
        if(startOfMileage.isEmpty()){
            startOfMileage.setError(getString(R.string.start_mileage_error));
            sb.append(getString(R.string.start_mileage_error)).append("\n");
            fail = true;
        }

        //finish mileage required
        if(!startOfDay && finishOfMileage.isEmpty()){
            finishOfMileage.setError(getString(R.string.finish_mileage_error));
            sb.append(getString(R.string.finish_mileage_error)).append("\n");
            fail = true;
        }

        // The mileages are compared only when both are filled; for example, start 1000 with finish
        // 1000 fails here because finish must be strictly greater.
        if(!finishOfMileage.isEmpty() && !startOfMileage.isEmpty() && Integer.parseInt(startOfMileage.getText()) >= Integer.parseInt(finishOfMileage.getText()))
        {
            sb.append(getString(R.string.finish_mileage_greater_than_start)).append("\n");
            fail = true;
        }

        //difference must not be greater than 500 miles
        if(!finishOfMileage.isEmpty() && !startOfMileage.isEmpty() && (Integer.parseInt(finishOfMileage.getText()) - Integer.parseInt(startOfMileage.getText())) > 500)
        {
            // For example, start 1000 and finish 1600 differ by 600, which is over the limit,
            // while finish 1500 gives exactly 500 and passes.
            sb.append(getString(R.string.mileage_greater_than_500)).append("\n");
            fail = true;
        }


        //question(s)
        boolean questionFail = false;
        // Each item ends up with at most one flag: validationFail for no answer, or
        // validationReasonFail for a failed answer with no reason. A pass or a failed answer with
        // a reason clears both, so flags from an earlier attempt are reset.
        for(ChecklistAdapter.Item item : adapter.getItems()){
            //answer us unanswered?
            if(item.answer == null){
                item.validationFail = true;
                item.validationReasonFail = false;
                fail = true;
                questionFail = true;
            }
            else{
                //if did we fail then a reason is required.. if this is empty then we fail..
                if(!item.answer && (item.reasonFail == null || item.reasonFail.isEmpty())){
                    item.validationFail = false;
                    item.validationReasonFail = true;
                    fail = true;
                    questionFail = true;
                }else{
                    item.validationFail = false;
                    item.validationReasonFail = false;
                }
            }
        }

        // Any number of failing questions adds only a single line to the message.
        if(questionFail){
            sb.append(getString(R.string.checklist_fail)).append("\n");
        }

        if(fail) {
            MyAlertDialog.Create(getActivity()).setError(true).setCancelable(true).setText(sb.toString()).show();
        }

        return !fail;
    }

    /**
     * Reads signature and the start mileage text directly, so it expects validate(true) to have
     * passed first, which ensures there is a signature and a filled start mileage.
     */
    public void save(){
        VehicleChecklistCheckModel model = mListener.getDatabase().vehicleChecklistCheckDao().get(vehicleID, mListener.getEODID(), startOfDay);
        // A new check is created only when none exists for this vehicle, end-of-day id and start
        // flag, and it takes its end-of-day keys from the host's end-of-day record. If that record
        // is missing, nothing is saved, not even the results.
        if(model == null) {
            model = new VehicleChecklistCheckModel();
            model.setVehicleFK(vehicleID);
            model.setVehicleChecklistCheckGUID(UUID.randomUUID());

            EndOfDayModel eod = mListener.getDatabase().endOfDayDao().get(mListener.getEODID());
            if(eod == null){
                return;
            }
            model.setEndOfDayFK(eod.getEndOfDayPK());
            model.setEODGUID(eod.getEODGUID());
            model.setStartOfDay(startOfDay);
        }
        model.setVehicleChecklistDate(new Date());
        model.setStartingMileage(Integer.parseInt(startOfMileage.getText()));
        model.setDataUUID(signature.getUUID());
        model.setOperativeFK(driverID);
        // The returned value is used as the check key for each result row below.
        long checkID = mListener.getDatabase().vehicleChecklistCheckDao().insertOrUpdate(model);

        for(ChecklistAdapter.Item item : adapter.getItems()){
            // An existing result for this check and question is reused and updated; a missing one
            // is created with a new GUID.
            VehicleChecklistCheckResultModel resultModel = mListener.getDatabase().vehicleChecklistCheckResultDao().get((int)checkID, item.questionID);
            if(resultModel == null){
                resultModel = new VehicleChecklistCheckResultModel();
                resultModel.setVehicleChecklistCheckFK((int)checkID);
                resultModel.setVehicleChecklistCheckResultGUID(UUID.randomUUID());
                resultModel.setVehicleChecklistFK(item.questionID);
            }
            resultModel.setIsPass(item.answer);
            if(item.reasonFail != null) {
                // A reason that matches a stored failure reason is saved as that reason's key with
                // an empty other-reason text, and any other text is saved as free text with no
                // key. With a null reasonFail, both reason fields are left as they were.
                VehicleChecklistReasonFailedModel reasonFailedModel = mListener.getDatabase().checklistVehicleReasonFailDao().get(item.reasonFail);
                if(reasonFailedModel != null) {
                    resultModel.setVehicleChecklistReasonFailedFK(reasonFailedModel.getVehicleChecklistReasonFailedPK());
                    resultModel.setOtherReasonFailed("");
                }else{
                    resultModel.setOtherReasonFailed(item.reasonFail);
                    resultModel.setVehicleChecklistReasonFailedFK(null);
                }
            }
            mListener.getDatabase().vehicleChecklistCheckResultDao().insertOrUpdate(resultModel);
        }

        // Mileages also go back to the host; an empty finish field is sent as 0, the same value
        // that onResume treats as not set.
        mListener.setStartMileage(Integer.parseInt(startOfMileage.getText()));
        if(!finishOfMileage.getText().isEmpty()) {
            mListener.setFinishMileage(Integer.parseInt(finishOfMileage.getText()));
        }else{
            mListener.setFinishMileage(0);
        }
    }

    /**
     * Rebuilds the question list from the vehicle's checklist definitions and fills in the answer
     * and reason from a saved result when one exists. A stored reason key is turned back into its
     * text; otherwise the free text is used.
     */
    private void refresh(){
        List<ChecklistAdapter.Item> qList = new ArrayList<>();

        VehicleChecklistCheckModel model = mListener.getDatabase().vehicleChecklistCheckDao().get(vehicleID, mListener.getEODID(), startOfDay);

        List<VehicleChecklistModel> list = mListener.getDatabase().checklistVehicleDao().getAll(vehicleID);
        for(VehicleChecklistModel vehicleChecklistModel : list){
            ChecklistAdapter.Item item = new ChecklistAdapter.Item(vehicleChecklistModel.getCheckName(), vehicleChecklistModel.getCheckDescription());
            item.questionID = vehicleChecklistModel.getVehicleChecklistPK();

            if(model != null){
                VehicleChecklistCheckResultModel resultModel = mListener.getDatabase().vehicleChecklistCheckResultDao().get(model.getVehicleChecklistCheckPK(), vehicleChecklistModel.getVehicleChecklistPK());
                if(resultModel != null) {
                    item.answer = resultModel.getIsPass();
                    if(resultModel.getVehicleChecklistReasonFailedFK() != null) {
                        item.reasonFail = mListener.getDatabase().checklistVehicleReasonFailDao().get(resultModel.getVehicleChecklistReasonFailedFK().intValue()).getReason();
                    }else{
                        item.reasonFail = resultModel.getOtherReasonFailed();
                    }
                }
            }

            qList.add(item);
        }

        adapter.setQuestions(qList);
        // A start mileage of 0 or less counts as unset: the field is cleared, and when an activity
        // is present the field gets focus and the keyboard.
        startOfMileage.setText(mListener.getStartMileage() > 0 ? String.valueOf(mListener.getStartMileage()) : "");
        if(mListener.getStartMileage() <= 0 && getActivity() != null){
            startOfMileage.requestFocus();
            Utils.showKeyboard(getActivity(), startOfMileage);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Redisplays the driver's name and any mileages the host already holds each time the
        // fragment resumes, for example after returning from the driver or signature screen.
        if(driverID > 0) {
            OperativeModel operativeModel = mListener.getDatabase().operativesDao().get(driverID);
            if(operativeModel != null) {
                driver.setText(operativeModel.toString());
            }
        }
        if(mListener != null) {
            if(mListener.getStartMileage() > 0 && startOfMileage != null){
                startOfMileage.setText(String.valueOf(mListener.getStartMileage()));
            }
            if(mListener.getFinishMileage() > 0 && finishOfMileage != null){
                finishOfMileage.setText(String.valueOf(mListener.getFinishMileage()));
            }
        }
    }
    //----------------------------------LIFECYCLE-----------------------------------------

    @Override
    public void onAttach(Context context) {
        // The host must implement OnInteractionFragment; attaching to any other context throws.
        super.onAttach(context);
        if (context instanceof OnInteractionFragment) {
            mListener = (OnInteractionFragment) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * An id with no operative record, including the -1 used when the result has no ID extra,
     * leaves driverID at -1 so validate rejects it; the driver text is then left unchanged.
     */
    private void setDriver(int operativeID){
        driverID = operativeID;
        OperativeModel o = mListener.getDatabase().operativesDao().get(driverID);
        if(o != null){
            driver.setText(o.toString());
        }else{
            driverID = -1;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK && data != null){
            if(requestCode == DRIVER_REQUEST){
                // A new driver choice also deletes the stored signature data and clears the pad,
                // so validate(true) will demand a fresh signature.
                setDriver(data.getIntExtra("ID", -1));

                //delete the old signature..
                if(signature != null) {
                    mListener.getDatabase().dataDao().delete(signature.getDataGUID());
                }
                signature = null;

                signatureView.setImageDrawable(null);
            }
            else if(requestCode == 2){
                // This branch handles SIGNATURE_REQUEST; the returned DataGUID extra names the
                // saved drawing, which is reloaded from the database and shown.
                if(data.getStringExtra("DataGUID") != null) {
                    this.signature = mListener.getDatabase().dataDao().get(UUID.fromString(data.getStringExtra("DataGUID")));
                    setSignature();
                }

                // When everything is valid after signing, this saves and finishes the activity
                // directly, without calling onClickDone. A historic check is not saved, as its
                // Done button is disabled.
                if(!mListener.isHistoric() && validate(true)) {
                    save();
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        }
    }
}
