/*
 * Pairs an int LabourVariationReasonPK with its Reason text. Both are set and read through
 * accessors with no validation, and the text may be null.
 */
package com.syvara.WS.Pojos;

public class LabourVariationReasonModel
{

    private int LabourVariationReasonPK;
    private String Reason;


    public int getLabourVariationReasonPK()
    {
        return LabourVariationReasonPK;
    }

    public void setLabourVariationReasonPK(int value)
    {
        LabourVariationReasonPK = value;
    }


    public String getReason()
    {
        return Reason;
    }

    public void setReason(String value)
    {
        Reason = value;
    }
}
