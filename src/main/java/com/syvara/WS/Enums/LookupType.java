/*
 * Names the lookup categories for material type, colour and paint by integer ids 1–3, and get
 * converts a stored id back, returning NONE for 0 or any unrecognised value.
 */
package com.syvara.WS.Enums;

public enum LookupType {
    NONE(0),
    MATERIAL_TYPE(1),
    MATERIAL_COLOUR(2),
    MATERIAL_PAINT(3);

    int id;

    LookupType(int val) {
        id = val;
    }

    public final int getId() {
        return id;
    }

    public static LookupType get(int id) {
        switch (id) {
            case 1:
                return MATERIAL_TYPE;
            case 2:
                return MATERIAL_COLOUR;
            case 3:
                return MATERIAL_PAINT;
            default:
                return NONE;
        }
    }
}
