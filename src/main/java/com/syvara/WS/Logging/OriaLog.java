/*
 * Sends messages to the Android log under the application tag. The e, wtf and si methods also save
 * each entry as a row in the "log" table of the separate log database. Each such row holds the
 * current date, a level code from the constants below, the message, and the stack trace text of
 * the throwable, if one is given. The i, w and d methods write only to the Android log.
 */
package com.syvara.WS.Logging;

import android.content.ContentValues;
import android.util.Log;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Globals;
import com.syvara.WS.Utils.Utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class OriaLog {
	
	/**
	 * These level codes are stored in the LogLevel column; only ERROR, WTF and INFO are written by
	 * the methods below.
	 */
	public static final int DEBUG = 0;
	public static final int VEBOSE = 1;
	public static final int INFO = 2;
	public static final int WARNING = 3;
	public static final int ERROR = 4;
	public static final int WTF = 5;
	
	/**
	 * Writes only when the log database is open; any exception is swallowed, so logging can never
	 * throw back into the caller.
	 */
	public static void WriteToLogDatabase (String msg, Throwable tr, int msgType) {
		try {
			if (Database.log_db != null && Database.log_db.isOpen())
			{
				String errorStr = getStackTrace(tr);
				ContentValues newLogEntry = new ContentValues();
				newLogEntry.put("LogDate", Utils.parseDateToString(Utils.getDateToday(),""));
				newLogEntry.put("LogLevel", msgType);
				newLogEntry.put("Message", msg);
				newLogEntry.put("Details", errorStr);
			 	Database.log_db.insert("log", null, newLogEntry);
			}
		}
		catch (Exception ex) {
		}
	}


	/**
	 * Returns an empty string for a null throwable, so entries logged without one get empty
	 * Details.
	 */
	public static String getStackTrace(Throwable tr) {
		String stackTrace = "";
		if (tr != null) {
			Writer result = new StringWriter();
			PrintWriter printWriter = new PrintWriter(result);
			tr.printStackTrace(printWriter);
			stackTrace = result.toString();
		}
		return stackTrace;
	}
	
	public static void i(String msg) {
		Log.i(Globals.APPLCIATION_NAME, msg);
	}
	
	public static void i(String msg, Throwable tr) {
		Log.i(Globals.APPLCIATION_NAME, msg, tr);
	}

	public static void w(String msg) {
		Log.w(Globals.APPLCIATION_NAME, msg);
	}
	
	public static void w(String msg, Throwable tr) {
		Log.w(Globals.APPLCIATION_NAME, msg, tr);
	}

	public static void d(String msg) {
		Log.d(Globals.APPLCIATION_NAME, msg);
	}
	
	public static void d(String msg, Throwable tr) {
		Log.d(Globals.APPLCIATION_NAME, msg, tr);
	}

	public static void e(String msg) {
		Log.e(Globals.APPLCIATION_NAME, msg);
		
		WriteToLogDatabase (msg, null, OriaLog.ERROR);
	}
	
	public static void e(String msg, Throwable tr) {
		Log.e(Globals.APPLCIATION_NAME, msg, tr);
		WriteToLogDatabase (msg, tr, OriaLog.ERROR);
	}

	public static void wtf(String msg) {
		Log.wtf(Globals.APPLCIATION_NAME, msg + " THIS SHOULD NEVER HAPPEN!");
		WriteToLogDatabase (msg, null, OriaLog.WTF);
	}

	public static void wtf(String msg, Throwable tr) {
		Log.wtf(Globals.APPLCIATION_NAME, msg + " THIS SHOULD NEVER HAPPEN!", tr);
		WriteToLogDatabase (msg, tr, OriaLog.WTF);
	}

	/**
	 * Logged at info level like i, but also kept in the log database with level INFO.
	 */
	public static void si(String msg) {
		Log.i(Globals.APPLCIATION_NAME, msg);
		WriteToLogDatabase (msg, null, OriaLog.INFO);
	}


}
