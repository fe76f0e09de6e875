/*
 * Describes one checklist item for a vehicle: its key, the vehicle key, a name and a description.
 * ApiInterface.getChecklistVehicle returns a list of these, and unset strings stay null.
 */
package com.syvara.WS.Pojos;

public class VehicleChecklistModel
{
    private int VehicleChecklistPK;
    public int getVehicleChecklistPK() { return VehicleChecklistPK; }
    public void setVehicleChecklistPK(int value) { this.VehicleChecklistPK = value; }

    private int VehicleFK;
    public int getVehicleFK() { return VehicleFK; }
    public void setVehicleFK(int value) { this.VehicleFK = value; }

    private String CheckName;
    public String getCheckName() { return CheckName; }
    public void setCheckName(String value) { this.CheckName = value; }

    private String CheckDescription;
    public String getCheckDescription() { return CheckDescription; }
    public void setCheckDescription(String value) { this.CheckDescription = value; }
}
