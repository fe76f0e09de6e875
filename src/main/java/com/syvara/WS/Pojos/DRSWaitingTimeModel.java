/*
 * Holds one waiting time entry for a DRSFK. It has a reason given either as a nullable Integer key
 * or as free text, a duration split into hours and minutes, a sequence number and a modified date.
 * All accessors store and return values unchanged.
 */
package com.syvara.WS.Pojos;

import java.util.Date;
import java.util.UUID;

public class DRSWaitingTimeModel
{

    private int DRSWaitingTimePK;
    private UUID DRSWaitingTimeGUID;
    private int TSequence;
    private int DRSFK;
    /**
     * Integer rather than int, so null is possible. The free-text field beside it is a separate
     * value, and nothing here requires one or the other.
     */
    private Integer WaitingTimeReasonFK;
    private String OtherWaitingTimeReason;
    /**
     * Hours and Minutes are kept apart and never normalised: setting Minutes to 90 keeps 90 rather
     * than carrying into Hours. A total in minutes is Hours * 60 + Minutes, so 1 and 30 give 90.
     */
    private int Hours;
    private int Minutes;
    private Date DateModified;

    public int getDRSWaitingTimePK()
    {
        return DRSWaitingTimePK;
    }

    public void setDRSWaitingTimePK(int value)
    {
        DRSWaitingTimePK = value;
    }

    public UUID getDRSWaitingTimeGUID()
    {
        return DRSWaitingTimeGUID;
    }

    public void setDRSWaitingTimeGUID(UUID value)
    {
        DRSWaitingTimeGUID = value;
    }

    public int getTSequence()
    {
        return TSequence;
    }

    public void setTSequence(int value)
    {
        TSequence = value;
    }

    public int getDRSFK()
    {
        return DRSFK;
    }

    public void setDRSFK(int value)
    {
        DRSFK = value;
    }

    public Integer getWaitingTimeReasonFK()
    {
        return WaitingTimeReasonFK;
    }

    public void setWaitingTimeReasonFK(Integer value)
    {
        WaitingTimeReasonFK = value;
    }

    public String getOtherWaitingTimeReason()
    {
        return OtherWaitingTimeReason;
    }

    public void setOtherWaitingTimeReason(String value)
    {
        OtherWaitingTimeReason = value;
    }

    public int getHours()
    {
        return Hours;
    }

    public void setHours(int value)
    {
        Hours = value;
    }

    public int getMinutes()
    {
        return Minutes;
    }

    public void setMinutes(int value)
    {
        Minutes = value;
    }

    public Date getDateModified()
    {
        return DateModified;
    }

    public void setDateModified(Date value)
    {
        DateModified = value;
    }
}
