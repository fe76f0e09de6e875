/*
 * Holds one vehicle checklist check: the end-of-day, vehicle and operative links, the check date,
 * a start-of-day flag, the starting mileage and the per-item answers in Answers.
 * ApiInterface.submitVehicleChecklist sends a list of these in one request body, each carrying its
 * own VehicleChecklistCheckResultModel answers. The copy constructor lets a caller duplicate a
 * check before changing it, but the copy and the source then share one answers list.
 */
package com.syvara.WS.Pojos;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class VehicleChecklistCheckModel
{
    public VehicleChecklistCheckModel()
    {
    }

    /**
     * Copies the link fields, date, flags, EODGUID and mileage, but not VehicleChecklistCheckPK or
     * VehicleChecklistCheckGUID, which stay 0 and null on the copy. Answers is copied by
     * reference, so adding to the copy's list also changes the source's list, and other must not
     * be null.
     */
    public VehicleChecklistCheckModel(VehicleChecklistCheckModel other)
    {
        DataUUID = other.DataUUID;
        EndOfDayFK = other.EndOfDayFK;
        VehicleFK = other.VehicleFK;
        OperativeFK = other.OperativeFK;
        VehicleChecklistDate = other.VehicleChecklistDate;
        StartOfDay = other.StartOfDay;
        IsChanged = other.IsChanged;
        EODGUID = other.EODGUID;
        StartingMileage = other.StartingMileage;
        Answers = other.Answers;
    }

    private int VehicleChecklistCheckPK;
    public int getVehicleChecklistCheckPK() { return VehicleChecklistCheckPK; }
    public void setVehicleChecklistCheckPK(int value) { this.VehicleChecklistCheckPK = value; }

    private UUID VehicleChecklistCheckGUID;
    public UUID getVehicleChecklistCheckGUID() { return VehicleChecklistCheckGUID; }
    public void setVehicleChecklistCheckGUID(UUID value) { this.VehicleChecklistCheckGUID = value; }

    private UUID DataUUID;
    public UUID getDataUUID() { return DataUUID; }
    public void setDataUUID(UUID value) { this.DataUUID = value; }

    private int EndOfDayFK;
    public int getEndOfDayFK() { return EndOfDayFK; }
    public void setEndOfDayFK(int value) { this.EndOfDayFK = value; }

    private int VehicleFK;
    public int getVehicleFK() { return VehicleFK; }
    public void setVehicleFK(int value) { this.VehicleFK = value; }

    private int OperativeFK;
    public int getOperativeFK() { return OperativeFK; }
    public void setOperativeFK(int value) { this.OperativeFK = value; }

    private Date VehicleChecklistDate;
    public Date getVehicleChecklistDate() { return VehicleChecklistDate; }
    public void setVehicleChecklistDate(Date value) { this.VehicleChecklistDate = value; }

    private boolean StartOfDay;
    public boolean getStartOfDay() { return StartOfDay; }
    public void setStartOfDay(boolean value) { this.StartOfDay = value; }

    private boolean IsChanged;
    public boolean getIsChanged() { return IsChanged; }
    public void setIsChanged(boolean value) { this.IsChanged = value; }

    private UUID EODGUID;
    public UUID getEODGUID() { return EODGUID; }
    public void setEODGUID(UUID value) { this.EODGUID = value; }

    private int StartingMileage;
    public int getStartingMileage() { return StartingMileage; }
    public void setStartingMileage(int value) { this.StartingMileage = value; }

    /**
     * A public field with no accessors, unlike the rest of the class; it is null until assigned,
     * so code that reads it must check for null before iterating.
     */
    public List<VehicleChecklistCheckResultModel> Answers;
}
