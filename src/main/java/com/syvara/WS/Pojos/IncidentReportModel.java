/*
 * Holds one incident report: key, GUID, TimesheetFK and incident date. The incident itself is
 * given either as a nullable Integer key or as OtherIncident text. Accessors copy values
 * unchanged.
 */
package com.syvara.WS.Pojos;

import java.util.Date;
import java.util.UUID;

public class IncidentReportModel
{

    private int IncidentReportPK;
    private UUID IncidentReportGUID;
    private int TimesheetFK;
    private Date IncidentDate;
    /**
     * Integer, so it can be null; nothing here requires either it or OtherIncident to be set.
     */
    private Integer IncidentFK;
    private String OtherIncident;

    /**
     * Public and transient, so Java's built-in serialization skips it and it reads 0 after a round
     * trip. It has no accessor.
     */
    public transient int jobID;

    public int getIncidentReportPK()
    {
        return IncidentReportPK;
    }

    public void setIncidentReportPK(int value)
    {
        IncidentReportPK = value;
    }

    public UUID getIncidentReportGUID()
    {
        return IncidentReportGUID;
    }

    public void setIncidentReportGUID(UUID value)
    {
        IncidentReportGUID = value;
    }


    public int getTimesheetFK()
    {
        return TimesheetFK;
    }

    public void setTimesheetFK(int value)
    {
        TimesheetFK = value;
    }


    public Date getIncidentDate()
    {
        return IncidentDate;
    }

    public void setIncidentDate(Date value)
    {
        IncidentDate = value;
    }


    public Integer getIncidentFK()
    {
        return IncidentFK;
    }

    public void setIncidentFK(Integer value)
    {
        IncidentFK = value;
    }


    public String getOtherIncident()
    {
        return OtherIncident;
    }

    public void setOtherIncident(String value)
    {
        OtherIncident = value;
    }
}
