/*
 * Labels road-lining lookup groups for type, categories and colours by integer ids 1–3, and get
 * maps a stored id back, returning NONE for 0 or any other number.
 */
package com.syvara.WS.Enums;

public enum RoadLiningType {
    NONE(0),
    TYPE(1),
    CATEGORIES(2),
    COLOURS(3);

    int id;

    RoadLiningType(int val) {
        id = val;
    }

    public int getId() {
        return id;
    }

    public static RoadLiningType get(int id) {
        switch (id) {
            case 1:
                return TYPE;
            case 2:
                return CATEGORIES;
            case 3:
                return COLOURS;
            default:
                return NONE;
        }
    }
}
