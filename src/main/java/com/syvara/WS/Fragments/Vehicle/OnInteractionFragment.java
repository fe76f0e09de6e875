/*
 * Callbacks a hosting context implements so the vehicle checklist fragment can reach the database,
 * read and store mileages and report completion.
 */
package com.syvara.WS.Fragments.Vehicle;

import com.syvara.WS.Database.DatabaseManager;

public interface OnInteractionFragment {

    int getEODID();

    int getStartMileage();
    void setStartMileage(int value);

    int getFinishMileage();
    void setFinishMileage(int value);

    boolean hasFinishMileage();

    void onClickDone();

    boolean isHistoric();

    DatabaseManager getDatabase();
    int getMaterialID();
}
