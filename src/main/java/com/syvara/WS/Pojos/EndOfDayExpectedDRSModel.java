/*
 * Holds one link entry with its own key, GUID and sequence number. It also holds an int
 * EndOfDayFK, a GUID and sequence pair for the EOD side, a matching pair for the DRS side, and a
 * modified date. Accessors store and return values without checks.
 */
package com.syvara.WS.Pojos;

import java.util.Date;
import java.util.UUID;

public class EndOfDayExpectedDRSModel
{
    private int EndOfDayDRSPK;
    private UUID EndOfDayDRSGUID;
    private int TSequence;
    /**
     * The int EndOfDayFK is held alongside EODGUID and EODTSequence, but nothing here keeps them
     * consistent. Setting one does not update the others.
     */
    private int EndOfDayFK;
    private UUID EODGUID;
    private int EODTSequence;
    /**
     * DRSGUID and DRSTSequence form a pair like the EOD fields, but unlike that side there is no
     * int key for the DRS side.
     */
    private UUID DRSGUID;
    private int DRSTSequence;
    private Date DateModified;

    public int getEndOfDayDRSPK()
    {
        return EndOfDayDRSPK;
    }

    public void setEndOfDayDRSPK(int value)
    {
        EndOfDayDRSPK = value;
    }

    public UUID getEndOfDayDRSGUID()
    {
        return EndOfDayDRSGUID;
    }

    public void setEndOfDayDRSGUID(UUID value)
    {
        EndOfDayDRSGUID = value;
    }

    public int getTSequence()
    {
        return TSequence;
    }

    public void setTSequence(int value)
    {
        TSequence = value;
    }

    public int getEndOfDayFK()
    {
        return EndOfDayFK;
    }

    public void setEndOfDayFK(int value)
    {
        EndOfDayFK = value;
    }

    public UUID getEODGUID()
    {
        return EODGUID;
    }

    public void setEODGUID(UUID value)
    {
        EODGUID = value;
    }

    public int getEODTSequence()
    {
        return EODTSequence;
    }

    public void setEODTSequence(int value)
    {
        EODTSequence = value;
    }

    public UUID getDRSGUID()
    {
        return DRSGUID;
    }

    public void setDRSGUID(UUID value)
    {
        DRSGUID = value;
    }

    public int getDRSTSequence()
    {
        return DRSTSequence;
    }

    public void setDRSTSequence(int value)
    {
        DRSTSequence = value;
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
