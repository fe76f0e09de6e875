/*
 * Holds one surface dressing type as a numeric key and a type text; the setters apply no checks,
 * so a null or empty text is stored as is.
 */
package com.syvara.WS.Pojos;

public class SurfaceDressingTypeModel {
    private int SurfaceDressingTypePK;
    private String DressingType;

    public int getSurfaceDressingTypePK() {
        return SurfaceDressingTypePK;
    }

    public void setSurfaceDressingTypePK(int surfaceDressingTypePK) {
        SurfaceDressingTypePK = surfaceDressingTypePK;
    }

    public String getDressingType() {
        return DressingType;
    }

    public void setDressingType(String dressingType) {
        DressingType = dressingType;
    }
}
