/*
 * Records one plant defect checklist check: the plant, operative, vehicle and end-of-day record it
 * belongs to, its date, a start-of-day flag, a change flag and its list of defect answers. Each
 * check carries both an int key and a UUID, plus the UUID of its end-of-day record. A copy
 * constructor builds a new check from an existing one.
 */
package com.syvara.WS.Pojos;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class PlantDefectChecklistCheckModel {

    private int PlantDefectChecklistCheckPK;
    private UUID PlantDefectChecklistCheckGUID;
    private int EndOfDayFK;
    private int PlantFK;
    private int OperativeFK;
    private int VehicleFK;
    private boolean StartOfDay;
    private boolean IsChanged;
    private UUID EODGUID;
    /**
     * The date getter returns this stored Date object itself, so changing that object also changes
     * this check.
     */
    private Date PlantDefectChecklistDate;
    /**
     * Public with no getter or setter, so it is read and replaced directly and stays null until it
     * is assigned.
     */
    public List<PlantDefectChecklistDefectModel> Defects;

    public PlantDefectChecklistCheckModel() {
    }

    /**
     * Copies every field except the int key and the UUID, which stay 0 and null, so the copy must
     * be given its own identity. Defects is assigned by reference, so both checks share one list,
     * and adding a defect through either one shows in both.
     */
    public PlantDefectChecklistCheckModel(PlantDefectChecklistCheckModel item){
        EndOfDayFK = item.EndOfDayFK;
        PlantFK = item.PlantFK;
        OperativeFK = item.OperativeFK;
        VehicleFK = item.VehicleFK;
        StartOfDay = item.StartOfDay;
        IsChanged = item.IsChanged;
        EODGUID = item.EODGUID;
        PlantDefectChecklistDate = item.PlantDefectChecklistDate;
        Defects = item.Defects;
    }

    public int getPlantDefectChecklistCheckPK() {
        return PlantDefectChecklistCheckPK;
    }

    public void setPlantDefectChecklistCheckPK(int plantDefectChecklistCheckPK) {
        PlantDefectChecklistCheckPK = plantDefectChecklistCheckPK;
    }

    public UUID getPlantDefectChecklistCheckGUID() {
        return PlantDefectChecklistCheckGUID;
    }

    public void setPlantDefectChecklistCheckGUID(UUID plantDefectChecklistCheckGUID) {
        PlantDefectChecklistCheckGUID = plantDefectChecklistCheckGUID;
    }

    public int getEndOfDayFK() {
        return EndOfDayFK;
    }

    public void setEndOfDayFK(int endOfDayFK) {
        EndOfDayFK = endOfDayFK;
    }

    public int getPlantFK() {
        return PlantFK;
    }

    public void setPlantFK(int plantFK) {
        PlantFK = plantFK;
    }

    public int getOperativeFK() {
        return OperativeFK;
    }

    public void setOperativeFK(int operativeFK) {
        OperativeFK = operativeFK;
    }

    public int getVehicleFK() {
        return VehicleFK;
    }

    public void setVehicleFK(int vehicleFK) {
        VehicleFK = vehicleFK;
    }

    public boolean getStartOfDay() {
        return StartOfDay;
    }

    public void setStartOfDay(boolean startOfDay) {
        StartOfDay = startOfDay;
    }

    public boolean getIsChanged() {
        return IsChanged;
    }

    public void setIsChanged(boolean changed) {
        IsChanged = changed;
    }

    public UUID getEODGUID() {
        return EODGUID;
    }

    public void setEODGUID(UUID EODGUID) {
        this.EODGUID = EODGUID;
    }

    public Date getPlantDefectChecklistDate() {
        return PlantDefectChecklistDate;
    }

    public void setPlantDefectChecklistDate(java.util.Date plantDefectChecklistDate) {
        PlantDefectChecklistDate = plantDefectChecklistDate;
    }
}
