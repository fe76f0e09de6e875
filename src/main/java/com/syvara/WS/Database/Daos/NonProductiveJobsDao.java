/*
 * Declares access to non-productive job rows: a single insert that skips conflicting rows, a
 * delete, a transactional list insert and a lookup by job key.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.syvara.WS.Pojos.NonProductiveJobModel;

import java.util.List;

@Dao
public abstract class NonProductiveJobsDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(NonProductiveJobModel model);

    @Delete
    public abstract void delete(NonProductiveJobModel model);

    @Transaction
    public void insert(List<NonProductiveJobModel> jobModels) {
        for (NonProductiveJobModel jobModel : jobModels) {
            insert(jobModel);

        }
    }

    @Query("SELECT * FROM NonProductiveJobModel WHERE JobFK = :jobID")
    public abstract NonProductiveJobModel get(int jobID);
}
