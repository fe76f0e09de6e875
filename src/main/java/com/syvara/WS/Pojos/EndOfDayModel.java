/*
 * Holds one end-of-day record: key, GUID, date, OperativeFK, TimesheetFK, a MaterialMismatch text
 * and a finished flag. Each is read and written through plain accessors.
 */
package com.syvara.WS.Pojos;

import java.util.Date;
import java.util.UUID;

public class EndOfDayModel
{
    private int EndOfDayPK ;
    private UUID EODGUID ;
    private Date EODDate;
    private int OperativeFK ;
    private int TimesheetFK ;
    /**
     * Free text; null and empty are both accepted, and nothing here gives either a special
     * meaning.
     */
    private String MaterialMismatch;
    /**
     * Defaults to false on construction, and only setFinished changes it. isFinished follows the
     * JavaBeans boolean naming, so introspecting tools see a property named finished.
     */
    private boolean finished ;

    public int getEndOfDayPK()
    {
        return EndOfDayPK;
    }

    public void setEndOfDayPK(int value)
    {
        EndOfDayPK = value;
    }


    public UUID getEODGUID()
    {
        return EODGUID;
    }

    public void setEODGUID(UUID value)
    {
        EODGUID = value;
    }


    public Date getEODDate()
    {
        return EODDate;
    }

    public void setEODDate(Date value)
    {
        EODDate = value;
    }


    public int getOperativeFK()
    {
        return OperativeFK;
    }

    public void setOperativeFK(int value)
    {
        OperativeFK = value;
    }


    public int getTimesheetFK()
    {
        return TimesheetFK;
    }

    public void setTimesheetFK(int value)
    {
        TimesheetFK = value;
    }


    public String getMaterialMismatch()
    {
        return MaterialMismatch;
    }

    public void setMaterialMismatch(String value)
    {
        MaterialMismatch = value;
    }

    public boolean isFinished()
    {
        return finished;
    }

    public void setFinished(boolean finished)
    {
        this.finished = finished;
    }
}
