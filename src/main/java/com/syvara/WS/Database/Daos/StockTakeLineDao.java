/*
 * Declares the queries and writes for stock take lines, and adds insertOrUpdate, which tries an
 * ignoring insert and falls back to an update when the insert is skipped. A concrete subclass
 * supplies each abstract method.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syvara.WS.Pojos.StockTakeLineModel;

import java.util.List;

@Dao
public abstract class StockTakeLineDao {
    /**
     * OnConflictStrategy.IGNORE makes insert return -1 instead of throwing when the row conflicts,
     * and insertOrUpdate depends on that value.
     */
    @Insert (onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(StockTakeLineModel stockTakeModel);

    @Delete
    public abstract void delete(StockTakeLineModel stockTakeModel);

    @Query("DELETE FROM StockTakeLineModel WHERE StockTakeFK = :stockID AND MaterialFK = :materialID")
    public abstract void delete(int stockID, int materialID);

    @Update(onConflict = OnConflictStrategy.FAIL)
    public abstract void update(StockTakeLineModel stockTakeModel);

    @Transaction
    public void insertOrUpdate(List<StockTakeLineModel> models){
        for (StockTakeLineModel model : models){
            // The Long from insert is unboxed and compared with -1. For example, a model whose key
            // is already stored is skipped by the insert, and update then writes it, matched on
            // that key.
            if (insert(model) == -1){
                update(model);
            }
        }
    }

    @Transaction
    public void insertOrUpdate(StockTakeLineModel model){
        // Same insert-then-update fallback for a single model.
        if (insert(model) == -1){
            update(model);
        }
    }
    @Query("SELECT * FROM StockTakeLineModel")
    public abstract List<StockTakeLineModel> getAll();

    @Query("SELECT * FROM StockTakeLineModel WHERE StockTakeFK = :stockTakeID")
    public abstract List<StockTakeLineModel> getAll(int stockTakeID);

    /**
     * Returns the MaterialFK of each line in the stock take, not the line keys.
     */
    @Query("SELECT StockTakeLineModel.MaterialFK FROM StockTakeLineModel WHERE StockTakeFK = :stockTakeID")
    public abstract List<Integer> getAllIds(int stockTakeID);

    @Query("SELECT * FROM StockTakeLineModel WHERE StockTakeLinePK = :stockTakeLinePK")
    public abstract StockTakeLineModel get(int stockTakeLinePK);

    @Query("SELECT * FROM StockTakeLineModel WHERE StockTakeFK = :stockTakeFK AND MaterialFK = :materialFK")
    public abstract StockTakeLineModel get(int stockTakeFK, int materialFK);


}
