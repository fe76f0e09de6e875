/*
 * Builds end-of-day payloads from the local Room database and sends them to the server through
 * RetrofitClient, following a successful submission with one upload per stored data file. Both
 * submitToOffice overloads fill a SubmitToOfficeModel with the end-of-day row, its timesheet,
 * every stock take, that day's vehicles with checklists, materials and plant defect checks, and
 * then the jobs with their DRS records. The request is enqueued; on success the server's DRS
 * numbers are written back, pushData runs for each submitted job, and a local "eod" broadcast
 * reports success. On failure the listener is told and "eod" is broadcast with success false. Each
 * request, file uploads included, calls the shared listener with its own source tag, so one
 * submission can produce many callbacks.
 */
package com.syvara.WS.Core;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.syvara.WS.Database.DatabaseManager;
import com.syvara.WS.Pojos.DRSLocationModel;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.Pojos.DRSOperativeModel;
import com.syvara.WS.Pojos.DRSPlantModel;
import com.syvara.WS.Pojos.DRSVehicleModel;
import com.syvara.WS.Pojos.DataModel;
import com.syvara.WS.Pojos.JobMobileModel;
import com.syvara.WS.Pojos.StockTakeModel;
import com.syvara.WS.Pojos.SubmitToOfficeModel;
import com.syvara.WS.Retrofit.RetrofitClient;
import com.syvara.WS.Utils.Utils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ServicePushRequest {

    /**
     * Used for the Retrofit session, the local broadcast manager and the shared-preferences
     * location lookup.
     */
    private Context _context;
    /**
     * All DAO reads here are synchronous and run on the calling thread before any request is
     * enqueued.
     */
    private DatabaseManager db;

    public ServicePushRequest(DatabaseManager db, Context context) {
        this.db = db;
        this._context = context;
    }

    /**
     * Sends a single DRS as the only job in the payload. The DRS's JobFK is used as a job-mobile
     * key: the job-mobile row it finds supplies JobID through its own JobFK and JobMobileID
     * through its primary key.
     */
    public void submitToOffice(DRSModel drsms, int eodId, ServiceManager.ServiceRequest listener) {
        final List<Integer> jobIds = new ArrayList<>();
        final List<Integer> drsIds = new ArrayList<>();


        final SubmitToOfficeModel submitToOfficeModel = new SubmitToOfficeModel();
        submitToOfficeModel.Jobs = new ArrayList<>();

        // The end-of-day row for eodId must exist, because its timesheet key is read straight
        // away.
        submitToOfficeModel.EndOfDay = db.endOfDayDao().get(eodId);
        submitToOfficeModel.Timesheet = db.timesheetDao().get(submitToOfficeModel.EndOfDay.getTimesheetFK());

        // Stock takes are not filtered by eodId: every stored stock take goes out with each
        // submission.
        submitToOfficeModel.StockTakes = db.stockTakeDao().getAll();
        submitToOfficeModel.Vehicles = db.drsVehicleDao().getAllForEOD(eodId);

        for (StockTakeModel stockTake : submitToOfficeModel.StockTakes) {
            stockTake.Materials = db.stockTakeLineDao().getAll(stockTake.getStockTakePK());
        }

        // Every vehicle of this end of day needs both a start and an end checklist row, because
        // their Answers fields are set on the returned objects without a null check. The boolean
        // argument picks which one: true fills StartOfDayChecklist and false fills
        // EndOfDayChecklist.
        for (DRSVehicleModel drsVehicleModel : submitToOfficeModel.Vehicles) {
            drsVehicleModel.EndOfDayChecklist = db.vehicleChecklistCheckDao().get(drsVehicleModel.getVehicleFK(), eodId, false);
            drsVehicleModel.EndOfDayChecklist.Answers = db.vehicleChecklistCheckResultDao().getAll(drsVehicleModel.EndOfDayChecklist.getVehicleChecklistCheckPK());
            drsVehicleModel.StartOfDayChecklist = db.vehicleChecklistCheckDao().get(drsVehicleModel.getVehicleFK(), eodId, true);
            drsVehicleModel.StartOfDayChecklist.Answers = db.vehicleChecklistCheckResultDao().getAll(drsVehicleModel.StartOfDayChecklist.getVehicleChecklistCheckPK());
            drsVehicleModel.Materials = db.vehicleMaterialDao().getAll(drsVehicleModel.getVehicleFK(),eodId);
            drsVehicleModel.Plants = db.drsPlantDao().getAll(eodId,drsVehicleModel.getVehicleFK());
            // Each plant needs both defect checks for this vehicle and day; only the rows returned
            // by getAllFail are attached as Defects.
            for (DRSPlantModel plant: drsVehicleModel.Plants) {
                plant.StartOfDayChecklist=db.plantDefectChecklistCheckDao().get(eodId,drsVehicleModel.getVehicleFK(),plant.getPlantFK(),true);
                plant.StartOfDayChecklist.Defects = db.plantDefectChecklistDefectDao().getAllFail(plant.StartOfDayChecklist.getPlantDefectChecklistCheckPK());
                plant.EndOfDayChecklist=db.plantDefectChecklistCheckDao().get(eodId,drsVehicleModel.getVehicleFK(),plant.getPlantFK(),false);
                plant.EndOfDayChecklist.Defects = db.plantDefectChecklistDefectDao().getAllFail(plant.EndOfDayChecklist.getPlantDefectChecklistCheckPK());
            }
        }

        SubmitToOfficeModel.Job job = new SubmitToOfficeModel.Job();
        job.JobID = db.jobMobileDao().get(drsms.getJobFK()).getJobFK();
        job.JobMobileID = db.jobMobileDao().get(drsms.getJobFK()).getJobMobilePK();
        job.DRSList=new ArrayList<>();
        job.DRSList.add(drsms);
        // These lists are captured by the callbacks below and sent in the "eod" broadcast, so
        // receivers learn which records this submission covered. In this overload jobIds holds the
        // DRS's JobFK.
        jobIds.add(drsms.getJobFK());
        drsIds.add(drsms.getDRSPK());

        for (DRSModel drsModel : job.DRSList) {

            // Child lists are loaded for every DRS in the list, with no check of a send flag,
            // unlike the list-based overload.
            drsModel.DRSLocations = db.drsLocationDao().getAll(drsModel.getDRSPK());
            drsModel.DRSMaterials = db.drsMaterialDao().getAll(drsModel.getDRSPK());
            drsModel.DRSOperatives = db.drsOperativesDao().getAll(drsModel.getDRSPK());
            drsModel.DRSVehicles =db.drsVehicleDao().getAll(drsModel.getDRSPK());


            for (DRSLocationModel drsLocationModel : drsModel.DRSLocations) {
                drsLocationModel.DRSItems = db.drsItemDao().getAll(drsLocationModel.getDRSLocationPK());
                drsLocationModel.POWRiskAssessments = db.drspowRiskAssessmentDao().get(drsLocationModel.getDRSLocationPK());
                // Each location needs a POW risk assessment row, since its Answers field is set
                // directly on the result.
                drsLocationModel.POWRiskAssessments.Answers = db.drspowRiskAssessmentResultDao().getAll(drsLocationModel.POWRiskAssessments.getDRSPOWRiskAssessmentPK());
            }

        }

        submitToOfficeModel.Jobs.add(job);

        // The call is asynchronous: this method returns at once, and only the callbacks below
        // touch the database again or broadcast.
        RetrofitClient.getSession(_context).submitToOffice(submitToOfficeModel).enqueue(new ServiceManager.Response<List<DRSModel>>(new ServiceManager.Response.Listener<List<DRSModel>>() {
            @Override
            public void OnComplete(List<DRSModel> obj) {
                // The listener hears of the submit's success before the DRS numbers are saved and
                // before any file upload starts.
                listener.onComplete("submitToOffice");

                //SET DRS SYNCED TO ID
                for (DRSModel model : obj) {
                    db.drsDao().update(model.getDRSPK(), model.getDRSNo());
                }

                // Files are pushed only after the submit succeeds, so the server already holds the
                // DRS records they belong to.
                for (SubmitToOfficeModel.Job job1 : submitToOfficeModel.Jobs) {
                    pushData(job1.JobMobileID, listener);
                }

                Intent intent = new Intent("eod");
                intent.putExtra("success", true);
                intent.putExtra("jobIds", Utils.listToArray(jobIds));
                intent.putExtra("drsIds", Utils.listToArray(drsIds));
                LocalBroadcastManager.getInstance(_context).sendBroadcast(intent);
            }

            @Override
            public void OnError(Throwable ex) {
                listener.onError(ex, "submitToOffice");
                Intent intent = new Intent("eod");
                intent.putExtra("success", false);
                // Only this overload adds the "error" extra; the list-based overload's failure
                // broadcast has none.
                intent.putExtra("error", Utils.ThrowableToString(ex));
                intent.putExtra("jobIds", Utils.listToArray(jobIds));
                intent.putExtra("drsIds", Utils.listToArray(drsIds));
                LocalBroadcastManager.getInstance(_context).sendBroadcast(intent);
            }
        }));
    }


    /**
     * Sends every stored stock take with its lines on its own, outside the end-of-day payload, and
     * reports one callback tagged "submitStockTake".
     */
    public void submitStockTake(ServiceManager.ServiceRequest listener) {
        final List<StockTakeModel> stockTakes = db.stockTakeDao().getAll();
        for (StockTakeModel stockTake : stockTakes) {
            stockTake.Materials = db.stockTakeLineDao().getAll(stockTake.getStockTakePK());
        }

        RetrofitClient.getSession(_context).submitStockTake(stockTakes).enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<Void>() {
            @Override
            public void OnComplete(Void obj) {
                listener.onComplete("submitStockTake");
            }

            @Override
            public void OnError(Throwable ex) {
                listener.onError(ex, "submitStockTake");
            }
        }));
    }
    /**
     * Sends many jobs at once. Each job's DRS list comes from getAllNotHistoryCheckToSend for the
     * job-mobile key and eodid, and a job is included only when that list is not empty.
     */
    public void submitToOffice(List<JobMobileModel> jobMobileModel, int eodid, ServiceManager.ServiceRequest listener) {
        final List<Integer> jobIds = new ArrayList<>();
        final List<Integer> drsIds = new ArrayList<>();

        final SubmitToOfficeModel submitToOfficeModel = new SubmitToOfficeModel();
        submitToOfficeModel.Jobs = new ArrayList<>();

        submitToOfficeModel.EndOfDay = db.endOfDayDao().get(eodid);
        submitToOfficeModel.Timesheet = db.timesheetDao().get(submitToOfficeModel.EndOfDay.getTimesheetFK());
        submitToOfficeModel.StockTakes = db.stockTakeDao().getAll();
        submitToOfficeModel.Vehicles = db.drsVehicleDao().getAllForEOD(eodid);

        for (StockTakeModel stockTake : submitToOfficeModel.StockTakes) {
            stockTake.Materials = db.stockTakeLineDao().getAll(stockTake.getStockTakePK());
        }

        // This overload tolerates a null vehicle list; the single-DRS overload iterates it
        // unchecked.
        if(submitToOfficeModel.Vehicles!= null) {
            for (DRSVehicleModel drsVehicleModel : submitToOfficeModel.Vehicles) {
                drsVehicleModel.EndOfDayChecklist = db.vehicleChecklistCheckDao().get(drsVehicleModel.getVehicleFK(), eodid, false);
                drsVehicleModel.EndOfDayChecklist.Answers = db.vehicleChecklistCheckResultDao().getAll(drsVehicleModel.EndOfDayChecklist.getVehicleChecklistCheckPK());
                drsVehicleModel.StartOfDayChecklist = db.vehicleChecklistCheckDao().get(drsVehicleModel.getVehicleFK(), eodid, true);
                drsVehicleModel.StartOfDayChecklist.Answers = db.vehicleChecklistCheckResultDao().getAll(drsVehicleModel.StartOfDayChecklist.getVehicleChecklistCheckPK());
                drsVehicleModel.Materials = db.vehicleMaterialDao().getAll(drsVehicleModel.getVehicleFK(), eodid);
                drsVehicleModel.Plants = db.drsPlantDao().getAll(eodid, drsVehicleModel.getVehicleFK());
                for (DRSPlantModel plant : drsVehicleModel.Plants) {
                    plant.StartOfDayChecklist = db.plantDefectChecklistCheckDao().get(eodid, drsVehicleModel.getVehicleFK(), plant.getPlantFK(), true);
                    plant.StartOfDayChecklist.Defects = db.plantDefectChecklistDefectDao().getAllFail(plant.StartOfDayChecklist.getPlantDefectChecklistCheckPK());
                    plant.EndOfDayChecklist = db.plantDefectChecklistCheckDao().get(eodid, drsVehicleModel.getVehicleFK(), plant.getPlantFK(), false);
                    plant.EndOfDayChecklist.Defects = db.plantDefectChecklistDefectDao().getAllFail(plant.EndOfDayChecklist.getPlantDefectChecklistCheckPK());
                }
            }
        }
        for (JobMobileModel mobileModel : jobMobileModel) {

            SubmitToOfficeModel.Job job = new SubmitToOfficeModel.Job();
            job.JobID = mobileModel.getJobFK();
            job.JobMobileID = mobileModel.getJobMobilePK();
            job.DRSList = db.drsDao().getAllNotHistoryCheckToSend(mobileModel.getJobMobilePK(),eodid);

            for (DRSModel drsModel : job.DRSList) {

                // A DRS with isCheckToSend false gets no child lists and no drsIds entry, but it
                // stays in job.DRSList, so it is still sent and still counts toward the emptiness
                // check below.
                if(!drsModel.isCheckToSend()){
                    continue;
                }

                drsIds.add(drsModel.getDRSPK());
                // Non-productive jobs send empty vehicle, location and material lists rather than
                // loading them.
                if(!mobileModel.isNonProductive()) {
                    drsModel.DRSVehicles = db.drsVehicleDao().getAll(drsModel.getDRSPK());
                    drsModel.DRSLocations = db.drsLocationDao().getAll(drsModel.getDRSPK());
                    drsModel.DRSMaterials = db.drsMaterialDao().getAll(drsModel.getDRSPK());
                for (DRSLocationModel drsLocationModel : drsModel.DRSLocations) {

                        drsLocationModel.DRSItems = db.drsItemDao().getAll(drsLocationModel.getDRSLocationPK());
                        drsLocationModel.POWRiskAssessments = db.drspowRiskAssessmentDao().get(drsLocationModel.getDRSLocationPK());
                        drsLocationModel.POWRiskAssessments.Answers = db.drspowRiskAssessmentResultDao().getAll(drsLocationModel.POWRiskAssessments.getDRSPOWRiskAssessmentPK());
                        // If either coordinate is null or empty, both are overwritten with the
                        // last location held in MySharedPreferences, when there is one. For
                        // example, latitude "51.5" with longitude "" gets both values from the
                        // stored fix. The change is made only on the outgoing model; no DAO update
                        // follows here.
                        if((drsLocationModel.getLongitudeCoordinate() == null  || drsLocationModel.getLongitudeCoordinate().isEmpty()) || ( drsLocationModel.getLatitudeCoordinate() == null || drsLocationModel.getLatitudeCoordinate().isEmpty())){
                            Location location = MySharedPreferences.GetInstance(_context).getLocation();

                            if(location != null){
                                drsLocationModel.setLatitudeCoordinate(String.valueOf(location.getLatitude()));
                                drsLocationModel.setLongitudeCoordinate(String.valueOf(location.getLongitude()));
                            }
                        }
                    }
                }else{
                    drsModel.DRSVehicles = new ArrayList<>();

                    drsModel.DRSLocations = new ArrayList<>();

                    drsModel.DRSMaterials = new ArrayList<>();
                }

                // Operatives are loaded for every checked DRS, productive or not.
                drsModel.DRSOperatives = db.drsOperativesDao().getAll(drsModel.getDRSPK());

                // Missing operative data is filled from the DRS. A null start or finish time takes
                // the DRS's start or finish. Hours and minutes are copied only when both are zero:
                // an operative at 0h 0m on a DRS with 7h 30m on site gets 7 and 30, while one at
                // 0h 15m keeps its own values.
                for (DRSOperativeModel op: drsModel.DRSOperatives) {
                  if(op.getFinishTime() == null)
                     op.setFinishTime(drsModel.getFinishDateTime());

                  if(op.getStartTime() == null)
                      op.setStartTime(drsModel.getStartDateTime());

                  if(op.getHours() == 0 && op.getMinutes()== 0){
                      op.setHours(drsModel.getHoursOnSite());
                      op.setMinutes(drsModel.getMinutesOnSite());
                      }
                }
            }

            // jobIds here holds JobMobilePK, not the JobFK the single-DRS overload records.
            if(!job.DRSList.isEmpty()) {
                jobIds.add(mobileModel.getJobMobilePK());
                submitToOfficeModel.Jobs.add(job);
            }
        }
        // Same success flow as the single-DRS overload; the failure broadcast carries the id lists
        // but no error text.
        RetrofitClient.getSession(_context).submitToOffice(submitToOfficeModel).enqueue(new ServiceManager.Response<List<DRSModel>>(new ServiceManager.Response.Listener<List<DRSModel>>() {
            @Override
            public void OnComplete(List<DRSModel> obj) {
                listener.onComplete("submitToOffice");

                //SET DRS SYNCED TO ID
                for (DRSModel model : obj) {
                    db.drsDao().update(model.getDRSPK(), model.getDRSNo());
                }

                for (SubmitToOfficeModel.Job job1 : submitToOfficeModel.Jobs) {
                    pushData(job1.JobMobileID, listener);
                }

                Intent intent = new Intent("eod");
                intent.putExtra("success", true);
                intent.putExtra("jobIds", Utils.listToArray(jobIds));
                intent.putExtra("drsIds", Utils.listToArray(drsIds));
                LocalBroadcastManager.getInstance(_context).sendBroadcast(intent);
            }

            @Override
            public void OnError(Throwable ex) {
                listener.onError(ex, "submitToOffice");
                Intent intent = new Intent("eod");
                intent.putExtra("success", false);
                intent.putExtra("jobIds", Utils.listToArray(jobIds));
                intent.putExtra("drsIds", Utils.listToArray(drsIds));
                LocalBroadcastManager.getInstance(_context).sendBroadcast(intent);
            }
        }));
    }

    /**
     * Uploads the stored files for one job-mobile key. The key comes from JobMobileID of a
     * submitted job, and a value of zero or less is reported as an error with a bare Exception.
     * For each DRS of the job, every row from getAllButSignaturesForDRS is read from its file
     * path, put into the model as text and sent as its own request. A file that cannot be read is
     * reported through onError, and the loop moves on to the next one. Nothing is marked as sent
     * here.
     */
    private void pushData(int jobId, ServiceManager.ServiceRequest listener) {

        if(jobId<=0){
            listener.onError(new Exception(),"Push Data");
            return;
        }

        //SEND FILES
        final List<DRSModel> drsModels = db.drsDao().getAll(jobId);
        for (DRSModel model : drsModels) {
            //SEND DATA
            final List<DataModel> dataModels = db.dataDao().getAllButSignaturesForDRS(model.getDRSPK());
            for (DataModel dataModel : dataModels) {

                byte[] data = Utils.getDrawing(_context, dataModel.getFilePath());

                if (data != null) {
                    // The file travels as Base64 text, which keeps every byte.
                    dataModel.setDataString(new String(Base64.encode(data, Base64.NO_WRAP), StandardCharsets.US_ASCII));

                    RetrofitClient.getSession(_context).pushData(dataModel).enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<Void>() {
                        @Override
                        public void OnComplete(Void obj) {
                            listener.onComplete("pushData" + dataModel.getFilePath());
                        }

                        @Override
                        public void OnError(Throwable ex) {
                            listener.onError(ex, "pushData: " + dataModel.getFilePath());
                        }
                    }));
                } else {
                    // A null read from Utils.getDrawing means no request is made for this row.
                    listener.onError(new Exception("File: " + dataModel.getFilePath() + " Failed to submit."), "pushData: " + dataModel.getFilePath());
                }
            }
        }
    }
}
