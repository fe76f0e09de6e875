/*
 * Room data-access contract for road lining type rows keyed by RoadLinningTypePK: single-row
 * insert, delete and update, a lookup by key, a full listing, and a batch upsert built from insert
 * then update.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.syvara.WS.Pojos.RoadLiningTypeModel;

import java.util.List;

@Dao
public abstract class RoadliningTypeDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert (final  RoadLiningTypeModel model);

    @Delete
    public abstract void delete (final  RoadLiningTypeModel model);

    @Update(onConflict = OnConflictStrategy.FAIL)
    public abstract void update (final RoadLiningTypeModel model);

    public void insertOrUpdate(final  List<RoadLiningTypeModel> models){
        for (final RoadLiningTypeModel model: models){
            final long id = insert(model);
            // Insert ignores a key conflict and reports it as -1, so that row is rewritten with
            // update instead.
            if (id == -1){
                update(model);
            }
        }
    }

    @Query("select * from RoadLiningTypeModel where RoadLinningTypePK = :pk")
    public abstract RoadLiningTypeModel get(final int pk);

    @Query("select * from RoadLiningTypeModel")
    public abstract List<RoadLiningTypeModel> getAll();
}
