/*
 * Reads rows of the cmRoadliningItem table into RoadliningItem objects. Each query method builds a
 * selection from its id arguments, runs it through the shared Database.db handle over the same
 * eleven columns, moves the cursor to its first row and hands the open cursor back to the caller,
 * who must close it. convertCursorToRLIObject then maps the cursor's current row onto a new
 * object. getRLIForRLIFK chains a primary-key query, that conversion and the close into one call
 * that always returns an object.
 */
package com.syvara.WS.Database.Objects;

import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.List;

public class RoadliningItem {
    /**
     * These -1 and empty defaults are what callers get back when no row matches, because the
     * converter returns a fresh object in that case; an _id of -1 therefore means nothing was
     * loaded.
     */
    public long _id = -1;
    public long RoadliningItemPK = -1;
    public long RoadliningItemTypeFK = -1;
    public long RoadliningItemCategoryFK = -1;
    public long RoadliningItemColourFK = -1;
    public long IsArchived = -1;
    public double BonusRate = 0;
    public double AreaM2 = 0;
    public Date DateModified = Utils.getDateToday();
    public String RoadliningItemName = "";
    public String TStamp = "";

    public void EnsureIsReadyForSending(List<String> issueList) throws Exception {

    }

    /**
     * Returns the item whose RoadliningItemPK equals rliid, or a default object with every id at
     * -1 when no row matches. The cursor is closed here in either case, so the result is detached
     * from the database.
     */
    public static RoadliningItem getRLIForRLIFK(long rliid) {
        RoadliningItem rli = new RoadliningItem();
        Cursor c = getRLIlForRLIFK(rliid);
        if (c != null) {
            // An empty result makes moveToFirst return false, so the default object created above
            // is kept.
            if (c.moveToFirst()) {
                rli = convertCursorToRLIObject(c);
            }
        }

        if (c != null) {
            c.close();
        }

        return rli;
    }

    public static Cursor getRLIlForRLIFK(long rliid) {
        Cursor RLIsCursor = Database.db.query("cmRoadliningItem",
                new String[]{"_id", "RoadliningItemPK", "RoadliningItemTypeFK", "RoadliningItemCategoryFK", "RoadliningItemColourFK",
                        "IsArchived", "BonusRate", "AreaM2", "DateModified", "RoadliningItemName", "TStamp"},
                "RoadliningItemPK = " + rliid, null, null, null, null);

        // Positioning on the first row lets a caller pass the cursor straight to
        // convertCursorToRLIObject without moving it; the caller owns the cursor and must close
        // it.
        if (RLIsCursor != null) {
            RLIsCursor.moveToFirst();
        }
        return RLIsCursor;
    }

    public static Cursor getAllRLI() {
        Cursor RLIsCursor = Database.db.query("cmRoadliningItem",
                new String[]{"_id", "RoadliningItemPK", "RoadliningItemTypeFK", "RoadliningItemCategoryFK", "RoadliningItemColourFK",
                        "IsArchived", "BonusRate", "AreaM2", "DateModified", "RoadliningItemName", "TStamp"},
                null, null, null, null, null);

        if (RLIsCursor != null) {
            RLIsCursor.moveToFirst();
        }
        return RLIsCursor;
    }

    public static Cursor getRLIlForCatSubcat(long cat, long subcat) {
        StringBuilder sb = new StringBuilder();

        // A value of 0 means no filter on that column, so only non-zero arguments add a condition.
        // For cat 0 and subcat 5 the selection is just RoadliningItemColourFK = 5, because AND is
        // only prefixed when the builder already holds text. With both 0 the selection is empty,
        // so no WHERE clause is applied and every row is returned.
        if (cat != 0) {
            sb.append("RoadliningItemCategoryFK = " + cat);
        }
        if (subcat != 0) {
            sb.append((sb.length() > 0 ? " AND " : "") + "RoadliningItemColourFK = " + subcat);
        }

        Cursor RLIsCursor = Database.db.query("cmRoadliningItem",
                new String[]{"_id", "RoadliningItemPK", "RoadliningItemTypeFK", "RoadliningItemCategoryFK", "RoadliningItemColourFK",
                        "IsArchived", "BonusRate", "AreaM2", "DateModified", "RoadliningItemName", "TStamp"},
                sb.toString(), null, null, null, null);

        if (RLIsCursor != null) {
            RLIsCursor.moveToFirst();
        }
        return RLIsCursor;
    }

    public static Cursor getRLIlForTypeCatSubcat(long typeid, long cat, long subcat) {
        StringBuilder sb = new StringBuilder();

        // Same rule with a third optional key: for typeid 0, cat 2 and subcat 7 the selection
        // becomes RoadliningItemCategoryFK = 2 AND RoadliningItemColourFK = 7.
        if (typeid != 0) {
            sb.append("RoadliningItemTypeFK = " + typeid);
        }

        if (cat != 0) {
            sb.append((sb.length() > 0 ? " AND " : "") + "RoadliningItemCategoryFK = " + cat);
        }

        if (subcat != 0) {
            sb.append((sb.length() > 0 ? " AND " : "") + "RoadliningItemColourFK = " + subcat);
        }
        Cursor RLIsCursor = Database.db.query("cmRoadliningItem",
                new String[]{"_id", "RoadliningItemPK", "RoadliningItemTypeFK", "RoadliningItemCategoryFK", "RoadliningItemColourFK",
                        "IsArchived", "BonusRate", "AreaM2", "DateModified", "RoadliningItemName", "TStamp"},
                sb.toString(), null, null, null, null);

        if (RLIsCursor != null) {
            RLIsCursor.moveToFirst();
        }
        return RLIsCursor;
    }

    public static Cursor getRLIlForRLIFKCatSubcat(long rliid, long cat, long subcat) {
        StringBuilder sb = new StringBuilder();
        // The primary key is always in the selection, so each optional filter can be appended with
        // a leading AND. The result only holds rows with that key, narrowed further by any
        // non-zero category or colour.
        sb.append("RoadliningItemPK = " + rliid);
        if (cat != 0) {
            sb.append(" AND RoadliningItemCategoryFK = " + cat);
        }
        if (subcat != 0) {
            sb.append(" AND RoadliningItemColourFK = " + subcat);
        }
        Cursor RLIsCursor = Database.db.query("cmRoadliningItem",
                new String[]{"_id", "RoadliningItemPK", "RoadliningItemTypeFK", "RoadliningItemCategoryFK", "RoadliningItemColourFK",
                        "IsArchived", "BonusRate", "AreaM2", "DateModified", "RoadliningItemName", "TStamp"},
                sb.toString(), null, null, null, null);

        if (RLIsCursor != null) {
            RLIsCursor.moveToFirst();
        }
        return RLIsCursor;
    }

    public static Cursor getRLIlForRLIFKTypeCatSubcat(long rliid, long typeid, long cat, long subcat) {
        StringBuilder sb = new StringBuilder();
        // As above, with the type added as a further filter when typeid is non-zero.
        sb.append("RoadliningItemPK = " + rliid);
        if (typeid != 0) {
            sb.append(" AND RoadliningItemTypeFK = " + typeid);
        }
        if (cat != 0) {
            sb.append(" AND RoadliningItemCategoryFK = " + cat);
        }
        if (subcat != 0) {
            sb.append(" AND RoadliningItemColourFK = " + subcat);
        }
        Cursor RLIsCursor = Database.db.query("cmRoadliningItem",
                new String[]{"_id", "RoadliningItemPK", "RoadliningItemTypeFK", "RoadliningItemCategoryFK", "RoadliningItemColourFK",
                        "IsArchived", "BonusRate", "AreaM2", "DateModified", "RoadliningItemName", "TStamp"},
                sb.toString(), null, null, null, null);

        if (RLIsCursor != null) {
            RLIsCursor.moveToFirst();
        }
        return RLIsCursor;
    }

    /**
     * Copies the row the cursor currently points to, so the caller must have positioned it.
     * Columns are looked up by name, so the order of the projection does not matter. A null or
     * empty cursor yields a fresh default object instead of null.
     */
    public static RoadliningItem convertCursorToRLIObject(Cursor RLIItemData) {
        RoadliningItem RLIItem;
        if ((RLIItemData != null) && (RLIItemData.getCount() >= 1)) {
            RLIItem = new RoadliningItem();

            RLIItem._id = RLIItemData.getLong(RLIItemData.getColumnIndex("_id"));
            RLIItem.RoadliningItemPK = RLIItemData.getLong(RLIItemData.getColumnIndex("RoadliningItemPK"));
            RLIItem.RoadliningItemTypeFK = RLIItemData.getLong(RLIItemData.getColumnIndex("RoadliningItemTypeFK"));
            RLIItem.RoadliningItemCategoryFK = RLIItemData.getLong(RLIItemData.getColumnIndex("RoadliningItemCategoryFK"));
            RLIItem.RoadliningItemColourFK = RLIItemData.getLong(RLIItemData.getColumnIndex("RoadliningItemColourFK"));
            RLIItem.IsArchived = RLIItemData.getLong(RLIItemData.getColumnIndex("IsArchived"));
            RLIItem.BonusRate = RLIItemData.getDouble(RLIItemData.getColumnIndex("BonusRate"));
            RLIItem.RoadliningItemName = RLIItemData.getString(RLIItemData.getColumnIndex("RoadliningItemName"));
            RLIItem.TStamp = RLIItemData.getString(RLIItemData.getColumnIndex("TStamp"));
            RLIItem.DateModified = Utils.parseStringToDate(RLIItemData.getString(RLIItemData.getColumnIndex("DateModified")));
            RLIItem.AreaM2 = RLIItemData.getDouble(RLIItemData.getColumnIndex("AreaM2"));
        } else {
            RLIItem = new RoadliningItem();
        }

        return RLIItem;
    }
}
