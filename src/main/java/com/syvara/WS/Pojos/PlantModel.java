/*
 * Describes a plant by key, name and description, plus a flag held in IsUsageRequired.
 */
package com.syvara.WS.Pojos;

public class PlantModel {

    private int PlantPK;
    private String PlantName;
    private String PlantDescription;
    private boolean IsUsageRequired;

    public int getPlantPK() {
        return PlantPK;
    }

    public void setPlantPK(int plantPK) {
        PlantPK = plantPK;
    }

    public String getPlantName() {
        return PlantName;
    }

    public void setPlantName(String plantName) {
        PlantName = plantName;
    }

    public String getPlantDescription() {
        return PlantDescription;
    }

    public void setPlantDescription(String plantDescription) {
        PlantDescription = plantDescription;
    }

    public boolean getIsUsageRequired() {
        return IsUsageRequired;
    }

    /**
     * The flag is a primitive boolean, so a plant whose flag was never set reads false rather than
     * null.
     */
    public void setIsUsageRequired(boolean usageRequired) {
        IsUsageRequired = usageRequired;
    }
}
