package com.syvara.WS.Pojos;

// Lookup table for road lining colours
public class RoadLinningColourModel {
    /**
     * Public fields with no accessors; Colour is null until assigned.
     */
    public String Colour;
    public int RoadliningItemColourPK;
}
