/*
 * Declares the Room data access for RoadLinningCategory rows. It covers an insert that skips
 * existing keys, a delete, an update that fails on conflict, a batch upsert built from the insert
 * and the update, and lookups by key or of the whole table.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syvara.WS.Pojos.RoadLinningCategory;

import java.util.List;

@Dao
public abstract class RoadliningCategoriesDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(RoadLinningCategory order);

    @Delete
    public abstract void delete(RoadLinningCategory order);

    @Update(onConflict = OnConflictStrategy.FAIL)
    public abstract void update(RoadLinningCategory order);

    /**
     * Each element is tried as an insert first. For example, with key 3 stored and key 9 new, row
     * 3 is updated and row 9 added, both in one transaction.
     */
    @Transaction
    public void insertOrUpdate(List<RoadLinningCategory> objList) {
        RoadLinningCategory obj;
        for (int i = 0; i < objList.size(); i++) {
            obj = objList.get(i);
            if (insert(obj) == -1)
                // daca a prins constrangere de unicitate atunci doar actualizez
                update(obj);
        }
    }

    @Query("SELECT * FROM RoadLinningCategory WHERE RoadliningItemCategoryPK = :id")
    public abstract RoadLinningCategory get(int id);

    @Query("SELECT * FROM RoadLinningCategory")
    public abstract List<RoadLinningCategory> getAll();


}
