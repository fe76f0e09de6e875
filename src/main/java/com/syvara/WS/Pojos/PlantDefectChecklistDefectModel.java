/*
 * Records one answer within a defect check: the check it belongs to, the checklist item answered,
 * free text in PlantDefectOther and an answer held as a Boolean that can be null. Like its parent
 * check, it has an int key and a UUID. It also has a name field that is left out of serialized
 * form, and a copy constructor that duplicates the answer data.
 */
package com.syvara.WS.Pojos;

import java.util.UUID;

public class PlantDefectChecklistDefectModel {
    private int PlantDefectChecklistDefectPK;
    private UUID PlantDefectChecklistDefectGUID;
    private int PlantDefectChecklistCheckFK;
    /**
     * Boxed Integer, so an answer can carry no checklist item at all; unboxing a null value here
     * into an int throws NullPointerException.
     */
    private Integer PlantDefectChecklistFK;
    private String PlantDefectOther;
    /**
     * Public and transient, so Java serialization and any serializer that honours the modifier
     * leave it out. It has no accessors, and the copy constructor is the only code here that reads
     * it.
     */
    public transient String PlantDefectName;
    private Boolean Answer;

    public PlantDefectChecklistDefectModel() {
    }

    /**
     * Copies the check key, checklist key, other text, name and answer, but not the int key or the
     * UUID, which stay 0 and null. The boxed values are shared, which has no effect because
     * Integer, String and Boolean are immutable.
     */
    public PlantDefectChecklistDefectModel(PlantDefectChecklistDefectModel item) {
        PlantDefectChecklistCheckFK = item.PlantDefectChecklistCheckFK;
        PlantDefectChecklistFK = item.PlantDefectChecklistFK;
        PlantDefectOther = item.PlantDefectOther;
        PlantDefectName = item.PlantDefectName;
        Answer = item.Answer;
    }


    public int getPlantDefectChecklistDefectPK() {
        return PlantDefectChecklistDefectPK;
    }

    public void setPlantDefectChecklistDefectPK(int plantDefectChecklistDefectPK) {
        PlantDefectChecklistDefectPK = plantDefectChecklistDefectPK;
    }

    public UUID getPlantDefectChecklistDefectGUID() {
        return PlantDefectChecklistDefectGUID;
    }

    public void setPlantDefectChecklistDefectGUID(UUID plantDefectChecklistDefectGUID) {
        PlantDefectChecklistDefectGUID = plantDefectChecklistDefectGUID;
    }

    public int getPlantDefectChecklistCheckFK() {
        return PlantDefectChecklistCheckFK;
    }

    public void setPlantDefectChecklistCheckFK(int plantDefectChecklistCheckFK) {
        PlantDefectChecklistCheckFK = plantDefectChecklistCheckFK;
    }

    public Integer getPlantDefectChecklistFK() {
        return PlantDefectChecklistFK;
    }

    public void setPlantDefectChecklistFK(Integer plantDefectChecklistFK) {
        PlantDefectChecklistFK = plantDefectChecklistFK;
    }

    public String getPlantDefectOther() {
        return PlantDefectOther;
    }

    public void setPlantDefectOther(String plantDefectOther) {
        PlantDefectOther = plantDefectOther;
    }

    public Boolean getAnswer() {
        return Answer;
    }

    public void setAnswer(Boolean answer) {
        Answer = answer;
    }
}
