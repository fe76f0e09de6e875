package com.syvara.WS.Utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The password of the day that guards the Settings and Diagnostics screens. Support gives it out
 * on request; it is six digits drawn from the day's date and the application, so it changes at
 * midnight and is the same on every device.
 */
public class PasswordOfTheDay {

	public static String GetPasswordOfTheDay(Context ctx) {
		String day = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date());
		String hash = SimpleCrypto.md5(ctx.getPackageName() + ":" + day);
		long value = Long.parseLong(hash.substring(0, 8), 16) % 1000000L;
		return String.format(Locale.ENGLISH, "%06d", value);
	}
}
