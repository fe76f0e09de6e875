/*
 * Maps rows of the "Settings" table, reached through the static Database.db, to plain objects and
 * writes them back. Lookups by id or by name query the table, move to the first row, convert it,
 * close the cursor, and fall back to a blank object whose _id is -1. Because of that fallback,
 * callers test _id > 0 rather than null. updateDatabase checks whether its _id still has a row,
 * then updates it or inserts it, and stores the resulting id on the object.
 */
package com.syvara.WS.Settings;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvara.WS.Database.Database;

public class Settings {
    /**
     * -1 marks an object that was not loaded from or saved to the table; callers treat only ids
     * above zero as stored rows.
     */
    public long _id;
    public String SettingName;
    public String SettingDescription;
    public String SettingValue;
    /**
     * SettingsPopupEditor reads this field as "[time]" for a time picker, a comma-separated list
     * for a spinner, or empty for free text.
     */
    public String PossibleSettings;

    /**
     * Empty strings rather than null let equals and the editor's string comparisons run on a blank
     * object.
     */
    public Settings() {
        super();

        _id = -1;
        SettingName = "";
        SettingDescription = "";
        SettingValue = "";
        PossibleSettings = "";
    }

    /**
     * Takes every field from getSettingsItem, so an unknown id yields a blank object with _id -1
     * instead of an exception.
     */
    public Settings(long SettingID) {
        super();

        Settings tempItem = Settings.getSettingsItem(SettingID);
        _id = tempItem._id;
        SettingName = tempItem.SettingName;
        SettingDescription = tempItem.SettingDescription;
        SettingValue = tempItem.SettingValue;
        PossibleSettings = tempItem.PossibleSettings;

    }

    /**
     * Passing -1 selects the unfiltered query ordered by _id; the cursor comes back open on its
     * first row and the caller must close it.
     */
    public static Cursor getAllSettingsItems() {
        return getSettingItems(-1);
    }

    public static Settings getSettingsItem(long SettingID) {
        // getSettingItems has already moved to the first row, which convertCursorToSettingsItem
        // reads in place.
        Cursor SettingsCursor = Settings.getSettingItems(SettingID);
        Settings reuturnObj = convertCursorToSettingsItem(SettingsCursor);

        if ((SettingsCursor != null) && (!SettingsCursor.isClosed()))
            SettingsCursor.close();

        // Any failed lookup ends here, so every miss returns the same blank default with _id -1.
        if ((reuturnObj == null) || (reuturnObj._id < 0))
            reuturnObj = new Settings();

        return reuturnObj;
    }

    public static Cursor getSettingItems(long SettingID) {
        Cursor SettingsCursor;

        // Only ids above zero filter by _id; zero or a negative id returns the whole table, so
        // getSettingItems(0) lists every row.
        if (SettingID > 0)
            SettingsCursor = Database.db.query("Settings", new String[]{"_id", "SettingName", "SettingDescription", "SettingValue", "PossibleSettings"}, "_id = " + SettingID, null, null, null, null, null);
        else
            SettingsCursor = Database.db.query("Settings", new String[]{"_id", "SettingName", "SettingDescription", "SettingValue", "PossibleSettings"}, null, null, null, null, "_id");

        // On an empty result moveToFirst finds no row; the getCount check in
        // convertCursorToSettingsItem then keeps it from being read.
        if (SettingsCursor != null)
            SettingsCursor.moveToFirst();

        return SettingsCursor;
    }

    public static Settings getSettingByName(String settingName) {
        Cursor SettingsCursor = null;

        // An empty name skips the query and leaves the cursor null, which converts to a blank
        // object; settingName must not be null.
        if (!settingName.equals(""))
            SettingsCursor = Database.db.query("Settings", new String[]{"_id", "SettingName", "SettingDescription", "SettingValue", "PossibleSettings"}, "SettingName = ?", new String[]{settingName}, null, null, null, null);

        if (SettingsCursor != null)
            SettingsCursor.moveToFirst();

        Settings reuturnObj = convertCursorToSettingsItem(SettingsCursor);

        if ((SettingsCursor != null) && (!SettingsCursor.isClosed()))
            SettingsCursor.close();

        if ((reuturnObj == null) || (reuturnObj._id < 0))
            reuturnObj = new Settings();

        return reuturnObj;
    }

    /**
     * Copies the five fields; since strings are immutable, assigning new values to the copy leaves
     * this object unchanged, which the editor relies on to compare old and new values.
     */
    public Settings copy() {
        Settings newSettingsItem = new Settings();
        newSettingsItem._id = _id;
        newSettingsItem.SettingName = SettingName;
        newSettingsItem.SettingDescription = SettingDescription;
        newSettingsItem.SettingValue = SettingValue;
        newSettingsItem.PossibleSettings = PossibleSettings;
        return newSettingsItem;
    }

    /**
     * Example: with _id -1 the row is inserted and the insert's return value becomes _id; with _id
     * 7 and a row 7 present, row 7 is updated; with _id 7 but no such row, it is inserted with _id
     * 7 in the values.
     */
    public long updateDatabase() {
        long id;

        if (_id < 1)
            id = newSettingsItem(this);
        else
        {
            // Re-reading the row keeps a deleted row from going to an update that would match
            // nothing; it is inserted instead.
            Settings SettingsItem = Settings.getSettingsItem(_id);
            if ((SettingsItem != null) && (SettingsItem._id > 0))
                id = updateSettingsItem(_id, this);
            else
                id = newSettingsItem(this);
        }

        // Storing the id back makes the next call take the update path.
        _id = id;
        return id;
    }

    /**
     * Takes a Settings rather than Object, so calls typed as Object use the inherited reference
     * comparison; comparison must be non-null.
     */
    public boolean equals(Settings comparison) {
        return ((_id == comparison._id) && (SettingName.equals(comparison.SettingName)) &&
                (SettingDescription.equals(comparison.SettingDescription)) &&
                (SettingValue.equals(comparison.SettingValue)) &&
                (PossibleSettings.equals(comparison.PossibleSettings))
        );
    }

    /**
     * Reads whatever row the cursor is on without moving it, looking columns up by name; a null or
     * empty cursor gives a blank object instead.
     */
    public static Settings convertCursorToSettingsItem(Cursor SettingsItemData) {
        Settings SettingsItem;

        if ((SettingsItemData != null) && (SettingsItemData.getCount() >= 1)) {
            SettingsItem = new Settings();
            SettingsItem._id = SettingsItemData.getLong(SettingsItemData.getColumnIndex("_id"));
            SettingsItem.SettingName = SettingsItemData.getString(SettingsItemData.getColumnIndex("SettingName"));
            SettingsItem.SettingDescription = SettingsItemData.getString(SettingsItemData.getColumnIndex("SettingDescription"));
            SettingsItem.SettingValue = SettingsItemData.getString(SettingsItemData.getColumnIndex("SettingValue"));
            SettingsItem.PossibleSettings = SettingsItemData.getString(SettingsItemData.getColumnIndex("PossibleSettings"));

        } else {
            SettingsItem = new Settings();
        }

        return SettingsItem;
    }

    public static long newSettingsItem(Settings newSettingsItem) {
        return actionSettingsItem(-1, newSettingsItem, false);
    }

    public static long updateSettingsItem(long SettingsItemID, Settings SettingsItem) {
        return actionSettingsItem(SettingsItemID, SettingsItem, true);

    }

    public static long actionSettingsItem(long SettingsItemID, Settings SettingsItem, boolean update) {
        ContentValues initialSettingsItemValues = new ContentValues();

        initialSettingsItemValues.put("_id", SettingsItem._id);
        initialSettingsItemValues.put("SettingName", SettingsItem.SettingName);
        initialSettingsItemValues.put("SettingDescription", SettingsItem.SettingDescription);
        initialSettingsItemValues.put("SettingValue", SettingsItem.SettingValue);
        initialSettingsItemValues.put("PossibleSettings", SettingsItem.PossibleSettings);

        long itemID;
        if (update) {
            // update returns a count of rows changed, not an id, so the object's own _id is
            // returned for this branch.
            Database.db.update("Settings", initialSettingsItemValues, "_id = " + SettingsItemID, null);
            itemID = SettingsItem._id;
        } else
            itemID = Database.db.insert("Settings", null, initialSettingsItemValues);


        return itemID;
    }

}
