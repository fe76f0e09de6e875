/*
 * Reads and writes DRSRoadliningItemModel rows in Room. Rows are keyed by DRSRoadliningItemPK and
 * tied to a user through UserModelFK. insertOrUpdate saves a list inside one transaction: it
 * inserts each item with conflicts ignored and updates any item whose insert returned -1. The
 * delete, getAll and get overloads take either the item key alone or a user key plus an item key.
 * The two-key forms match only when both columns agree.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syvara.WS.Pojos.DRSRoadliningItemModel;

import java.util.List;

@Dao
public abstract class DRSItemDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(DRSRoadliningItemModel modelToInsert);

    /**
     * The row is matched by its primary key. A constraint violation throws, and inside
     * insertOrUpdate that rolls back every item in the list.
     */
    @Update(onConflict = OnConflictStrategy.FAIL)
    public abstract void update(DRSRoadliningItemModel modelToUpdate);

    @Transaction
    public void insertOrUpdate(List<DRSRoadliningItemModel> listToInsert){
        for (DRSRoadliningItemModel item: listToInsert) {
            // insert is ignored (returns -1) when the row already exists, so update it instead
            long success = insert(item);
            if (success == -1) update(item);
        }
    }

    @Delete
    public abstract void delete(DRSRoadliningItemModel modelToDelete);

    /**
     * Removes the row whatever user it belongs to; an unknown id changes nothing.
     */
    @Query(value = "DELETE FROM DRSRoadliningItemModel WHERE DRSRoadliningItemPK = :id")
    public abstract void delete(int id);

    /**
     * If the item exists but belongs to a different user, no row is deleted.
     */
    @Query(value = "DELETE FROM DRSRoadliningItemModel WHERE UserModelFK = :userPK AND DRSRoadliningItemPK = :id")
    public abstract void delete(int userPK, int id);

    @Query(value = "SELECT * FROM DRSRoadliningItemModel")
    public abstract List<DRSRoadliningItemModel> getAll();

    @Query(value = "SELECT * FROM DRSRoadliningItemModel WHERE UserModelFK = :userPK")
    public abstract List<DRSRoadliningItemModel> getAll(int userPK);

    /**
     * Returns null when no row has this key.
     */
    @Query(value = "SELECT * FROM DRSRoadliningItemModel WHERE DRSRoadliningItemPK = :modelPK")
    public abstract DRSRoadliningItemModel get(int modelPK);

    /**
     * Returns null when the item exists only under another user, for example item 7 owned by user
     * 2 requested with user 3.
     */
    @Query(value = "SELECT * FROM DRSRoadliningItemModel WHERE UserModelFK = :userPK AND DRSRoadliningItemPK = :modelPK")
    public abstract DRSRoadliningItemModel get(int userPK, int modelPK);
}
