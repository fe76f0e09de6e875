/*
 * Holds one assessment header with its answers in a public list, and a copy constructor that
 * carries over only its location link, operative, date and data UUID.
 */
package com.syvara.WS.Pojos;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class DRSPOWRiskAssessmentModel
{
    /**
     * A public list with no accessor; it is null until assigned.
     */
    public List<DRSPOWRiskAssessmentResultModel> Answers;
    private int DRSPOWRiskAssessmentPK;
    private UUID DRSPOWRiskAssessmentGUID;
    private int DRSLocationFK;
    private int OperativeFK;
    private Date RiskAssessmentDate;
    /**
     * Has its own accessors and is carried over by the copy constructor, unlike the GUID.
     */
    private UUID DataUUID;

    public DRSPOWRiskAssessmentModel()
    {

    }

    /**
     * Copies DRSLocationFK, OperativeFK, RiskAssessmentDate and DataUUID only. The key is left at
     * 0 and the GUID and Answers at null, and the Date object is shared with the source rather
     * than duplicated.
     */
    public DRSPOWRiskAssessmentModel(DRSPOWRiskAssessmentModel cloneMe)
    {
        DRSLocationFK = cloneMe.DRSLocationFK;
        OperativeFK = cloneMe.OperativeFK;
        RiskAssessmentDate = cloneMe.RiskAssessmentDate;
        DataUUID = cloneMe.DataUUID;
    }

    public int getDRSPOWRiskAssessmentPK()
    {
        return DRSPOWRiskAssessmentPK;
    }

    public void setDRSPOWRiskAssessmentPK(int DRSPOWRiskAssessmentPK)
    {
        this.DRSPOWRiskAssessmentPK = DRSPOWRiskAssessmentPK;
    }

    public UUID getDRSPOWRiskAssessmentGUID()
    {
        return DRSPOWRiskAssessmentGUID;
    }

    public void setDRSPOWRiskAssessmentGUID(UUID DRSPOWRiskAssessmentGUID)
    {
        this.DRSPOWRiskAssessmentGUID = DRSPOWRiskAssessmentGUID;
    }

    public int getDRSLocationFK()
    {
        return DRSLocationFK;
    }

    public void setDRSLocationFK(int DRSLocationFK)
    {
        this.DRSLocationFK = DRSLocationFK;
    }

    public int getOperativeFK()
    {
        return OperativeFK;
    }

    public void setOperativeFK(int OperativeFK)
    {
        this.OperativeFK = OperativeFK;
    }

    public Date getRiskAssessmentDate()
    {
        return RiskAssessmentDate;
    }

    public void setRiskAssessmentDate(Date RiskAssessmentDate)
    {
        this.RiskAssessmentDate = RiskAssessmentDate;
    }

    public UUID getDataUUID()
    {
        return DataUUID;
    }

    public void setDataUUID(UUID DataUUID)
    {
        this.DataUUID = DataUUID;
    }
}
