/*
 * Lists the pull operations a service must supply, one for each kind of data. The kinds cover
 * vehicles, operatives, checklists, plant, materials, road lining, stock, jobs, incidents,
 * conditions and reasons. Every method takes a ServiceManager.ServiceRequest and returns void, so
 * any outcome reaches the caller by some route other than a return value. Nothing here fixes an
 * order in which the calls must be made.
 */
package com.syvara.WS.Core;

public interface IServicePullRequests {
    /**
     * Any implementing class must provide every method below, even for data it does not use.
     */
    void pullVehicles(ServiceManager.ServiceRequest request);

    void pullOperatives(ServiceManager.ServiceRequest request);

    void pullChecklistVehicleReasonFail(ServiceManager.ServiceRequest request);

    void pullChecklistVehicle(ServiceManager.ServiceRequest request);

    void pullChecklistPlantDefect(ServiceManager.ServiceRequest request);

    void pullChecklistPOWRiskAssessment(ServiceManager.ServiceRequest request);

    void pullPlants(ServiceManager.ServiceRequest request);

    void pullMaterialTypes(ServiceManager.ServiceRequest request);

    void pullMaterials(ServiceManager.ServiceRequest request);

    void pullMaterialPaint(ServiceManager.ServiceRequest request);

    void pullMaterialColour(ServiceManager.ServiceRequest request);

    void pullRoadliningItems(ServiceManager.ServiceRequest request);

    void pullRoadliningCategories(ServiceManager.ServiceRequest request);

    void pullRoadliningTypes(ServiceManager.ServiceRequest request);

    void pullRoadliningColours(ServiceManager.ServiceRequest request);

    void pullStockTakeDescription(ServiceManager.ServiceRequest request);

    void pullStockLocations(ServiceManager.ServiceRequest request);

    void pullJobs(ServiceManager.ServiceRequest request);

    void pullIncidents(ServiceManager.ServiceRequest request);

    void pullWeatherCondition(ServiceManager.ServiceRequest request);

    void pullSurfaceConditions(ServiceManager.ServiceRequest request);

    void pullSurfaceTypes(ServiceManager.ServiceRequest request);

    void pullSurfaceDressingType(ServiceManager.ServiceRequest request);

    void pullNonProductive(ServiceManager.ServiceRequest request);

    void pullLabourVariationReason(ServiceManager.ServiceRequest request);

    void pullPersonInstructing(ServiceManager.ServiceRequest request);

    void pullWaitingTimeReason(ServiceManager.ServiceRequest request);
}
