/*
 * Pairs an int IncidentPK with the text in Incendent, both exposed by a getter and setter without
 * checks.
 */
package com.syvara.WS.Pojos;

public class IncidentModel
{
    private int IncidentPK ;
    private String Incendent;

    public int getIncidentPK()
    {
        return IncidentPK;
    }

    public void setIncidentPK(int value)
    {
        IncidentPK = value;
    }

    public String getIncendent()
    {
        return Incendent;
    }

    public void setIncendent(String value)
    {
        Incendent = value;
    }
}
