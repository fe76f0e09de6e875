package com.syvara.WS.Utils;

import android.content.Context;

/**
 * Network checks for the newer program's screens.
 */
public class NetworkUtils {

	/**
	 * True when the device has a connected network.
	 */
	public static boolean isNetworkAvailable(Context ctx) {
		return Utils.isNetworkAvailable(ctx);
	}
}
