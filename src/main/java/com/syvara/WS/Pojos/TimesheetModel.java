/*
 * Records one operative's timesheet for a date: total time as separate hours and minutes, three
 * flags each paired with text (stopped by police, cash basis, rest day), plus notes and a claim
 * flag. Each timesheet carries an int key, a GUID and a second UUID in DataUUID.
 */
package com.syvara.WS.Pojos;

import java.util.Date;
import java.util.UUID;

public class TimesheetModel {

    private int TimesheetPK;
    private UUID TimesheetGUID;
    private int OperativeFK;
    private Date TimesheetDate;
    /**
     * Hours and minutes are stored as given, and nothing carries overflow, so 1 hour 75 minutes
     * stays as 1 and 75 rather than becoming 2 and 15. To get the total in minutes, compute hours
     * * 60 + minutes; for example, 7 * 60 + 30 = 450.
     */
    private int TotalHours;
    private int TotalMinutes;
    /**
     * Each flag has a companion string: StoppedByPolice, CashBasis, and RestDayReason below.
     * Setting a flag leaves its string as it was, so a false flag can still sit beside old text.
     */
    private boolean IsStoppedByPolice;
    private String StoppedByPolice;
    private boolean IsCashBasis;
    private String CashBasis;
    private String Notes;

    private boolean IsClaimSubstance;

    /**
     * Separate from TimesheetGUID; the two are set by different setters, and nothing here makes
     * them equal.
     */
    private UUID DataUUID;

    private boolean IsRestDay;
    private String RestDayReason;

    public int getTimesheetPK() {
        return TimesheetPK;
    }

    public void setTimesheetPK(int timesheetPK) {
        TimesheetPK = timesheetPK;
    }

    public UUID getTimesheetGUID() {
        return TimesheetGUID;
    }

    public void setTimesheetGUID(UUID timesheetGUID) {
        TimesheetGUID = timesheetGUID;
    }

    public int getOperativeFK() {
        return OperativeFK;
    }

    public void setOperativeFK(int operativeFK) {
        OperativeFK = operativeFK;
    }

    public Date getTimesheetDate() {
        return TimesheetDate;
    }

    /**
     * Stores the Date reference passed in, so later changes to that Date object also change this
     * timesheet's date.
     */
    public void setTimesheetDate(java.util.Date timesheetDate) {
        TimesheetDate = timesheetDate;
    }

    public int getTotalHours() {
        return TotalHours;
    }

    public void setTotalHours(int totalHours) {
        TotalHours = totalHours;
    }

    public int getTotalMinutes() {
        return TotalMinutes;
    }

    public void setTotalMinutes(int totalMinutes) {
        TotalMinutes = totalMinutes;
    }

    public boolean getIsStoppedByPolice() {
        return IsStoppedByPolice;
    }

    public void setIsStoppedByPolice(boolean stoppedByPolice) {
        IsStoppedByPolice = stoppedByPolice;
    }

    public String getStoppedByPolice() {
        return StoppedByPolice;
    }

    public void setStoppedByPolice(String stoppedByPolice) {
        StoppedByPolice = stoppedByPolice;
    }

    public boolean getIsCashBasis() {
        return IsCashBasis;
    }

    public void setIsCashBasis(boolean cashBasis) {
        IsCashBasis = cashBasis;
    }

    public String getCashBasis() {
        return CashBasis;
    }

    public void setCashBasis(String cashBasis) {
        CashBasis = cashBasis;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public boolean getIsClaimSubstance() {
        return IsClaimSubstance;
    }

    public void setIsClaimSubstance(boolean claimSubstance) {
        IsClaimSubstance = claimSubstance;
    }

    public UUID getDataUUID() {
        return DataUUID;
    }

    public void setDataUUID(UUID dataUUID) {
        DataUUID = dataUUID;
    }

    public boolean getIsRestDay() {
        return IsRestDay;
    }

    public void setIsRestDay(boolean restDay) {
        IsRestDay = restDay;
    }

    public String getRestDayReason() {
        return RestDayReason;
    }

    public void setRestDayReason(String restDayReason) {
        RestDayReason = restDayReason;
    }
}
