/*
 * Holds one operative entry with times, duration, variation reason and bonus. The no-argument
 * constructor leaves every field at its default, while the copy constructor takes everything
 * except the primary key and GUID from another instance.
 */
package com.syvara.WS.Pojos;

import java.util.Date;
import java.util.UUID;

public class DRSOperativeModel
{
    private int DRSOperativePK;
    private UUID DRSOperativeGUID;
    private int TSequence;
    private int DRSFK;
    private int OperativeFK;
    private Date StartTime;
    private Date FinishTime;
    /**
     * Hours and Minutes are stored apart from StartTime and FinishTime and are never computed from
     * them, so the two can disagree unless callers keep them in step.
     */
    private int Hours;
    private int Minutes;
    /**
     * A nullable Integer key with a separate free-text reason beside it; either may be set without
     * the other.
     */
    private Integer LabourVariationReasonFK;
    private String VariationReason;

    private double Bonus;
    public DRSOperativeModel()
    {

    }

    /**
     * Copies every field except DRSOperativePK and DRSOperativeGUID, so the copy starts with key 0
     * and a null GUID. The StartTime and FinishTime Date objects are shared with the source, so
     * mutating one changes both. A null cloneMe throws NullPointerException on the first read.
     */
    public DRSOperativeModel(DRSOperativeModel cloneMe)
    {
        TSequence = cloneMe.TSequence;
        DRSFK = cloneMe.DRSFK;
        OperativeFK = cloneMe.OperativeFK;
        StartTime = cloneMe.StartTime;
        FinishTime = cloneMe.FinishTime;
        Hours = cloneMe.Hours;
        Minutes = cloneMe.Minutes;
        LabourVariationReasonFK = cloneMe.LabourVariationReasonFK;
        VariationReason = cloneMe.VariationReason;
        Bonus = cloneMe.Bonus;
    }
    public int getDRSOperativePK()
    {
        return DRSOperativePK;
    }

    public void setDRSOperativePK(int DRSOperativePK)
    {
        this.DRSOperativePK = DRSOperativePK;
    }

    public UUID getDRSOperativeGUID()
    {
        return DRSOperativeGUID;
    }

    public void setDRSOperativeGUID(UUID DRSOperativeGUID)
    {
        this.DRSOperativeGUID = DRSOperativeGUID;
    }

    public int getTSequence()
    {
        return TSequence;
    }

    public void setTSequence(int TSequence)
    {
        this.TSequence = TSequence;
    }

    public int getDRSFK()
    {
        return DRSFK;
    }

    public void setDRSFK(int DRSFK)
    {
        this.DRSFK = DRSFK;
    }

    public int getOperativeFK()
    {
        return OperativeFK;
    }

    public void setOperativeFK(int OperativeFK)
    {
        this.OperativeFK = OperativeFK;
    }

    public Date getStartTime()
    {
        return StartTime;
    }

    public void setStartTime(Date StartTime)
    {
        this.StartTime = StartTime;
    }

    public Date getFinishTime()
    {
        return FinishTime;
    }

    public void setFinishTime(Date FinishTime)
    {
        this.FinishTime = FinishTime;
    }

    public int getHours()
    {
        return Hours;
    }

    public void setHours(int Hours)
    {
        this.Hours = Hours;
    }

    public int getMinutes()
    {
        return Minutes;
    }

    public void setMinutes(int Minutes)
    {
        this.Minutes = Minutes;
    }

    public Integer getLabourVariationReasonFK()
    {
        return LabourVariationReasonFK;
    }

    public void setLabourVariationReasonFK(Integer LabourVariationReasonFK)
    {
        this.LabourVariationReasonFK = LabourVariationReasonFK;
    }

    public String getVariationReason() {
        return VariationReason;
    }

    public void setVariationReason(String variationReason) {
        VariationReason = variationReason;
    }

    public double getBonus()
    {
        return Bonus;
    }

    public void setBonus(double Bonus)
    {
        this.Bonus = Bonus;
    }
}
