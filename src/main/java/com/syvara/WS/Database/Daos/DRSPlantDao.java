/*
 * Declares the Room queries and writes for DRSPlantModel rows, and adds insert-then-update helpers
 * built on the ignoring insert.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.syvara.WS.Pojos.DRSPlantModel;

import java.util.List;

@Dao
public abstract class DRSPlantDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(DRSPlantModel drs);

    @Delete
    public abstract void delete(DRSPlantModel drs);

    @Update
    public abstract void update(DRSPlantModel drs);

    /**
     * Changes only auto-created rows for the given DRSPlantFK and CalendarFK, writing a fixed
     * ReasonFailed text and leaving other columns as they are.
     */
    @Query("UPDATE DRSPlantModel SET ReasonFailed = 'Response not sent to server -User no longer calendared to plant' WHERE DRSPlantFK = :parentID and CalendarFK = :filterID and IsAutoCreated = 1")
    public abstract void update(int parentID, int filterID);

    /**
     * Each model is inserted first; a returned -1 means OR IGNORE skipped it because it conflicts
     * with an existing row, so it is updated instead. An empty list does nothing.
     */
    public void insertOrUpdate(List<DRSPlantModel> drss){
        for(DRSPlantModel drs : drss){
            Long id = insert(drs);
            if(id == -1){
                update(drs);
            }
        }
    }

    public void insertOrUpdate(DRSPlantModel drs){
        Long id = insert(drs);
        if(id == -1){
            update(drs);
        }
    }

    /**
     * Returns the number of rows deleted, 0 when none match.
     */
    @Query("DELETE FROM DRSPlantModel WHERE DRSPlantFK = :parentID and CalendarFK = :filterID")
    public abstract int delete(int parentID, int filterID);

    @Query("SELECT * FROM DRSPlantModel")
    public abstract List<DRSPlantModel> getAll();

    @Query("SELECT * FROM DRSPlantModel WHERE DRSPlantFK = :parentID")
    public abstract List<DRSPlantModel> getAll(int parentID);

    @Query("SELECT * FROM DRSPlantModel WHERE DRSPlantFK = :parentID and CalendarFK = :filterID")
    public abstract List<DRSPlantModel> getAll(int parentID, int filterID);

    /**
     * Matches DRSPlantPK, not DRSPlantFK as the list queries do, plus CalendarFK and DataID;
     * returns null when no row matches.
     */
    @Query("SELECT * FROM DRSPlantModel WHERE DRSPlantPK = :parentID and CalendarFK = :filterID and DataID = :dataID")
    public abstract DRSPlantModel get(int parentID, int filterID, int dataID);

    @Query("SELECT * FROM DRSPlantModel WHERE DataID = :dataID")
    public abstract DRSPlantModel get(int dataID);
}
