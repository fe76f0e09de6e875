/*
 * Gives job fragments the database and the current end-of-day session id.
 */
package com.syvara.WS.Fragments.Job;

import com.syvara.WS.Database.DatabaseManager;

public interface OnFragmentInteractionListener {
    int getCurrentEODID();

    DatabaseManager db();
}
