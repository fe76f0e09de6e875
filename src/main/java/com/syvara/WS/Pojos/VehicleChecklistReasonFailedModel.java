/*
 * Pairs a numeric key with the text of one reason a vehicle checklist item can fail;
 * ApiInterface.getVehicleReasonFail returns the list of them.
 */
package com.syvara.WS.Pojos;

public class VehicleChecklistReasonFailedModel
{
    private int VehicleChecklistReasonFailedPK;

    public int getVehicleChecklistReasonFailedPK()
    {
        return VehicleChecklistReasonFailedPK;
    }

    public void setVehicleChecklistReasonFailedPK(int vehicleChecklistReasonFailedPK)
    {
        VehicleChecklistReasonFailedPK = vehicleChecklistReasonFailedPK;
    }

    private String Reason;

    public String getReason()
    {
        return Reason;
    }

    public void setReason(String reason)
    {
        Reason = reason;
    }
}
