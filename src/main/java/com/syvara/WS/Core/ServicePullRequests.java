/*
 * Downloads job and reference data from the server and stores each kind in the local database, one
 * kind per method. Each pull gets a call from RetrofitClient.getSession and enqueues it with a
 * ServiceManager.Response wrapper. On success it writes the returned list through the matching DAO
 * and then reports to the caller's ServiceRequest, using the method's own name as a tag; on
 * failure it passes the error on with that same tag. Most pulls send one SynchroniseInfo built in
 * the constructor, which carries the last database update date from preferences. The three
 * material lookup pulls send no body and instead replace every stored row of their lookup type.
 */
package com.syvara.WS.Core;

import android.content.Context;

import com.syvara.WS.Core.ServiceManager.ServiceRequest;
import com.syvara.WS.Database.DatabaseManager;
import com.syvara.WS.Enums.LookupType;
import com.syvara.WS.Pojos.IncidentModel;
import com.syvara.WS.Pojos.JobModel;
import com.syvara.WS.Pojos.LabourVariationReasonModel;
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
import com.syvara.WS.Pojos.SurfaceConditionModel;
import com.syvara.WS.Pojos.SurfaceDressingTypeModel;
import com.syvara.WS.Pojos.SurfaceTypeModel;
import com.syvara.WS.Pojos.SynchroniseInfo;
import com.syvara.WS.Pojos.VehicleChecklistModel;
import com.syvara.WS.Pojos.VehicleChecklistReasonFailedModel;
import com.syvara.WS.Pojos.VehicleModel;
import com.syvara.WS.Pojos.WaitingTimeReasonModel;
import com.syvara.WS.Pojos.WeatherConditionModel;
import com.syvara.WS.Retrofit.RetrofitClient;

import java.util.List;

import retrofit2.Call;

/*
    Class for individual pull requests to the server, with an injected DatabaseManager
 */

public class ServicePullRequests implements IServicePullRequests
{
    /**
     * Request body sent by every pull except the three material lookup pulls. It is built once, so
     * every call from this instance sends the same last-synchronise date.
     */
    private SynchroniseInfo synchroniseInfo;

    /**
     * Injected database whose DAOs receive each downloaded list; the writes happen inside the
     * success callbacks, after the network response has arrived.
     */
    private DatabaseManager db;

    /**
     * Each pull passes this to RetrofitClient.getSession when it runs, and nothing in this class
     * keeps the returned session between pulls.
     */
    private Context _context;

    /**
     * Stores the database and context and takes a snapshot of the last update date from
     * preferences. Only this constructor reads that date, so an instance keeps sending the old
     * value after preferences change; build a new instance to send a newer date.
     */
    public ServicePullRequests(DatabaseManager db, Context context)
    {
        this.db = db;

        this._context = context;

        // Created here and never replaced, so every pull that sends it shares this single object.
        this.synchroniseInfo = new SynchroniseInfo();

        this.synchroniseInfo.LastSynchroniseDate = MySharedPreferences.GetInstance(context).getLastDatabaseUpdate();
    }

    /**
     * Stores jobs first, then each job's schedule-of-rates items keyed by that job's primary key.
     * onComplete is reached only after both writes, so a caller waiting for the pullJobs tag sees
     * jobs and their items stored together. An empty list writes nothing and still reaches
     * onComplete.
     */
    @Override
    public void pullJobs(final ServiceRequest request)
    {
        Call<List<JobModel>> call = RetrofitClient.getSession(_context).getJobs(synchroniseInfo);
        // enqueue returns at once; the listener below runs later, when the response or the failure
        // arrives.
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<JobModel>>()
        {
            @Override
            public void OnComplete(List<JobModel> obj)
            {
                db.jobDao().insertOrUpdate(obj);

                // Each job carries its own item list, and getJobPK tells the DAO which job the
                // items belong to. For example, three downloaded jobs lead to three separate
                // insertOrUpdate calls on scheduleOfRatesDao.
                for (JobModel job: obj)
                {
                    db.scheduleOfRatesDao().insertOrUpdate(job.getSORItems(), job.getJobPK());
                }

                // The tag lets one ServiceRequest tell apart several pulls in flight at the same
                // time, and it always matches the method name.
                request.onComplete("pullJobs");
            }

            @Override
            public void OnError(Throwable e)
            {
                // On failure nothing is written for this pull, and the error goes back with the
                // same tag as success would.
                request.onError(e, "pullJobs");
            }
        }));
    }

    /**
     * Follows the same pattern as pullJobs but has no child rows: the list is upserted through
     * roadliningItemDao and completion is signalled afterwards.
     */
    @Override
    public void pullRoadliningItems(final ServiceRequest request)
    {
        Call<List<RoadliningItemModel>> call = RetrofitClient.getSession(_context).getRoadlinesItems(synchroniseInfo);
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<RoadliningItemModel>>()
        {
            @Override
            public void OnComplete(List<RoadliningItemModel> obj)
            {
                db.roadliningItemDao().insertOrUpdate(obj);

                request.onComplete("pullRoadliningItems");
            }

            @Override
            public void OnError(Throwable e)
            {
                request.onError(e, "pullRoadliningItems");
            }
        }));
    }

    /**
     * Upserts road lining categories. onComplete sits after the DAO call, so if the write throws,
     * the completion tag is never sent for this pull.
     */
    @Override
    public void pullRoadliningCategories(final ServiceRequest request)
    {
        Call<List<RoadLinningCategory>> call = RetrofitClient.getSession(_context).getRoadlinesCategories(synchroniseInfo);
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<RoadLinningCategory>>()
        {
            @Override
            public void OnComplete(List<RoadLinningCategory> obj)
            {
                db.roadLinningCategoryDao().insertOrUpdate(obj);

                request.onComplete("pullRoadliningCategories");
            }

            @Override
            public void OnError(Throwable e)
            {
                request.onError(e, "pullRoadliningCategories");
            }
        }));
    }

    /**
     * Sends the shared SynchroniseInfo to getRoadlinesColours and upserts the result through
     * roadLinningColourModelDao before reporting.
     */
    @Override
    public void pullRoadliningColours(final ServiceRequest request)
    {
        Call<List<RoadLinningColourModel>> call = RetrofitClient.getSession(_context).getRoadlinesColours(synchroniseInfo);
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<RoadLinningColourModel>>()
        {
            @Override
            public void OnComplete(List<RoadLinningColourModel> obj)
            {
                db.roadLinningColourModelDao().insertOrUpdate(obj);

                request.onComplete("pullRoadliningColours");
            }

            @Override
            public void OnError(Throwable e)
            {
                request.onError(e, "pullRoadliningColours");
            }
        }));
    }

    /**
     * Fetches through getRoadLinningType and stores through roadliningTypeDao. It reports
     * pullRoadliningTypes on success and on error alike.
     */
    @Override
    public void pullRoadliningTypes(final ServiceRequest request)
    {
        Call<List<RoadLiningTypeModel>> call = RetrofitClient.getSession(_context).getRoadLinningType(synchroniseInfo);
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<RoadLiningTypeModel>>()
        {
            @Override
            public void OnComplete(List<RoadLiningTypeModel> obj)
            {
                db.roadliningTypeDao().insertOrUpdate(obj);

                request.onComplete("pullRoadliningTypes");
            }

            @Override
            public void OnError(Throwable e)
            {
                request.onError(e, "pullRoadliningTypes");
            }
        }));
    }

    /**
     * Upserts the plant defect checklist entries. Like every pull here, it returns before the
     * download finishes, so callers must wait for the tagged callback before reading the table.
     */
    @Override
    public void pullChecklistPlantDefect(final ServiceRequest request)
    {
        Call<List<PlantDefectChecklistModel>> call = RetrofitClient.getSession(_context).getChecklistPlantDefect(synchroniseInfo);
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<PlantDefectChecklistModel>>()
        {
            @Override
            public void OnComplete(List<PlantDefectChecklistModel> obj)
            {
                db.plantDefectChecklistDao().insertOrUpdate(obj);

                request.onComplete("pullChecklistPlantDefect");
            }

            @Override
            public void OnError(Throwable e)
            {
                request.onError(e, "pullChecklistPlantDefect");
            }
        }));
    }

    /**
     * Upserts POW risk assessment checklist entries through checklistPOWRiskAssessmentDao, then
     * signals the pullChecklistPOWRiskAssessment tag.
     */
    @Override
    public void pullChecklistPOWRiskAssessment(final ServiceRequest request)
    {
        Call<List<POWRiskAssessmentModel>> call = RetrofitClient.getSession(_context).getChecklistPOWRiskAssessment(synchroniseInfo);
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<POWRiskAssessmentModel>>()
        {
            @Override
            public void OnComplete(List<POWRiskAssessmentModel> obj)
            {
                db.checklistPOWRiskAssessmentDao().insertOrUpdate(obj);

                request.onComplete("pullChecklistPOWRiskAssessment");
            }

            @Override
            public void OnError(Throwable e)
            {
                request.onError(e, "pullChecklistPOWRiskAssessment");
            }
        }));
    }

    /**
     * Upserts vehicle checklist entries. Its tag, pullChecklistVehicle, is distinct from
     * pullChecklistVehicleReasonFail, so a caller matching tags must compare whole strings rather
     * than prefixes.
     */
    @Override
    public void pullChecklistVehicle(final ServiceRequest request)
    {
        Call<List<VehicleChecklistModel>> call = RetrofitClient.getSession(_context).getChecklistVehicle(synchroniseInfo);
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<VehicleChecklistModel>>()
        {
            @Override
            public void OnComplete(List<VehicleChecklistModel> obj)
            {
                db.checklistVehicleDao().insertOrUpdate(obj);

                request.onComplete("pullChecklistVehicle");
            }

            @Override
            public void OnError(Throwable e)
            {
                request.onError(e, "pullChecklistVehicle");
            }
        }));
    }

    /**
     * Stores the reasons for a failed vehicle check. Nothing here orders it against
     * pullChecklistVehicle; if both are started, their callbacks can arrive in either order.
     */
    @Override
    public void pullChecklistVehicleReasonFail(final ServiceRequest request)
    {
        Call<List<VehicleChecklistReasonFailedModel>> call = RetrofitClient.getSession(_context).getVehicleReasonFail(synchroniseInfo);
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<VehicleChecklistReasonFailedModel>>()
        {
            @Override
            public void OnComplete(List<VehicleChecklistReasonFailedModel> obj)
            {
                db.checklistVehicleReasonFailDao().insertOrUpdate(obj);

                request.onComplete("pullChecklistVehicleReasonFail");
            }

            @Override
            public void OnError(Throwable e)
            {
                request.onError(e, "pullChecklistVehicleReasonFail");
            }
        }));
    }

    /**
     * Upserts operatives returned by getOperative for the snapshot date and reports
     * pullOperatives.
     */
    @Override
    public void pullOperatives(final ServiceRequest request)
    {
        Call<List<OperativeModel>> call = RetrofitClient.getSession(_context).getOperative(synchroniseInfo);
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<OperativeModel>>()
        {
            @Override
            public void OnComplete(List<OperativeModel> obj)
            {
                db.operativesDao().insertOrUpdate(obj);

                request.onComplete("pullOperatives");
            }

            @Override
            public void OnError(Throwable e)
            {
                request.onError(e, "pullOperatives");
            }
        }));
    }

    /**
     * Upserts incidents from getIncident. The response list is written as received, with no
     * filtering or per-item handling.
     */
    @Override
    public void pullIncidents(final ServiceRequest request)
    {
        Call<List<IncidentModel>> call = RetrofitClient.getSession(_context).getIncident(synchroniseInfo);
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<IncidentModel>>()
        {
            @Override
            public void OnComplete(List<IncidentModel> obj)
            {
                db.incidentsDao().insertOrUpdate(obj);

                request.onComplete("pullIncidents");
            }

            @Override
            public void OnError(Throwable e)
            {
                request.onError(e, "pullIncidents");
            }
        }));
    }

    /**
     * Upserts labour variation reasons through labourVariationReasonDao, then signals completion
     * with the method name.
     */
    @Override
    public void pullLabourVariationReason(final ServiceRequest request)
    {
        Call<List<LabourVariationReasonModel>> call = RetrofitClient.getSession(_context).getLabourVariationReason(synchroniseInfo);
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<LabourVariationReasonModel>>()
        {
            @Override
            public void OnComplete(List<LabourVariationReasonModel> obj)
            {
                db.labourVariationReasonDao().insertOrUpdate(obj);

                request.onComplete("pullLabourVariationReason");
            }

            @Override
            public void OnError(Throwable e)
            {
                request.onError(e, "pullLabourVariationReason");
            }
        }));
    }

    /**
     * Upserts plants from getPlant. A failed request leaves any plant rows already in the database
     * as they were.
     */
    @Override
    public void pullPlants(final ServiceRequest request)
    {
        Call<List<PlantModel>> call = RetrofitClient.getSession(_context).getPlant(synchroniseInfo);
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<PlantModel>>()
        {
            @Override
            public void OnComplete(List<PlantModel> obj)
            {
                db.plantsDao().insertOrUpdate(obj);

                request.onComplete("pullPlants");
            }

            @Override
            public void OnError(Throwable e)
            {
                request.onError(e, "pullPlants");
            }
        }));
    }

    /**
     * Upserts stock locations. The DAO write happens inside OnComplete, so stored locations appear
     * only once the response has arrived.
     */
    @Override
    public void pullStockLocations(final ServiceRequest request)
    {
        Call<List<StockLocationModel>> call = RetrofitClient.getSession(_context).getStockLocation(synchroniseInfo);
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<StockLocationModel>>()
        {
            @Override
            public void OnComplete(List<StockLocationModel> obj)
            {
                db.stockLocationsDao().insertOrUpdate(obj);

                request.onComplete("pullStockLocations");
            }

            @Override
            public void OnError(Throwable e)
            {
                request.onError(e, "pullStockLocations");
            }
        }));
    }

    /**
     * Upserts stock take descriptions fetched with the shared SynchroniseInfo and reports
     * pullStockTakeDescription.
     */
    @Override
    public void pullStockTakeDescription(final ServiceRequest request)
    {
        Call<List<StockTakeDescriptionModel>> call = RetrofitClient.getSession(_context).getStockTakeDescription(synchroniseInfo);
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<StockTakeDescriptionModel>>()
        {
            @Override
            public void OnComplete(List<StockTakeDescriptionModel> obj)
            {
                db.stockTakeDescriptionDao().insertOrUpdate(obj);

                request.onComplete("pullStockTakeDescription");
            }

            @Override
            public void OnError(Throwable e)
            {
                request.onError(e, "pullStockTakeDescription");
            }
        }));
    }

    /**
     * Upserts waiting time reasons through waitingTimeReasonDao before calling onComplete.
     */
    @Override
    public void pullWaitingTimeReason(final ServiceRequest request)
    {
        Call<List<WaitingTimeReasonModel>> call = RetrofitClient.getSession(_context).getWaitingTimeReason(synchroniseInfo);
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<WaitingTimeReasonModel>>()
        {
            @Override
            public void OnComplete(List<WaitingTimeReasonModel> obj)
            {
                db.waitingTimeReasonDao().insertOrUpdate(obj);

                request.onComplete("pullWaitingTimeReason");
            }

            @Override
            public void OnError(Throwable e)
            {
                request.onError(e, "pullWaitingTimeReason");
            }
        }));
    }

    /**
     * Upserts weather conditions from getWeatherCondition, then reports with the
     * pullWeatherCondition tag.
     */
    @Override
    public void pullWeatherCondition(final ServiceRequest request)
    {
        Call<List<WeatherConditionModel>> call = RetrofitClient.getSession(_context).getWeatherCondition(synchroniseInfo);
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<WeatherConditionModel>>()
        {
            @Override
            public void OnComplete(List<WeatherConditionModel> obj)
            {
                db.weatherConditionDao().insertOrUpdate(obj);

                request.onComplete("pullWeatherCondition");
            }

            @Override
            public void OnError(Throwable e)
            {
                request.onError(e, "pullWeatherCondition");
            }
        }));
    }

    /**
     * Upserts material records through materialsDao. It is separate from the material type, colour
     * and paint lookups below, which go to lookupDao instead.
     */
    @Override
    public void pullMaterials(final ServiceRequest request)
    {
        Call<List<MaterialModel>> call = RetrofitClient.getSession(_context).getMaterial(synchroniseInfo);
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<MaterialModel>>()
        {
            @Override
            public void OnComplete(List<MaterialModel> obj)
            {
                db.materialsDao().insertOrUpdate(obj);

                request.onComplete("pullMaterials");
            }

            @Override
            public void OnError(Throwable e)
            {
                request.onError(e, "pullMaterials");
            }
        }));
    }

    /**
     * Upserts the people who can instruct work, as returned by getPersonInstructing, then reports
     * completion.
     */
    @Override
    public void pullPersonInstructing(final ServiceRequest request)
    {
        Call<List<PersonInstructingModel>> call = RetrofitClient.getSession(_context).getPersonInstructing(synchroniseInfo);
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<PersonInstructingModel>>()
        {
            @Override
            public void OnComplete(List<PersonInstructingModel> obj)
            {
                db.personInstructingDao().insertOrUpdate(obj);

                request.onComplete("pullPersonInstructing");
            }

            @Override
            public void OnError(Throwable e)
            {
                request.onError(e, "pullPersonInstructing");
            }
        }));
    }

    /**
     * Upserts surface conditions; errors and successes both carry the pullSurfaceConditions tag.
     */
    @Override
    public void pullSurfaceConditions(final ServiceRequest request)
    {
        Call<List<SurfaceConditionModel>> call = RetrofitClient.getSession(_context).getSurfaceCondition(synchroniseInfo);
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<SurfaceConditionModel>>()
        {
            @Override
            public void OnComplete(List<SurfaceConditionModel> obj)
            {
                db.surfaceConditionDao().insertOrUpdate(obj);

                request.onComplete("pullSurfaceConditions");
            }

            @Override
            public void OnError(Throwable e)
            {
                request.onError(e, "pullSurfaceConditions");
            }
        }));
    }

    /**
     * Fetches surface dressing types and stores them through surfaceDessingTypeDao before
     * reporting pullSurfaceDressingType.
     */
    @Override
    public void pullSurfaceDressingType(final ServiceRequest request)
    {
        Call<List<SurfaceDressingTypeModel>> call = RetrofitClient.getSession(_context).getSurfaceDressingType(synchroniseInfo);
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<SurfaceDressingTypeModel>>()
        {
            @Override
            public void OnComplete(List<SurfaceDressingTypeModel> obj)
            {
                db.surfaceDessingTypeDao().insertOrUpdate(obj);

                request.onComplete("pullSurfaceDressingType");
            }

            @Override
            public void OnError(Throwable e)
            {
                request.onError(e, "pullSurfaceDressingType");
            }
        }));
    }

    /**
     * Upserts surface types from getSurfaceType. The list goes to the DAO as one call rather than
     * item by item.
     */
    @Override
    public void pullSurfaceTypes(final ServiceRequest request)
    {
        Call<List<SurfaceTypeModel>> call = RetrofitClient.getSession(_context).getSurfaceType(synchroniseInfo);
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<SurfaceTypeModel>>()
        {
            @Override
            public void OnComplete(List<SurfaceTypeModel> obj)
            {
                db.surfaceTypesDao().insertOrUpdate(obj);

                request.onComplete("pullSurfaceTypes");
            }

            @Override
            public void OnError(Throwable e)
            {
                request.onError(e, "pullSurfaceTypes");
            }
        }));
    }

    /**
     * Upserts vehicles from getVehicles, then signals the pullVehicles tag.
     */
    @Override
    public void pullVehicles(final ServiceRequest request)
    {
        Call<List<VehicleModel>> call = RetrofitClient.getSession(_context).getVehicles(synchroniseInfo);
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<VehicleModel>>()
        {
            @Override
            public void OnComplete(List<VehicleModel> obj)
            {
                db.vehiclesDao().insertOrUpdate(obj);

                request.onComplete("pullVehicles");
            }

            @Override
            public void OnError(Throwable e)
            {
                request.onError(e, "pullVehicles");
            }
        }));
    }

    /**
     * Unlike the date-based pulls, this call sends no SynchroniseInfo and replaces the stored set:
     * it deletes every MATERIAL_TYPE row, then writes the downloaded list under that type. For
     * example, if the device held five material types and the server now returns four, the fifth
     * is removed rather than left behind.
     */
    @Override
    public void pullMaterialTypes(final ServiceRequest request)
    {
        Call<List<Lookup>> call = RetrofitClient.getSession(_context).getMaterialType();
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<Lookup>>()
        {
            @Override
            public void OnComplete(List<Lookup> obj)
            {
                // The delete must come before the insert; in the opposite order the rows just
                // written would be removed as well.
                db.lookupDao().delete(LookupType.MATERIAL_TYPE);

                // The LookupType argument marks which kind each Lookup row belongs to. That is how
                // the type, colour and paint pulls share lookupDao without touching each other's
                // rows.
                db.lookupDao().insertOrUpdate(obj, LookupType.MATERIAL_TYPE);

                request.onComplete("pullMaterialTypes");
            }

            @Override
            public void OnError(Throwable e)
            {
                request.onError(e, "pullMaterialTypes");
            }
        }));
    }

    /**
     * Uses the same delete-then-insert replacement as pullMaterialTypes, scoped to
     * MATERIAL_COLOUR, so stored material types and paints are left alone.
     */
    @Override
    public void pullMaterialColour(final ServiceRequest request)
    {
        Call<List<Lookup>> call = RetrofitClient.getSession(_context).getMaterialColour();
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<Lookup>>()
        {
            @Override
            public void OnComplete(List<Lookup> obj)
            {
                // Clearing first means an empty response leaves no MATERIAL_COLOUR rows at all.
                db.lookupDao().delete(LookupType.MATERIAL_COLOUR);

                db.lookupDao().insertOrUpdate(obj, LookupType.MATERIAL_COLOUR);

                request.onComplete("pullMaterialColour");
            }

            @Override
            public void OnError(Throwable e)
            {
                request.onError(e, "pullMaterialColour");
            }
        }));
    }

    /**
     * Replaces the MATERIAL_PAINT lookup rows with the downloaded list. Like the other two lookup
     * pulls, it takes no date and always fetches the full set.
     */
    @Override
    public void pullMaterialPaint(final ServiceRequest request)
    {
        Call<List<Lookup>> call = RetrofitClient.getSession(_context).getMaterialPaint();
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<Lookup>>()
        {
            @Override
            public void OnComplete(List<Lookup> obj)
            {
                // The delete is scoped to MATERIAL_PAINT, so running the three lookup pulls in any
                // order gives the same final table.
                db.lookupDao().delete(LookupType.MATERIAL_PAINT);

                db.lookupDao().insertOrUpdate(obj, LookupType.MATERIAL_PAINT);

                request.onComplete("pullMaterialPaint");
            }

            @Override
            public void OnError(Throwable e)
            {
                request.onError(e, "pullMaterialPaint");
            }
        }));
    }

    /**
     * Fetches non-productive jobs with the shared SynchroniseInfo. Unlike every other pull here,
     * it calls insert rather than insertOrUpdate, so how rows already stored are handled depends
     * on that DAO method.
     */
    @Override
    public void pullNonProductive(final ServiceRequest request)
    {
        Call<List<NonProductiveJobModel>> call = RetrofitClient.getSession(_context).getNonProductiveJobs(synchroniseInfo);
        call.enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<List<NonProductiveJobModel>>()
        {
            @Override
            public void OnComplete(List<NonProductiveJobModel> obj)
            {
                // This is the only write in this class that uses plain insert; keep that in mind
                // when a repeated pull returns items that are already stored.
                db.nonProductiveJobsDao().insert(obj);

                request.onComplete("pullNonProductive");
            }

            @Override
            public void OnError(Throwable e)
            {
                // Errors are passed on unchanged with the pullNonProductive tag, as in every other
                // pull.
                request.onError(e, "pullNonProductive");
            }
        }));
    }
}
