/*
 * Host callbacks giving location fragments the database, current location, historic flag and save
 * action.
 */
package com.syvara.WS.Fragments.Location;

import com.syvara.WS.Database.DatabaseManager;
import com.syvara.WS.Pojos.DRSLocationModel;

public interface OnLocationFragmentInteractionListener {
    DatabaseManager getDb();
    boolean isDRSHistoric();
    void save();
    DRSLocationModel getDrsLocation();
}
