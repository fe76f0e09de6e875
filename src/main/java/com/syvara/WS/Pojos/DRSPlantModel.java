/*
 * Holds one plant entry with its keys and usage hours, plus two public checklist objects and a
 * public VehicleID that have no accessors.
 */
package com.syvara.WS.Pojos;

import java.util.UUID;

public class DRSPlantModel
{
    private int DRSPlantPK;
    private UUID DRSPlantGUID;
    private int eodFK;
    private int DRSFK;
    private int PlantFK;

    /**
     * The checklists and VehicleID are public fields read and written directly; the checklists
     * start null and VehicleID starts at 0.
     */
    public PlantDefectChecklistCheckModel StartOfDayChecklist;
    public PlantDefectChecklistCheckModel EndOfDayChecklist;
    /**
     * A double, so fractional hours are kept, unlike the int hour fields on the operative model.
     */
    private double UseageHours;

    public int VehicleID;
    public int getDRSPlantPK()
    {
        return DRSPlantPK;
    }

    public void setDRSPlantPK(int DRSPlantPK)
    {
        this.DRSPlantPK = DRSPlantPK;
    }

    public UUID getDRSPlantGUID()
    {
        return DRSPlantGUID;
    }

    public void setDRSPlantGUID(UUID DRSPlantGUID)
    {
        this.DRSPlantGUID = DRSPlantGUID;
    }

    public int getEodFK() {
        return eodFK;
    }

    public void setEodFK(int eodFK) {
        this.eodFK = eodFK;
    }

    public int getDRSFK()
    {
        return DRSFK;
    }

    public void setDRSFK(int DRSFK)
    {
        this.DRSFK = DRSFK;
    }

    public int getPlantFK()
    {
        return PlantFK;
    }

    public void setPlantFK(int PlantFK)
    {
        this.PlantFK = PlantFK;
    }

    public double getUseageHours()
    {
        return UseageHours;
    }

    public void setUseageHours(double UseageHours)
    {
        this.UseageHours = UseageHours;
    }
}
