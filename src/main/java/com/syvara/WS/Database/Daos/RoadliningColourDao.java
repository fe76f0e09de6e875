/*
 * Declares the Room data access for RoadLinningColourModel rows. It offers a key-skipping insert,
 * a delete, a failing update and a batch upsert that combines the insert and the update, plus
 * fetching one colour by key or every colour.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syvara.WS.Pojos.RoadLinningColourModel;

import java.util.List;

@Dao
public abstract class RoadliningColourDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(RoadLinningColourModel order);

    @Delete
    public abstract void delete(RoadLinningColourModel order);

    @Update(onConflict = OnConflictStrategy.FAIL)
    public abstract void update(RoadLinningColourModel order);

    /**
     * An insert result of -1 means the key is already stored, so that element goes to update. For
     * example, in the list [key 2 stored, key 5 new], key 2 is updated and key 5 inserted, all in
     * one transaction.
     */
    @Transaction
    public void insertOrUpdate(List<RoadLinningColourModel> objList) {
        RoadLinningColourModel obj;
        for (int i = 0; i < objList.size(); i++) {
            obj = objList.get(i);
            if (insert(obj) == -1)
                // daca a prins constrangere de unicitate atunci doar actualizez
                update(obj);
        }
    }

    @Query("SELECT * FROM RoadLinningColourModel WHERE RoadliningItemColourPK = :id")
    public abstract RoadLinningColourModel get(int id);

    @Query("SELECT * FROM RoadLinningColourModel")
    public abstract List<RoadLinningColourModel> getAll();
}
