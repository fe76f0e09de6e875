package com.syvara.WS.Enums;

import com.syvara.WS.R;

/**
 * Progress of one DRS, stored as its id in DRSProgressModel.progress. The ids follow
 * JobProgressType, so the same step has the same number for a job and a DRS.
 */
public enum DRSProgressType {
    NONE(0),
    STARTED(2),
    COMPLETED(3),
    ARCHIVED(4),
    SENT(5),
    ERROR(6);

    int id;

    DRSProgressType(int val) {
        id = val;
    }

    public int getId() {
        return id;
    }

    /**
     * Unknown ids, including 0, fall back to NONE.
     */
    public static DRSProgressType get(int id) {
        switch (id) {
            case 2: return STARTED;
            case 3: return COMPLETED;
            case 4: return ARCHIVED;
            case 5: return SENT;
            case 6: return ERROR;
            default:
                return NONE;
        }
    }

    /**
     * NONE has no text and gets -1.
     */
    public int getText() {
        switch (id) {
            case 2: return R.string.started;
            case 3: return R.string.completed;
            case 4: return R.string.archived;
            case 5: return R.string.sent;
            case 6: return R.string.error;
            default:
                return -1;
        }
    }

    public int getColor() {
        switch (id) {
            case 2: return R.color.wj_orange;
            case 3: return R.color.wj_green;
            case 4: return R.color.wj_red;
            case 5: return R.color.wj_blue;
            case 6: return R.color.wj_red;
            default:
                return -1;
        }
    }
}
