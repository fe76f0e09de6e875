/*
 * Holds one surface type as a numeric key and a surface text, with plain accessors and no
 * validation.
 */
package com.syvara.WS.Pojos;

public class SurfaceTypeModel {
    private int SurfaceTypePK;
    private String Surface;

    public int getSurfaceTypePK() {
        return SurfaceTypePK;
    }

    public void setSurfaceTypePK(int surfaceTypePK) {
        SurfaceTypePK = surfaceTypePK;
    }

    public String getSurface() {
        return Surface;
    }

    public void setSurface(String surface) {
        Surface = surface;
    }
}
