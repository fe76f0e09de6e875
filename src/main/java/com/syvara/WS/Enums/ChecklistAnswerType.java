/*
 * Maps checklist answers to stored integer ids 0–3, and get reverses the mapping, turning any
 * unknown id, such as 7 or -1, into NONE.
 */
package com.syvara.WS.Enums;

public enum ChecklistAnswerType {
    NONE(0),
    PASS(1),
    FAIL(2),
    NA(3);

    private int id;

    ChecklistAnswerType(int val) {
        id = val;
    }

    public int getId() {
        return id;
    }

    public static ChecklistAnswerType get(int id) {
        switch (id) {
            case 1:
                return PASS;
            case 2:
                return FAIL;
            case 3:
                return NA;
            default:
                return NONE;
        }
    }
}
