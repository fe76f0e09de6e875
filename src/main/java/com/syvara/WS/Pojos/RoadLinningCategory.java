package com.syvara.WS.Pojos;

// Lookup table for road lining categories
public class RoadLinningCategory {
    /**
     * Public fields with no accessors; Category is null until assigned.
     */
    public String Category;
    public int RoadliningItemCategoryPK;
}
