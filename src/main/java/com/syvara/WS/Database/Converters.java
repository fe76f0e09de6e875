/*
 * Translates between the column values Room can store and the app's own types: each of the four
 * enums goes to and from an int id, Date goes to and from a Long timestamp, and UUID goes to and
 * from its string form.
 */
package com.syvara.WS.Database;

import androidx.room.TypeConverter;

import com.syvara.WS.Enums.DRSProgressType;
import com.syvara.WS.Enums.DataType;
import com.syvara.WS.Enums.JobProgressType;
import com.syvara.WS.Enums.LookupType;

import java.util.Date;
import java.util.UUID;

public class Converters {
    /**
     * Reading an int column hands the id to DRSProgressType.get, so whatever that lookup returns
     * for an unknown id is what the entity receives.
     */
    @TypeConverter
    public static DRSProgressType fromDRSProgressType(int value) {
        return DRSProgressType.get(value);
    }

    /**
     * A null enum is written as 0, so null does not survive a round trip: on read the 0 goes back
     * through get. The other three enum writers below keep the same null-to-0 rule.
     */
    @TypeConverter
    public static int toDRSProgress(DRSProgressType value) {
        return value != null ? value.getId() : 0;
    }

    @TypeConverter
    public static JobProgressType fromProgressType(int value) {
        return JobProgressType.get(value);
    }

    @TypeConverter
    public static int toJobProgress(JobProgressType value) {
        return value != null ? value.getId() : 0;
    }

    @TypeConverter
    public static DataType fromDataType(int value) {
        return DataType.get(value);
    }

    @TypeConverter
    public static int toDataType(DataType value) {
        return value != null ? value.getId() : 0;
    }

    @TypeConverter
    public static LookupType fromLookupType(int value) {
        return LookupType.get(value);
    }

    @TypeConverter
    public static int toLookup(LookupType value) {
        return value != null ? value.getId() : 0;
    }

    /**
     * Null passes through in both directions; otherwise the value is epoch milliseconds, e.g. a
     * stored 1000 becomes a Date whose getTime gives back 1000.
     */
    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static String fromGUID(UUID value) {
        return value == null ? null : value.toString();
    }

    /**
     * UUID.fromString throws IllegalArgumentException on a malformed string, so a bad stored value
     * fails when it is read, not when it is written.
     */
    @TypeConverter
    public static UUID stringToGUID(String string) {
        return string == null ? null : UUID.fromString(string);
    }
}
