package com.syvara.WS.Pojos;

// Lookup table for road lining types
public class RoadLiningTypeModel {
    /**
     * Public fields with no accessors; the key is 0 until assigned.
     */
    public int RoadLinningTypePK;
    public String Type;
}
