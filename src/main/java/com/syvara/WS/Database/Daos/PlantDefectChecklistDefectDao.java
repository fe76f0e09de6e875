/*
 * Declares the DAO contract for PlantDefectChecklistDefectModel rows and builds insert-or-update
 * on top of the abstract insert and update, treating an insert result of -1 as a row that already
 * exists and must be overwritten.
 */
package com.syvara.WS.Database.Daos;

import com.syvara.WS.Pojos.PlantDefectChecklistDefectModel;

import java.util.List;

public abstract class PlantDefectChecklistDefectDao {

    public abstract Long insert(PlantDefectChecklistDefectModel drs);

    public abstract void delete(PlantDefectChecklistDefectModel user);

    public abstract void update(PlantDefectChecklistDefectModel drs);

    public abstract int delete(int id);

    public abstract List<PlantDefectChecklistDefectModel> getAll();

    public abstract List<PlantDefectChecklistDefectModel> getAll(final int plantID);

    public abstract List<PlantDefectChecklistDefectModel> getAllFail(final int plantDetailID);

    public abstract List<PlantDefectChecklistDefectModel> getAllOtherReason(final int plantDetailID);

    public abstract PlantDefectChecklistDefectModel get(int id);

    public abstract PlantDefectChecklistDefectModel get(int plantFK, int defect);

    // insert yields -1 when the row already exists, in which case it is updated instead
    public void insertOrUpdate(List<PlantDefectChecklistDefectModel> drss) {
        for (PlantDefectChecklistDefectModel drs : drss) {
            if (insert(drs) == -1) {
                update(drs);
            }
        }
    }

    /**
     * Single-row form that also reports the key: a new row gives its insert id, while an existing
     * one, say with PK 7, is updated and 7 is returned. The long insert id is narrowed to int by
     * intValue.
     */
    public int insertOrUpdate(PlantDefectChecklistDefectModel drs) {
        int id = insert(drs).intValue();
        if (id == -1) {
            update(drs);
            id = drs.getPlantDefectChecklistDefectPK();
        }
        return id;
    }
}
