package com.syvara.WS.Updates;

import android.content.Context;
import android.util.Log;

import com.syvara.WS.Utils.Utils;

import java.util.Date;

/**
 * Application update checks. Checks start only once a user has reached the login screen
 * (allowUpdateCheck), a check the background service asks for is skipped when the last one is
 * recent, and a user's Update button always checks.
 * No update server exists for this build, so a check finds no newer version: it records its time
 * and says so.
 */
public class UpdateManager {

	private static final String TAG = "UpdateManager";

	/**
	 * Gap below which a check that is not forced is skipped as too recent.
	 */
	private static final long MIN_CHECK_GAP_MS = 60L * 60L * 1000L;

	public static boolean allowUpdateCheck = false;

	private static Date lastCheck;

	/**
	 * Lets the next check go ahead however recent the last one was.
	 */
	public void resetLastCheck() {
		lastCheck = null;
	}

	public static void updateCheck(Context ctx, boolean force) {
		if (!force) {
			if (!allowUpdateCheck) return;
			if (lastCheck != null && Utils.getDateToday().getTime() - lastCheck.getTime() < MIN_CHECK_GAP_MS) return;
		}
		lastCheck = Utils.getDateToday();
		Log.i(TAG, "Update check at " + Utils.parseDateToString(lastCheck) + ": no update server is configured.");
		if (force) Utils.popupToast("No update server is configured, so no update is available.", ctx, true);
	}
}
