/*
 * Declares Room queries for DataModel rows, found by primary key, local path or UUID, or listed
 * per DRS document by Type with signatures split from other data. Transactional upsert helpers
 * pair an ignore-on-conflict insert with an update, and rows can be deleted by model, key, path or
 * UUID.
 */
package com.syvara.WS.Database.Daos;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syvara.WS.Enums.DataType;
import com.syvara.WS.Pojos.DataModel;

import java.util.List;
import java.util.UUID;

@Dao
public abstract class DataDao {

    //region Queries (Get)
    @Query("Select * From DataModel where DataPK=:dataId;")
    public abstract DataModel get(int dataId);

    @Query("Select * From DataModel where LocalPath=:localPath;")
    public abstract DataModel get(String localPath);

    @Query("Select * From DataModel where UUID=:uuid;")
    public abstract DataModel get(UUID uuid);

    @Query("Select * From DataModel where drsDocument_FK=:drsID And (Type = :dataType);")
    public abstract List<DataModel> getAllForDRS(int drsID, DataType dataType);

    /**
     * Type is compared with the literal 'DRSSignature' rather than a bound DataType; a row with
     * NULL Type fails both this test and the one below, so it is in neither list.
     */
    @Query("Select * From DataModel where drsDocument_FK=:drsID And (Type != 'DRSSignature');")
    public abstract List<DataModel> getAllButSignaturesForDRS(int drsID);

    @Query("Select * From DataModel where drsDocument_FK=:drsID And (Type = 'DRSSignature');")
    public abstract List<DataModel> getAllSignaturesForDRS(int drsID);

    /**
     * Runs the same query as get(UUID).
     */
    @Query("Select * From DataModel where UUID=:uuid;")
    public abstract DataModel getByUUID(UUID uuid);
    //endregion

    //region Transactions
    @Transaction
    public void insertOrUpdate(List<DataModel> models) {
        long insertedIndex = -1;

        // One transaction covers the whole list, so a failure on any model rolls back all earlier
        // writes in the call.
        for (DataModel model : models) {
            insertedIndex = insert(model);

            if (insertedIndex == -1) {
                update(model);
            }
        }
    }

    @Transaction
    public long insertOrUpdate(@NonNull DataModel model) {
        long insertedIndex = insert(model);

        // An ignored insert returns -1; the row is then updated by primary key and getDataPK is
        // returned, so the result is the row id whether the row was new or existing.
        if (insertedIndex == -1) {
            update(model);
            insertedIndex = model.getDataPK();
        }

        return insertedIndex;
    }
    //endregion

    //region Manual queries
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(DataModel model);

    @Update
    public abstract void update(DataModel model);

    @Delete
    public abstract void delete(DataModel model);

    /**
     * Returns the number of rows deleted, 0 when no row has this id; delete(int) runs the same
     * statement.
     */
    @Query("Delete from DataModel where DataPK = :dataId")
    public abstract int deleteId(int dataId);

    /**
     * Removes every row with this LocalPath, not just the first, and returns the count.
     */
    @Query("Delete from DataModel where LocalPath = :localPath")
    public abstract int delete(String localPath);

    @Query("Delete from DataModel where UUID = :uuid")
    public abstract int delete(UUID uuid);

    @Query("Delete from DataModel where DataPK = :dataId")
    public abstract int delete(int dataId);
    //endregion
}
