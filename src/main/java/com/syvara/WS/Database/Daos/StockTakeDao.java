/*
 * Declares Room data access for StockTakeModel rows: an insert that skips conflicts, a delete, an
 * update that fails on conflict, reads of all rows or one by key, and upserts built from insert
 * plus update.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.syvara.WS.Pojos.StockTakeModel;

import java.util.List;

@Dao
public abstract class StockTakeDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(StockTakeModel stockTake);

    @Delete
    public abstract void delete(StockTakeModel stockTake);

    @Update(onConflict = OnConflictStrategy.FAIL)
    public abstract void update(StockTakeModel stockTake);

    @Query("SELECT * FROM StockTakeModel")
    public abstract List<StockTakeModel> getAll();

    @Query("SELECT * FROM StockTakeModel WHERE StockTakePK = :PK")
    public abstract StockTakeModel get(int PK);

    public void insertOrUpdate(List<StockTakeModel> stockTakeModels) {
        for (StockTakeModel p : stockTakeModels) {
            // update runs only when insert returned -1, meaning OR IGNORE skipped the row. A model
            // whose key already exists is rewritten in place; a new one is only inserted.
            if (this.insert(p) == -1) this.update(p);
        }
    }

    public void insertOrUpdate(StockTakeModel stockTakeModel) {
        if (this.insert(stockTakeModel) == -1) this.update(stockTakeModel);
    }
}
