/*
 * Purges old rows from the local SQLite databases by cutoff date. TidyUp and TidyUpNow build a
 * cutoff with Calendar and pass it to three purge methods: one for the mc tables, one for archived
 * rows in the cm tables, and one for the outbox and log tables, which sit behind two handles, db
 * and log_db. Each purge method formats the cutoff with Utils.parseDateToString and wraps both
 * sides in SQLite's datetime(), so stored and bound values are normalised the same way. Each
 * method catches and logs its own errors, so a failure in one group does not stop the next group
 * from running.
 */
package com.syvara.WS.Database;

import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import java.util.Calendar;
import java.util.Date;

public class DBUtils {

    /**
     * Purges archived cm rows modified up to the current moment, then repeats with a cutoff one
     * month back and uses that month-old cutoff for the outbox and log; the mc tables are not
     * touched here.
     */
    public static void TidyUpNow()
    {
        //Do one now
        Calendar cal = Calendar.getInstance();
        TidyUpClientToMobile(cal.getTime());

        // This mutates cal in place, so every call after this line, including TidyUpSystem, gets
        // the month-old date rather than now.
        cal.add(Calendar.MONTH, -1);
        TidyUpClientToMobile(cal.getTime());

        TidyUpSystem(cal.getTime());
    }

    /**
     * All three purge groups share one cutoff of one month before now.
     */
    public static void TidyUp()
    {
        Calendar cal = Calendar.getInstance();
        // Calendar clamps the day of month, so running on 31 March gives a cutoff on the last day
        // of February, not on 3 March.
        cal.add(Calendar.MONTH, -1);
        TidyUpMobileToClient(cal.getTime());
        TidyUpClientToMobile(cal.getTime());
        TidyUpSystem(cal.getTime());
    }

    /**
     * Deletes outbox rows by TDateCreated from db and log rows by LogDate from log_db; the cutoff
     * is inclusive because the test is <=.
     */
    public static void TidyUpSystem(Date beforeWhen)
    {
        try {
            // If the bound string is text that datetime() cannot parse, it yields NULL, the
            // comparison is never true and nothing is deleted, so parseDateToString must produce a
            // format SQLite accepts.
            Database.db.delete("Outbox", "datetime(TDateCreated) <= datetime(?)", new String[] { Utils.parseDateToString(beforeWhen) });
            Database.log_db.delete("log", "datetime(LogDate) <= datetime(?)", new String[] { Utils.parseDateToString(beforeWhen) });
        }
        catch (Exception ex)
        {
            // Both deletes share one try, so an exception from the outbox delete skips the log
            // delete; the error is logged and not rethrown to the caller.
            OriaLog.e("Error on TidyUpSystem()" + ex, ex);
        }
    }

    /**
     * Deletes every mc row whose DateModified is at or before the cutoff, with no other condition,
     * working through the tables in the listed order.
     */
    public static void TidyUpMobileToClient(Date beforeWhen)
    {
        try {

            // Each line formats the same date again; a new mc table is purged only if it gets its
            // own line here.
            Database.db.delete("mcData", "datetime(DateModified) <= datetime(?)", new String[] { Utils.parseDateToString(beforeWhen) });
            Database.db.delete("mcDRS", "datetime(DateModified) <= datetime(?)", new String[] { Utils.parseDateToString(beforeWhen) });
            Database.db.delete("mcDRSLocation", "datetime(DateModified) <= datetime(?)", new String[] { Utils.parseDateToString(beforeWhen) });
            Database.db.delete("mcDRSMaterial", "datetime(DateModified) <= datetime(?)", new String[] { Utils.parseDateToString(beforeWhen) });
            Database.db.delete("mcDRSOperative", "datetime(DateModified) <= datetime(?)", new String[] { Utils.parseDateToString(beforeWhen) });
            Database.db.delete("mcDRSPlant", "datetime(DateModified) <= datetime(?)", new String[] { Utils.parseDateToString(beforeWhen) });
            Database.db.delete("mcDRSPOWRiskAssessment", "datetime(DateModified) <= datetime(?)", new String[] { Utils.parseDateToString(beforeWhen) });
            Database.db.delete("mcDRSPOWRiskAssessmentResult", "datetime(DateModified) <= datetime(?)", new String[] { Utils.parseDateToString(beforeWhen) });
            Database.db.delete("mcDRSRoadliningItem", "datetime(DateModified) <= datetime(?)", new String[] { Utils.parseDateToString(beforeWhen) });
            Database.db.delete("mcDRSVehicle", "datetime(DateModified) <= datetime(?)", new String[] { Utils.parseDateToString(beforeWhen) });
            Database.db.delete("mcDRSWaitingTime", "datetime(DateModified) <= datetime(?)", new String[] { Utils.parseDateToString(beforeWhen) });
            Database.db.delete("mcEndOfDay", "datetime(DateModified) <= datetime(?)", new String[] { Utils.parseDateToString(beforeWhen) });
            Database.db.delete("mcIncidentReport", "datetime(DateModified) <= datetime(?)", new String[] { Utils.parseDateToString(beforeWhen) });
            Database.db.delete("mcPlantDefectChecklistCheck", "datetime(DateModified) <= datetime(?)", new String[] { Utils.parseDateToString(beforeWhen) });
            Database.db.delete("mcPlantDefectChecklistDefect", "datetime(DateModified) <= datetime(?)", new String[] { Utils.parseDateToString(beforeWhen) });
            Database.db.delete("mcTimesheet", "datetime(DateModified) <= datetime(?)", new String[] { Utils.parseDateToString(beforeWhen) });
            Database.db.delete("mcVehicleChecklistCheck", "datetime(DateModified) <= datetime(?)", new String[] { Utils.parseDateToString(beforeWhen) });
            Database.db.delete("mcVehicleChecklistCheckResult", "datetime(DateModified) <= datetime(?)", new String[] { Utils.parseDateToString(beforeWhen) });
        }
        catch (Exception ex)
        {
            // An exception on one table abandons the tables after it in this call, while rows
            // already removed by earlier lines stay deleted.
            OriaLog.e("Error on TidyUpMobileToClient()" + ex, ex);
        }
    }

    /**
     * Unlike the mc purge, only rows with IsArchived equal to 1 are removed, so unarchived rows
     * survive whatever the cutoff.
     */
    public static void TidyUpClientToMobile(Date beforeWhen)
    {
        try {

            // Argument order matters here: the first placeholder takes "1" for IsArchived and the
            // second takes the formatted cutoff.
            Database.db.delete("cmIncident", "IsArchived = ? AND datetime(DateModified) <= datetime(?)", new String[] { "1", Utils.parseDateToString(beforeWhen) });
            Database.db.delete("cmJob", "IsArchived = ? AND datetime(DateModified) <= datetime(?)", new String[] { "1", Utils.parseDateToString(beforeWhen) });
            Database.db.delete("cmLabourVariationReason", "IsArchived = ? AND datetime(DateModified) <= datetime(?)", new String[] { "1", Utils.parseDateToString(beforeWhen) });
            Database.db.delete("cmMaterial", "IsArchived = ? AND datetime(DateModified) <= datetime(?)", new String[] { "1", Utils.parseDateToString(beforeWhen) });
            Database.db.delete("cmMobileUser", "IsArchived = ? AND datetime(DateModified) <= datetime(?)", new String[] { "1", Utils.parseDateToString(beforeWhen) });
            Database.db.delete("cmOperative", "IsArchived = ? AND datetime(DateModified) <= datetime(?)", new String[] { "1", Utils.parseDateToString(beforeWhen) });
            Database.db.delete("cmPlant", "IsArchived = ? AND datetime(DateModified) <= datetime(?)", new String[] { "1", Utils.parseDateToString(beforeWhen) });
            Database.db.delete("cmPlantDefectChecklist", "IsArchived = ? AND datetime(DateModified) <= datetime(?)", new String[] { "1", Utils.parseDateToString(beforeWhen) });
            Database.db.delete("cmPOWRiskAssessment", "IsArchived = ? AND datetime(DateModified) <= datetime(?)", new String[] { "1", Utils.parseDateToString(beforeWhen) });
            Database.db.delete("cmRoadliningItem", "IsArchived = ? AND datetime(DateModified) <= datetime(?)", new String[] { "1", Utils.parseDateToString(beforeWhen) });
            Database.db.delete("cmStockLocation", "IsArchived = ? AND datetime(DateModified) <= datetime(?)", new String[] { "1", Utils.parseDateToString(beforeWhen) });
            Database.db.delete("cmSurfaceCondition", "IsArchived = ? AND datetime(DateModified) <= datetime(?)", new String[] { "1", Utils.parseDateToString(beforeWhen) });
            Database.db.delete("cmSurfaceDressingType", "IsArchived = ? AND datetime(DateModified) <= datetime(?)", new String[] { "1", Utils.parseDateToString(beforeWhen) });
            Database.db.delete("cmSurfaceType", "IsArchived = ? AND datetime(DateModified) <= datetime(?)", new String[] { "1", Utils.parseDateToString(beforeWhen) });
            Database.db.delete("cmVehicle", "IsArchived = ? AND datetime(DateModified) <= datetime(?)", new String[] { "1", Utils.parseDateToString(beforeWhen) });
            Database.db.delete("cmVehicleChecklist", "IsArchived = ? AND datetime(DateModified) <= datetime(?)", new String[] { "1", Utils.parseDateToString(beforeWhen) });
            Database.db.delete("cmVehicleChecklistReasonFailed", "IsArchived = ? AND datetime(DateModified) <= datetime(?)", new String[] { "1", Utils.parseDateToString(beforeWhen) });
            Database.db.delete("cmWaitingTimeReason", "IsArchived = ? AND datetime(DateModified) <= datetime(?)", new String[] { "1", Utils.parseDateToString(beforeWhen) });
            Database.db.delete("cmWeatherCondition", "IsArchived = ? AND datetime(DateModified) <= datetime(?)", new String[] { "1", Utils.parseDateToString(beforeWhen) });
        }
        catch (Exception ex)
        {
            // The exception text goes into the message as well as being passed as the throwable;
            // callers get no signal that the purge stopped early.
            OriaLog.e("Error on TidyUpClientToMobile()" + ex, ex);
        }
    }
}
