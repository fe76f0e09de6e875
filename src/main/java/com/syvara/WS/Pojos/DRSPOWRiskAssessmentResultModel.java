/*
 * Holds one answer row: its key and GUID, two int references, a status value, a failure reason and
 * a data id, with get/set pairs and a copy constructor that copies every field.
 */
package com.syvara.WS.Pojos;

import java.util.UUID;

public class DRSPOWRiskAssessmentResultModel
{
    private int DRSPOWRiskAssessmentResultPK;
    private UUID DRSPOWRiskAssessmentResultGUID;
    private int DRSPOWRiskAssessmentFK;
    private int POWRiskAssmentFK;
    /**
     * Status is a plain int key, so it reads 0 when unset; ReasonFailed is free text stored beside
     * it, with no check that it is filled only for some statuses.
     */
    private int POWRiskAssessmentStatusFK;
    private String ReasonFailed;
    /**
     * An int, unlike the UUID DataUUID on DRSPOWRiskAssessmentModel, so the two are not directly
     * comparable.
     */
    private int DataID;
    public DRSPOWRiskAssessmentResultModel()
    {

    }

    /**
     * Unlike the operative and assessment copy constructors, this one copies all seven fields,
     * including the key and GUID, so the copy carries the same identity as the source; a null
     * cloneMe throws NullPointerException.
     */
    public DRSPOWRiskAssessmentResultModel(DRSPOWRiskAssessmentResultModel cloneMe)
    {
        DRSPOWRiskAssessmentResultPK = cloneMe.DRSPOWRiskAssessmentResultPK;
        DRSPOWRiskAssessmentResultGUID = cloneMe.DRSPOWRiskAssessmentResultGUID;
        DRSPOWRiskAssessmentFK = cloneMe.DRSPOWRiskAssessmentFK;
        POWRiskAssmentFK = cloneMe.POWRiskAssmentFK;
        POWRiskAssessmentStatusFK = cloneMe.POWRiskAssessmentStatusFK;
        ReasonFailed = cloneMe.ReasonFailed;
        DataID = cloneMe.DataID;
    }
    public int getDRSPOWRiskAssessmentResultPK()
    {
        return DRSPOWRiskAssessmentResultPK;
    }

    public void setDRSPOWRiskAssessmentResultPK(int DRSPOWRiskAssessmentResultPK)
    {
        this.DRSPOWRiskAssessmentResultPK = DRSPOWRiskAssessmentResultPK;
    }

    public UUID getDRSPOWRiskAssessmentResultGUID()
    {
        return DRSPOWRiskAssessmentResultGUID;
    }

    public void setDRSPOWRiskAssessmentResultGUID(UUID DRSPOWRiskAssessmentResultGUID)
    {
        this.DRSPOWRiskAssessmentResultGUID = DRSPOWRiskAssessmentResultGUID;
    }

    public int getDRSPOWRiskAssessmentFK()
    {
        return DRSPOWRiskAssessmentFK;
    }

    public void setDRSPOWRiskAssessmentFK(int DRSPOWRiskAssessmentFK)
    {
        this.DRSPOWRiskAssessmentFK = DRSPOWRiskAssessmentFK;
    }

    public int getPOWRiskAssmentFK()
    {
        return POWRiskAssmentFK;
    }

    public void setPOWRiskAssmentFK(int POWRiskAssmentFK)
    {
        this.POWRiskAssmentFK = POWRiskAssmentFK;
    }

    public int getPOWRiskAssessmentStatusFK()
    {
        return POWRiskAssessmentStatusFK;
    }

    public void setPOWRiskAssessmentStatusFK(int POWRiskAssessmentStatusFK)
    {
        this.POWRiskAssessmentStatusFK = POWRiskAssessmentStatusFK;
    }

    public String getReasonFailed()
    {
        return ReasonFailed;
    }

    public void setReasonFailed(String ReasonFailed)
    {
        this.ReasonFailed = ReasonFailed;
    }

    public int getDataID()
    {
        return DataID;
    }

    public void setDataID(int dataID)
    {
        DataID = dataID;
    }
}
