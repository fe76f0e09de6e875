/*
 * Holds one answer within a vehicle checklist check: the parent check and checklist item keys,
 * whether the item passed and, for a failure, a reason key or free-text reason. Instances sit
 * inside VehicleChecklistCheckModel.Answers and reach the server through
 * ApiInterface.submitVehicleChecklist.
 */
package com.syvara.WS.Pojos;

import java.util.UUID;

public class VehicleChecklistCheckResultModel
{
    public VehicleChecklistCheckResultModel()
    {
    }

    /**
     * Copies the parent check key, the item key, the pass flag and both reason fields, but leaves
     * the result PK at 0 and the result GUID at null, so the copy has no identity of its own.
     */
    public VehicleChecklistCheckResultModel(VehicleChecklistCheckResultModel other)
    {
        VehicleChecklistCheckFK = other.VehicleChecklistCheckFK;
        VehicleChecklistFK = other.VehicleChecklistFK;
        IsPass = other.IsPass;
        VehicleChecklistReasonFailedFK = other.VehicleChecklistReasonFailedFK;
        OtherReasonFailed = other.OtherReasonFailed;
    }

    private int VehicleChecklistCheckResultPK;
    public int getVehicleChecklistCheckResultPK() { return VehicleChecklistCheckResultPK; }
    public void setVehicleChecklistCheckResultPK(int value) { this.VehicleChecklistCheckResultPK = value; }

    private UUID VehicleChecklistCheckResultGUID;
    public UUID getVehicleChecklistCheckResultGUID() { return VehicleChecklistCheckResultGUID; }
    public void setVehicleChecklistCheckResultGUID(UUID value) { this.VehicleChecklistCheckResultGUID = value; }

    private int VehicleChecklistCheckFK;
    public int getVehicleChecklistCheckFK() { return VehicleChecklistCheckFK; }
    public void setVehicleChecklistCheckFK(int value) { this.VehicleChecklistCheckFK = value; }

    private int VehicleChecklistFK;
    public int getVehicleChecklistFK() { return VehicleChecklistFK; }
    public void setVehicleChecklistFK(int value) { this.VehicleChecklistFK = value; }

    private boolean IsPass;
    public boolean getIsPass() { return IsPass; }
    public void setIsPass(boolean value) { this.IsPass = value; }

    /**
     * A boxed Integer, unlike the int keys, so it can hold null; unboxing a null value from the
     * getter into an int throws NullPointerException.
     */
    private Integer VehicleChecklistReasonFailedFK;
    public Integer getVehicleChecklistReasonFailedFK() { return VehicleChecklistReasonFailedFK; }
    public void setVehicleChecklistReasonFailedFK(Integer value) { this.VehicleChecklistReasonFailedFK = value; }

    private String OtherReasonFailed;
    public String getOtherReasonFailed() { return OtherReasonFailed; }
    public void setOtherReasonFailed(String value) { this.OtherReasonFailed = value; }
}
