/*
 * Describes one road lining item: its key, name, bonus rate and area, and the keys into the
 * category, colour and type lookups.
 */
package com.syvara.WS.Pojos;

public class RoadliningItemModel {

    private int RoadliningItemPK;
    private String RoadliningItemName;
    /**
     * BonusRate and AreaM2 are doubles stored unrounded and unchecked, so fractional or negative
     * values pass through as given; for example, 2.5 stays 2.5.
     */
    private double BonusRate;
    /**
     * The three lookup keys are primitive ints, so an item with no category, colour or type set
     * reads 0 for each, not null.
     */
    private int RoadliningItemCategoryFK;
    private int RoadliningItemColourFK;
    private int RoadliningItemTypeFK;
    private double AreaM2;

    public int getRoadliningItemPK() {
        return RoadliningItemPK;
    }

    public void setRoadliningItemPK(int roadliningItemPK) {
        RoadliningItemPK = roadliningItemPK;
    }

    public String getRoadliningItemName() {
        return RoadliningItemName;
    }

    public void setRoadliningItemName(String roadliningItemName) {
        RoadliningItemName = roadliningItemName;
    }

    public double getBonusRate() {
        return BonusRate;
    }

    public void setBonusRate(double bonusRate) {
        BonusRate = bonusRate;
    }

    public int getRoadliningItemCategoryFK() {
        return RoadliningItemCategoryFK;
    }

    public void setRoadliningItemCategoryFK(int roadliningItemCategoryFK) {
        RoadliningItemCategoryFK = roadliningItemCategoryFK;
    }

    public int getRoadliningItemColourFK() {
        return RoadliningItemColourFK;
    }

    public void setRoadliningItemColourFK(int roadliningItemColourFK) {
        RoadliningItemColourFK = roadliningItemColourFK;
    }

    public int getRoadliningItemTypeFK() {
        return RoadliningItemTypeFK;
    }

    public void setRoadliningItemTypeFK(int roadliningItemTypeFK) {
        RoadliningItemTypeFK = roadliningItemTypeFK;
    }

    public double getAreaM2() {
        return AreaM2;
    }

    public void setAreaM2(double areaM2) {
        AreaM2 = areaM2;
    }
}
