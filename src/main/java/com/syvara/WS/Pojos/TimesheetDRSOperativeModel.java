/*
 * Links a timesheet to a DRS operative record, with its own int key and UUID and a flag held in
 * IsClaimSubstance.
 */
package com.syvara.WS.Pojos;

import java.util.UUID;

public class TimesheetDRSOperativeModel {

    private int TimeSheetDRSOperativePK;
    private UUID TimeSheetDRSOperativeGUID;
    private int TimesheetFK;
    private int DRSOperativeFK;
    /**
     * TimesheetModel has a field of the same name. Nothing here keeps the two in step, so each
     * must be set on its own.
     */
    private boolean IsClaimSubstance;

    public int getTimeSheetDRSOperativePK() {
        return TimeSheetDRSOperativePK;
    }

    public void setTimeSheetDRSOperativePK(int timeSheetDRSOperativePK) {
        TimeSheetDRSOperativePK = timeSheetDRSOperativePK;
    }

    public UUID getTimeSheetDRSOperativeGUID() {
        return TimeSheetDRSOperativeGUID;
    }

    public void setTimeSheetDRSOperativeGUID(UUID timeSheetDRSOperativeGUID) {
        TimeSheetDRSOperativeGUID = timeSheetDRSOperativeGUID;
    }

    public int getTimesheetFK() {
        return TimesheetFK;
    }

    public void setTimesheetFK(int timesheetFK) {
        TimesheetFK = timesheetFK;
    }

    public int getDRSOperativeFK() {
        return DRSOperativeFK;
    }

    public void setDRSOperativeFK(int DRSOperativeFK) {
        this.DRSOperativeFK = DRSOperativeFK;
    }

    public boolean getIsClaimSubstance() {
        return IsClaimSubstance;
    }

    public void setIsClaimSubstance(boolean claimSubstance) {
        IsClaimSubstance = claimSubstance;
    }
}
