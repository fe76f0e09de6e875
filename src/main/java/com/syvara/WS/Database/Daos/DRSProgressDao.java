/*
 * Declares the DRS progress queries for an implementing class, plus one concrete check built on
 * getLastProgress.
 */
package com.syvara.WS.Database.Daos;

import com.syvara.WS.Enums.DRSProgressType;
import com.syvara.WS.Pojos.DRSProgressModel;

import java.util.List;

public abstract class DRSProgressDao {
    public abstract List<DRSProgressModel> getAll();

    public abstract List<DRSProgressModel> getAll(int drsID);

    public abstract Long insert(DRSProgressModel drsProgress);

    public abstract void delete(DRSProgressModel drsProgress);

    public abstract DRSProgressModel getLastProgress(int drsID);

    public abstract DRSProgressModel get(int drsID, DRSProgressType drsProgressType);

    /**
     * Only the latest progress entry counts. A DRS with no entries gives false, and so does an
     * earlier matching type followed by another type.
     */
    public boolean isLastProgress(int drsPK, DRSProgressType drsProgressType) {
        DRSProgressModel lastProgress = getLastProgress(drsPK);

        if (lastProgress == null)
            return false;

        return lastProgress.getProgress().equals(drsProgressType);
    }
}
