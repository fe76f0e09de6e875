/*
 * Declares Room access for DRSMaterialModel rows. Room implements the abstract methods, and
 * insertOrUpdate tries an insert with conflicts ignored, then calls update when the insert returns
 * -1. Each composite runs as one transaction. Reads that have an ORDER BY sort by DRSordinal, and
 * getAllEOD filters materials through a subquery on MaterialModel.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syvara.WS.Pojos.DRSMaterialModel;

import java.util.List;

@Dao
public abstract class DRSMaterialDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(DRSMaterialModel obj);

    @Update(onConflict = OnConflictStrategy.FAIL)
    public abstract void update(DRSMaterialModel obj);

    @Delete
    public abstract void delete(DRSMaterialModel obj);

    // An ignored insert returns -1, in which case the existing row is updated.
    @Transaction
    public void insertOrUpdate(List<DRSMaterialModel> drss) {
        for (DRSMaterialModel drs : drss) {
            Long log = insert(drs);
            if (log == -1) update(drs);
        }
    }
    /**
     * Same fallback as the list form, but for a single model, and no id is returned.
     */
    @Transaction
    public void insertOrUpdate(DRSMaterialModel drs) {
        if (insert(drs) == -1) update(drs);
    }

    @Transaction
    @Query("DELETE FROM DRSMaterialModel WHERE DRSMaterialPK = :drsMaterialPK")
    public abstract void delete(int drsMaterialPK);

    /**
     * Rows whose MaterialFK is NULL never match the = test, so they are not deleted.
     */
    @Transaction
    @Query("DELETE FROM DRSMaterialModel WHERE DRSLocationFK = :drsLocationFK AND MaterialFK = :materialFK")
    public abstract void delete(int drsLocationFK, int materialFK);

    @Transaction
    @Query("SELECT * FROM DRSMaterialModel WHERE DRSMaterialPK = :drsMaterialPK")
    public abstract DRSMaterialModel get(int drsMaterialPK);

    @Transaction
    @Query("SELECT * FROM DRSMaterialModel WHERE DRSLocationFK = :drsLocationFK AND MaterialFK = :materialFK")
    public abstract DRSMaterialModel get(int drsLocationFK, int materialFK);

    @Transaction
    @Query("SELECT * FROM DRSMaterialModel WHERE DRSLocationFK = :drsLocationFK " +
            "ORDER BY DRSordinal")
    public abstract List<DRSMaterialModel> getAll(int drsLocationFK);

    @Transaction
    @Query("SELECT * FROM DRSMaterialModel " +
            "ORDER BY DRSordinal ")
    public abstract List<DRSMaterialModel> getAll();

    /**
     * With % on both sides, LIKE matches the text anywhere in MaterialName, and SQLite's LIKE
     * ignores ASCII case by default. Rows with a NULL MaterialFK never match IN.
     */
    @Transaction
    @Query("Select * from DRSMaterialModel where DRSLocationFK = :drsLocationFK AND" +
            " MaterialFK IN (Select MaterialPK FROM MaterialModel WHERE MaterialName LIKE '%EOD%')")
    public abstract List<DRSMaterialModel> getAllEOD(int drsLocationFK);

    /**
     * Returns one location's DRSordinal values, not primary keys, in no fixed order.
     */
    @Transaction
    @Query("SELECT DRSordinal FROM DRSMaterialModel WHERE DRSLocationFK = :drsLocationFK")
    public abstract List<Integer> getAllIds(int drsLocationFK);
}
