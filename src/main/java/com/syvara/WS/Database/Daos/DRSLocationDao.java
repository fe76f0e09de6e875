/*
 * Declares Room access for DRSLocationModel rows. Room implements the abstract methods, and the
 * concrete insertOrUpdate methods build an upsert from insert and update. Insert ignores conflicts
 * and returns -1 for a skipped row, and that -1 makes the code fall back to update, which fails on
 * constraint errors.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syvara.WS.Pojos.DRSLocationModel;

import java.util.List;

@Dao
public abstract class DRSLocationDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(DRSLocationModel obj);

    @Update(onConflict = OnConflictStrategy.FAIL)
    public abstract void update(DRSLocationModel obj);

    @Delete
    public abstract void delete(DRSLocationModel obj);

    // An ignored insert returns -1, in which case the existing row is updated.
    @Transaction
    public void insertOrUpdate(List<DRSLocationModel> drss) {
        for (DRSLocationModel drs : drss) {
            Long log = insert(drs);
            if (log == -1) update(drs);
        }
    }
    @Transaction
    public int insertOrUpdate(DRSLocationModel drs) {
        int id =  insert(drs).intValue();
        if (id == -1) {
            update(drs);
            id = drs.getDRSLocationPK();
        }
        return id;
    }

    /**
     * Returns the number of rows removed, which is 0 when no row has that pair.
     */
    @Transaction
    @Query("DELETE FROM DRSLocationModel WHERE DRSFK = :drsID AND LocationFK = :locationID")
    public abstract int delete(int drsID, int locationID);

    @Transaction
    @Query("SELECT * FROM DRSLocationModel WHERE DRSLocationPK = :DRSLocationPK")
    public abstract DRSLocationModel get(int DRSLocationPK);

    @Transaction
    @Query("SELECT * FROM DRSLocationModel WHERE DRSFK = :drsID AND LocationFK = :locationID")
    public abstract DRSLocationModel get(int drsID, int locationID);

    /**
     * Room returns only the first row, which is the active location with the smallest WorkOrderFK;
     * NULL WorkOrderFK values sort first. It returns null when the location has no active row.
     */
    @Transaction
    @Query("SELECT * FROM DRSLocationModel WHERE DRSFK = :drsID AND IsActive = 1 " +
            "ORDER BY WorkOrderFK")
    public abstract DRSLocationModel getFirst(int drsID);

    @Transaction
    @Query("SELECT * FROM DRSLocationModel WHERE DRSFK = :drsID")
    public abstract List<DRSLocationModel> getAll(int drsID);

    @Transaction
    @Query("SELECT * FROM DRSLocationModel")
    public abstract List<DRSLocationModel> getAll();
}
