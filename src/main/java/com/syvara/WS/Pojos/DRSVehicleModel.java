/*
 * Holds mileage and key values for one vehicle entry, together with start and end checklists and
 * lists of materials and plants. The scalar fields go through accessors, while the four object
 * fields are public and read or written directly. The copy constructor builds a new instance from
 * an old one, leaving out its identity values.
 */
package com.syvara.WS.Pojos;

import java.util.List;
import java.util.UUID;

public class DRSVehicleModel
{

    private int DRSVehiclePK;
    private UUID DRSVehicleGUID;
    private int DRSFK;
    private int VehicleFK;
    private int StartMileage;
    private int FinishMileage;
    private int eodFK;

    /**
     * Public and not set by either constructor, so these four fields stay null until assigned from
     * outside.
     */
    public VehicleChecklistCheckModel StartOfDayChecklist;
    public VehicleChecklistCheckModel EndOfDayChecklist;
    public List<VehicleMaterialModel> Materials;
    public List<DRSPlantModel> Plants;


    public DRSVehicleModel(){

    }

    /**
     * Copies DRSFK, VehicleFK, both mileages and eodFK. DRSVehiclePK stays 0, and DRSVehicleGUID
     * and the four public fields stay null, so the copy carries no identity or checklists of its
     * own. Passing null throws NullPointerException.
     */
    public DRSVehicleModel(DRSVehicleModel oldDrsModel){
        DRSFK = oldDrsModel.DRSFK;
        VehicleFK = oldDrsModel.VehicleFK;
        StartMileage = oldDrsModel.StartMileage;
        FinishMileage = oldDrsModel.FinishMileage;
        eodFK = oldDrsModel.eodFK;
    }

    public int getDRSVehiclePK() {
        return DRSVehiclePK;
    }

    public void setDRSVehiclePK(int value) {
        DRSVehiclePK = value;
    }

    public UUID getDRSVehicleGUID() {
        return DRSVehicleGUID;
    }

    public void setDRSVehicleGUID(UUID value) {
        DRSVehicleGUID = value;
    }

    public int getDRSFK() {
        return DRSFK;
    }

    public void setDRSFK(int value) {
        DRSFK = value;
    }

    public int getVehicleFK() {
        return VehicleFK;
    }

    public void setVehicleFK(int value) {
        VehicleFK = value;
    }

    public int getStartMileage() {
        return StartMileage;
    }

    public void setStartMileage(int value) {
        StartMileage = value;
    }

    public int getFinishMileage() {
        return FinishMileage;
    }

    public void setFinishMileage(int value) {
        FinishMileage = value;
    }

    public int getEodFK() {
        return eodFK;
    }

    public void setEodFK(int eodFK) {
        this.eodFK = eodFK;
    }
}
