/*
 * Sends log messages to the app's TApplication when the given context leads to one. If it does
 * not, the message goes to Android's log at error level with the tag "WS".
 */
package com.syvara.WS.Core;

import android.content.Context;
import android.util.Log;

public class Logger {

    public static void Log(String message, Context context) {
        // The fallback is taken when the context is null, has no application context, or its
        // application is not a TApplication.
        if (context == null || context.getApplicationContext() == null ||
                !(context.getApplicationContext() instanceof TApplication))
            Log.e("WS", message);
        else {
            ((TApplication) context.getApplicationContext()).Log(message);
        }
    }

    /**
     * In the fallback, only the throwable's message is logged and the message argument is dropped.
     * String.valueOf turns a null message into the text "null".
     */
    public static void Log(Throwable throwable, String message, Context context) {
        if (context == null || context.getApplicationContext() == null ||
                !(context.getApplicationContext() instanceof TApplication))
            Log.e("WS", String.valueOf(throwable.getMessage()));
        else {
            ((TApplication) context.getApplicationContext()).Log(throwable, message);
        }
    }

    /**
     * Same fallback as above: only the throwable's message reaches Android's log.
     */
    public static void Log(Throwable throwable, Context context) {
        if (context == null || context.getApplicationContext() == null ||
                !(context.getApplicationContext() instanceof TApplication))
            Log.e("WS", String.valueOf(throwable.getMessage()));
        else {
            ((TApplication) context.getApplicationContext()).Log(throwable);
        }
    }
}
