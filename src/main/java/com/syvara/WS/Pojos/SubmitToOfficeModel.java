/*
 * Bundles an end-of-day record, vehicles, one timesheet, jobs and stock takes into one object of
 * public fields.
 */
package com.syvara.WS.Pojos;

import java.util.List;

// POJO for backend submission
public class SubmitToOfficeModel {
    public EndOfDayModel EndOfDay;
    public List<DRSVehicleModel> Vehicles;

    public TimesheetModel Timesheet;
    public List<Job> Jobs;
    public List<StockTakeModel> StockTakes;

    /**
     * Pairs a job id and a mobile job id with that job's DRS list.
     */
    public static class Job {
        public int JobID;
        public List<DRSModel> DRSList;
        public int JobMobileID;
    }
}
