package com.syvara.WS.Pojos;

import java.util.Date;

/**
 * A traffic management supplier typed on an antiskid DRS. UpdatedDate is the last time it was
 * used, so the previous-suppliers list can show the most recent first.
 */
public class TrafficManagementModel
{
    private int TrafficManagementPK;
    private String Name;
    private Date UpdatedDate;

    public int getTrafficManagementPK()
    {
        return TrafficManagementPK;
    }

    public void setTrafficManagementPK(int trafficManagementPK)
    {
        TrafficManagementPK = trafficManagementPK;
    }

    public String getName()
    {
        return Name;
    }

    public void setName(String name)
    {
        Name = name;
    }

    public Date getUpdatedDate()
    {
        return UpdatedDate;
    }

    public void setUpdatedDate(Date updatedDate)
    {
        UpdatedDate = updatedDate;
    }
}
