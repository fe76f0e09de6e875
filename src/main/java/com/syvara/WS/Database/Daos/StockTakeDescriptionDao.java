/*
 * Declares Room data access for StockTakeDescriptionModel rows: an insert that skips conflicts, a
 * delete, an update that fails on conflict, reads of all rows, all names, or one row by key or by
 * name, and a batch upsert built from insert and update.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.syvara.WS.Pojos.StockTakeDescriptionModel;

import java.util.List;

@Dao
public abstract class StockTakeDescriptionDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(StockTakeDescriptionModel description);

    @Delete
    public abstract void delete(StockTakeDescriptionModel description);

    @Update(onConflict = OnConflictStrategy.FAIL)
    public abstract void update(StockTakeDescriptionModel description);

    @Query("SELECT * FROM StockTakeDescriptionModel")
    public abstract List<StockTakeDescriptionModel> getAll();

    /**
     * Returns only the name column, one entry per row, with no ORDER BY.
     */
    @Query("SELECT StockTakeDescriptionModel.StockTakeDescriptionName FROM StockTakeDescriptionModel")
    public abstract List<String> getAllNames();

    @Query("SELECT * FROM StockTakeDescriptionModel WHERE StockTakeDescriptionPK = :PK")
    public abstract StockTakeDescriptionModel get(int PK);

    /**
     * If several descriptions share a name, which one comes back is not fixed. A null name matches
     * no row, because NULL = NULL is not true in SQL.
     */
    @Query("SELECT * FROM StockTakeDescriptionModel WHERE StockTakeDescriptionName = :name")
    public abstract StockTakeDescriptionModel get(String name);


    public void insertOrUpdate(List<StockTakeDescriptionModel> StockTakeDescriptions) {
        // For each element, update runs only when insert returned -1, that is, when OR IGNORE
        // skipped the row. Elements whose insert succeeds are not updated.
        for (StockTakeDescriptionModel p : StockTakeDescriptions) if (this.insert(p) == -1) this.update(p);
    }
}
