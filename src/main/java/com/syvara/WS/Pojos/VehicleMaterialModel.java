/*
 * Records a quantity of one material held on one vehicle, flagged as start of day or not and
 * linked to an end-of-day record through EODFK. The copy constructor copies every field, the key
 * included, and all of them are primitives, so changing the copy leaves the original as it was.
 */
package com.syvara.WS.Pojos;

public class VehicleMaterialModel
{
    public VehicleMaterialModel()
    {
    }

    public VehicleMaterialModel(VehicleMaterialModel other)
    {
        VehicleMaterialPK = other.VehicleMaterialPK;
        VehicleFK = other.VehicleFK;
        MaterialFK = other.MaterialFK;
        TruckQuantity = other.TruckQuantity;
        StartOfDay = other.StartOfDay;
        EODFK = other.EODFK;
    }

    private int VehicleMaterialPK;
    public int getVehicleMaterialPK() { return VehicleMaterialPK; }
    public void setVehicleMaterialPK(int value) { this.VehicleMaterialPK = value; }

    private int VehicleFK;
    public int getVehicleFK() { return VehicleFK; }
    public void setVehicleFK(int value) { this.VehicleFK = value; }

    private int MaterialFK;
    public int getMaterialFK() { return MaterialFK; }
    public void setMaterialFK(int value) { this.MaterialFK = value; }

    /**
     * A double rather than an int, so a fractional amount such as 2.5 is kept; it is 0.0 until
     * set.
     */
    private double TruckQuantity;
    public double getTruckQuantity() { return TruckQuantity; }
    public void setTruckQuantity(double value) { this.TruckQuantity = value; }

    private boolean StartOfDay;
    public boolean getStartOfDay() { return StartOfDay; }
    public void setStartOfDay(boolean value) { this.StartOfDay = value; }

    private int EODFK;
    public int getEODFK() { return EODFK; }
    public void setEODFK(int value) { this.EODFK = value; }
}
