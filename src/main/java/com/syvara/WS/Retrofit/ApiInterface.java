/*
 * Declares the Retrofit endpoints the app calls, each a POST to a path relative to the base URL
 * given to the Retrofit builder. login sends form fields to the oauth2/token path, most loading
 * calls send a SynchroniseInfo body and get back a list of one model type, and the submit calls
 * push records back. uploadDatabase sends one multipart part whose name and content type come from
 * the MultipartBody.Part the caller builds. Each method returns a retrofit2.Call, which sends
 * nothing until execute or enqueue is called and can run only once unless cloned.
 */
package com.syvara.WS.Retrofit;

import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.Pojos.DataModel;
import com.syvara.WS.Pojos.ErrorModel;
import com.syvara.WS.Pojos.IncidentModel;
import com.syvara.WS.Pojos.JobModel;
import com.syvara.WS.Pojos.LabourVariationReasonModel;
import com.syvara.WS.Pojos.Login;
import com.syvara.WS.Pojos.Lookup;
import com.syvara.WS.Pojos.MaterialModel;
import com.syvara.WS.Pojos.NonProductiveJobModel;
import com.syvara.WS.Pojos.OperativeModel;
import com.syvara.WS.Pojos.POWRiskAssessmentModel;
import com.syvara.WS.Pojos.PersonInstructingModel;
import com.syvara.WS.Pojos.PlantDefectChecklistModel;
import com.syvara.WS.Pojos.PlantModel;
import com.syvara.WS.Pojos.RoadLiningTypeModel;
import com.syvara.WS.Pojos.RoadLinningCategory;
import com.syvara.WS.Pojos.RoadLinningColourModel;
import com.syvara.WS.Pojos.RoadliningItemModel;
import com.syvara.WS.Pojos.StockLocationModel;
import com.syvara.WS.Pojos.StockTakeDescriptionModel;
import com.syvara.WS.Pojos.StockTakeModel;
import com.syvara.WS.Pojos.SubmitToOfficeModel;
import com.syvara.WS.Pojos.SurfaceConditionModel;
import com.syvara.WS.Pojos.SurfaceDressingTypeModel;
import com.syvara.WS.Pojos.SurfaceTypeModel;
import com.syvara.WS.Pojos.SynchroniseInfo;
import com.syvara.WS.Pojos.VehicleChecklistCheckModel;
import com.syvara.WS.Pojos.VehicleChecklistModel;
import com.syvara.WS.Pojos.VehicleChecklistReasonFailedModel;
import com.syvara.WS.Pojos.VehicleModel;
import com.syvara.WS.Pojos.WaitingTimeReasonModel;
import com.syvara.WS.Pojos.WeatherConditionModel;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiInterface
{
    @FormUrlEncoded
    @POST("oauth2/token")
    Call<Login> login(
            @Field("username") String username,
            @Field("password") String password,
            @Field("grant_type") String grant_type,
            @Field("device_id") String device_id);

    //region Loading Calls
    @POST("api/checklist/POWRiskAssessment")
    Call<List<POWRiskAssessmentModel>> getChecklistPOWRiskAssessment(@Body SynchroniseInfo info);

    /**
     * An HTTP error status arrives as a Response whose isSuccessful is false and whose body() is
     * null, not as an exception, so callers check it before using the list.
     */
    @POST("api/checklist/PlantDefect")
    Call<List<PlantDefectChecklistModel>> getChecklistPlantDefect(@Body SynchroniseInfo info);

    @POST("api/checklist/Vehicle")
    Call<List<VehicleChecklistModel>> getChecklistVehicle(@Body SynchroniseInfo info);

    @POST("api/lookup/Incident")
    Call<List<IncidentModel>> getIncident(@Body SynchroniseInfo info);

    @POST("api/job")
    Call<List<JobModel>> getJobs(@Body SynchroniseInfo info);

    @POST("api/lookup/LabourVariationReason")
    Call<List<LabourVariationReasonModel>> getLabourVariationReason(@Body SynchroniseInfo info);

    @POST("api/lookup/Material")
    Call<List<MaterialModel>> getMaterial(@Body SynchroniseInfo info);

    /**
     * These three lookups take no SynchroniseInfo, so they send none of the sync data the other
     * loaders send, and each returns the generic Lookup type.
     */
    @POST("api/lookup/MaterialColour")
    Call<List<Lookup>> getMaterialColour();

    @POST("api/lookup/MaterialPaint")
    Call<List<Lookup>> getMaterialPaint();

    @POST("api/lookup/MaterialType")
    Call<List<Lookup>> getMaterialType();

    @POST("api/job/NonProductive")
    Call<List<NonProductiveJobModel>> getNonProductiveJobs(@Body SynchroniseInfo info);

    @POST("api/lookup/Operative")
    Call<List<OperativeModel>> getOperative(@Body SynchroniseInfo info);

    @POST("api/lookup/PersonInstructing")
    Call<List<PersonInstructingModel>> getPersonInstructing(@Body SynchroniseInfo info);

    @POST("api/lookup/Plant")
    Call<List<PlantModel>> getPlant(@Body SynchroniseInfo info);

    /**
     * Path strings must match the server routes exactly as written, including the lower-case
     * segments used under api/roadlining.
     */
    @POST("api/roadlining/types")
    Call<List<RoadLiningTypeModel>> getRoadLinningType(@Body SynchroniseInfo info);

    @POST("api/roadlining/categories")
    Call<List<RoadLinningCategory>> getRoadlinesCategories(@Body SynchroniseInfo info);

    @POST("api/roadlining/colours")
    Call<List<RoadLinningColourModel>> getRoadlinesColours(@Body SynchroniseInfo info);

    @POST("api/roadlining/items")
    Call<List<RoadliningItemModel>> getRoadlinesItems(@Body SynchroniseInfo info);

    @POST("api/lookup/StockLocation")
    Call<List<StockLocationModel>> getStockLocation(@Body SynchroniseInfo info);

    @POST("api/lookup/StockTakeDescription")
    Call<List<StockTakeDescriptionModel>> getStockTakeDescription(@Body SynchroniseInfo info);

    @POST("api/surface/Condition")
    Call<List<SurfaceConditionModel>> getSurfaceCondition(@Body SynchroniseInfo info);

    @POST("api/surface/DressingType")
    Call<List<SurfaceDressingTypeModel>> getSurfaceDressingType(@Body SynchroniseInfo info);

    @POST("api/surface/Type")
    Call<List<SurfaceTypeModel>> getSurfaceType(@Body SynchroniseInfo info);

    @POST("api/checklist/VehicleReasonFail")
    Call<List<VehicleChecklistReasonFailedModel>> getVehicleReasonFail(@Body SynchroniseInfo info);

    @POST("api/vehicle")
    Call<List<VehicleModel>> getVehicles(@Body SynchroniseInfo info);

    @POST("api/lookup/WaitingTimeReason")
    Call<List<WaitingTimeReasonModel>> getWaitingTimeReason(@Body SynchroniseInfo info);

    @POST("api/lookup/WeatherCondition")
    Call<List<WeatherConditionModel>> getWeatherCondition(@Body SynchroniseInfo info);
    //endregion

    //region Submit Calls
    @POST("api/submit/data")
    Call<Void> pushData(@Body DataModel data);

    /**
     * Unlike the Call<Void> submits, this one returns a list of DRSModel, so the caller reads the
     * response body rather than only the status code.
     */
    @POST("api/submit/endofday")
    Call<List<DRSModel>> submitToOffice(@Body SubmitToOfficeModel data);

    /**
     * Sends every check in one body, each with its nested Answers list; with Call<Void> only the
     * HTTP status shows whether the submit succeeded.
     */
    @POST("api/submit/vehiclechecklist")
    Call<Void> submitVehicleChecklist(@Body List<VehicleChecklistCheckModel> data);
    //endregion

    //region Other Calls
    @Multipart
    @POST("api/database")
    Call<Void> uploadDatabase(@Part MultipartBody.Part file);
    //endregion

    @POST("api/Log/error")
    Call<Void> pushError(@Body ErrorModel data);

    /**
     * Sends the whole list in one body, like submitVehicleChecklist; an empty list still makes a
     * request.
     */
    @POST("api/submit/stocktake")
    Call<Void> submitStockTake(@Body List<StockTakeModel> data);
}
