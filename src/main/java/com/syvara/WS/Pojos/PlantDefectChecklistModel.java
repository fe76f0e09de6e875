/*
 * Defines one checklist entry for a plant: its key, the key of the plant it belongs to, a defect
 * text and a description text.
 */
package com.syvara.WS.Pojos;

public class PlantDefectChecklistModel {

    private int PlantDefectChecklistPK;
    private int PlantFK;
    /**
     * Defect and DefectDescription are separate strings; nothing links them, and either may be
     * null.
     */
    private String Defect;
    private String DefectDescription;

    public int getPlantDefectChecklistPK() {
        return PlantDefectChecklistPK;
    }

    public void setPlantDefectChecklistPK(int plantDefectChecklistPK) {
        PlantDefectChecklistPK = plantDefectChecklistPK;
    }

    public int getPlantFK() {
        return PlantFK;
    }

    public void setPlantFK(int plantFK) {
        PlantFK = plantFK;
    }

    public String getDefect() {
        return Defect;
    }

    public void setDefect(String defect) {
        Defect = defect;
    }

    public String getDefectDescription() {
        return DefectDescription;
    }

    public void setDefectDescription(String defectDescription) {
        DefectDescription = defectDescription;
    }
}
