/*
 * Holds one surface condition entry as a numeric key and a condition text, with plain accessors
 * that store values unchanged.
 */
package com.syvara.WS.Pojos;

public class SurfaceConditionModel {
    private int SurfaceConditionPK;
    private String Condition;

    public int getSurfaceConditionPK() {
        return SurfaceConditionPK;
    }

    public void setSurfaceConditionPK(int surfaceConditionPK) {
        SurfaceConditionPK = surfaceConditionPK;
    }

    public String getCondition() {
        return Condition;
    }

    public void setCondition(String condition) {
        Condition = condition;
    }
}
