/*
 * Carries one roadlining item row as plain fields. Its getters and setters store and return values
 * unchanged, and no method checks or links the fields.
 */
package com.syvara.WS.Pojos;

import java.util.UUID;

public class DRSRoadliningItemModel {

    private int DRSRoadliningItemPK;
    private UUID DRSRoadliningItemGUID;
    private int DRSLocationFK;
    /**
     * Boxed Integer, unlike the int fields, so it can hold null, while the ints default to 0.
     * Unboxing it into an int while it is null throws NullPointerException.
     */
    private Integer RoadliningItemFK;
    private String RoadliningItemDescription;
    /**
     * A double, so fractional quantities such as 12.5 are kept; nothing here stops negative
     * values.
     */
    private double Quantity;

    public int getDRSRoadliningItemPK() {
        return DRSRoadliningItemPK;
    }

    public void setDRSRoadliningItemPK(int value) {
        DRSRoadliningItemPK = value;
    }

    public UUID getDRSRoadliningItemGUID() {
        return DRSRoadliningItemGUID;
    }

    public void setDRSRoadliningItemGUID(UUID value) {
        DRSRoadliningItemGUID = value;
    }

    public int getDRSLocationFK() {
        return DRSLocationFK;
    }

    public void setDRSLocationFK(int value) {
        DRSLocationFK = value;
    }

    public Integer getRoadliningItemFK() {
        return RoadliningItemFK;
    }

    public void setRoadliningItemFK(Integer value) {
        RoadliningItemFK = value;
    }

    public String getRoadliningItemDescription() {
        return RoadliningItemDescription;
    }

    public void setRoadliningItemDescription(String value) {
        RoadliningItemDescription = value;
    }

    public double getQuantity() {
        return Quantity;
    }

    public void setQuantity(double value) {
        Quantity = value;
    }

}
