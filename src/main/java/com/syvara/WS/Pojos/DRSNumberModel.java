/*
 * Holds one record that pairs a text number with a GUID and a device identifier, plus archive,
 * sequence and modification values; all fields are private with get/set pairs and no logic.
 */
package com.syvara.WS.Pojos;

import java.util.Date;
import java.util.UUID;

public class DRSNumberModel
{
    private int DRSNumberPK;
    private String DRSNo;
    private UUID DRSGUID;
    private String DeviceID;
    private boolean IsArchived;
    /**
     * A long, so it holds values beyond the int range used by the primary key.
     */
    private long SequenceNumber;
    private Date DateModified;
    /**
     * getTStamp and setTStamp pass the array itself, not a copy, so changing its bytes through
     * either reference changes what this object holds.
     */
    private byte[] TStamp;

    public int getDRSNumberPK()
    {
        return DRSNumberPK;
    }

    public void setDRSNumberPK(int DRSNumberPK)
    {
        this.DRSNumberPK = DRSNumberPK;
    }

    public String getDRSNo()
    {
        return DRSNo;
    }

    public void setDRSNo(String DRSNo)
    {
        this.DRSNo = DRSNo;
    }

    public UUID getDRSGUID()
    {
        return DRSGUID;
    }

    public void setDRSGUID(UUID DRSGUID)
    {
        this.DRSGUID = DRSGUID;
    }

    public String getDeviceID()
    {
        return DeviceID;
    }

    public void setDeviceID(String DeviceID)
    {
        this.DeviceID = DeviceID;
    }

    public boolean getIsArchived()
    {
        return IsArchived;
    }

    public void setIsArchived(boolean IsArchived)
    {
        this.IsArchived = IsArchived;
    }

    public long getSequenceNumber()
    {
        return SequenceNumber;
    }

    public void setSequenceNumber(long SequenceNumber)
    {
        this.SequenceNumber = SequenceNumber;
    }

    public Date getDateModified()
    {
        return DateModified;
    }

    public void setDateModified(Date DateModified)
    {
        this.DateModified = DateModified;
    }

    public byte[] getTStamp()
    {
        return TStamp;
    }

    public void setTStamp(byte[] TStamp)
    {
        this.TStamp = TStamp;
    }
}
