/*
 * Names shared by the app, including the database file name.
 */
package com.syvara.WS.Core;

public class Constants {
    public static final String DATABASE_NAME = "WS.db";
    public static final String APP = "WS";
}
