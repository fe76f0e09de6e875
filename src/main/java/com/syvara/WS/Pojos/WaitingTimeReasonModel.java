/*
 * Describes one waiting time reason returned by ApiInterface.getWaitingTimeReason: a key, a
 * display name and a flag saying whether a photo is required.
 */
package com.syvara.WS.Pojos;

public class WaitingTimeReasonModel
{
    private int WaitingTimeReasonPK;

    public int getWaitingTimeReasonPK() { return WaitingTimeReasonPK; }
    public void setWaitingTimeReasonPK(int value) { this.WaitingTimeReasonPK = value; }

    private String WaitingTimeReasonName;

    public String getWaitingTimeReasonName() { return WaitingTimeReasonName; }
    public void setWaitingTimeReasonName(String value) { this.WaitingTimeReasonName = value; }

    private boolean IsPhotoRequired;

    public boolean getIsPhotoRequired() { return IsPhotoRequired; }
    public void setIsPhotoRequired(boolean value) { this.IsPhotoRequired = value; }
}
