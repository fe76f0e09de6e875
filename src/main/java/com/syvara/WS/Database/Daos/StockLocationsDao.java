/*
 * Room data-access contract for stock location rows: single-row writes, lookups by StockLocPK or
 * by Location text, listings of whole rows or just the Location names, and a batch upsert.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.syvara.WS.Pojos.StockLocationModel;

import java.util.List;

@Dao
public abstract class StockLocationsDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert (final StockLocationModel model);

    @Update(onConflict = OnConflictStrategy.FAIL)
    public abstract void update (final StockLocationModel model);

    @Delete
    public abstract void delete (final  StockLocationModel model);

    public void insertOrUpdate(final List<StockLocationModel> models) {
        for (StockLocationModel model : models) {
            final long id = insert(model);
            // An ignored insert reports -1, so an existing row is rewritten by update instead.
            if ( id == -1){
                update(model);
            }
        }
    }

    @Query("select * from StockLocationModel")
    public abstract List<StockLocationModel> getAll();

    @Query("select * from StockLocationModel where StockLocPK = :id")
    public abstract StockLocationModel get (final int id);

    /**
     * Matching on Location yields a single model; if several rows share a location only one of
     * them is returned, and no match gives null.
     */
    @Query("select * from StockLocationModel where Location = :location")
    public abstract StockLocationModel get (final String location);

    @Query("select Location from StockLocationModel")
    public abstract List<String> getAllToString();
}
