/*
 * Formats and parses dates with four fixed English-locale patterns, and computes dates relative to
 * the current moment. The four SimpleDateFormat instances are shared, so every method that uses
 * one is static synchronized and takes the class lock.
 */
package com.syvara.WS.Utils;

import com.syvara.WS.Core.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static SimpleDateFormat format_simple = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH);
    private static SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);
    private static SimpleDateFormat format_notime = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    private static SimpleDateFormat format_time = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
    /**
     * A null date gives an empty string instead of an exception. The output has day/month/year and
     * hour:minute, with no seconds.
     */
    public static synchronized String GetDateString(Date date){
        if(date == null) return "";
        return format_simple.format(date);
    }

    public static synchronized String GetDateForServer(Date date){
        return format.format(date);
    }

    /**
     * Both bounds are exclusive, so a current_dt equal to start_dt or end_dt returns false. Null
     * arguments throw.
     */
    public static boolean IsDateBtween(Date current_dt, Date start_dt, Date end_dt){
        return  current_dt.after(start_dt) && current_dt.before(end_dt);
    }

    /**
     * When the string does not match dd/MM/yyyy, the exception is logged and null is returned, so
     * callers must handle null. A parsed value is midnight in the default time zone.
     */
    public static synchronized Date ToDateNoTimeFromString(String date){
        try {
            return format_notime.parse(date);
        } catch (ParseException e) {Logger.Log(e, null);return null;}
    }

    public static synchronized String GetDateNoTime(Date date){
        return format_notime.format(date);
    }
    public static synchronized String GetTime(Date date){
        return format_time.format(date);
    }

    public static Date Yesterday(){
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Calendar.add carries the change across month and year boundaries.
        cal.add(Calendar.DATE, -1); //minus number would decrement the days
        return cal.getTime();
    }

    public static Date LastYear() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Calendar.add clamps the day of month, so from 29 February the result lands on 28
        // February.
        cal.add(Calendar.YEAR, -1); //minus number would decrement the years
        return cal.getTime();
    }
}
