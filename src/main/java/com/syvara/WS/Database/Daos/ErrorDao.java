/*
 * Declares the Room operations on ErrorModel rows: single-row insert, delete and update, plus a
 * lookup of every row whose Sent flag equals the argument.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.syvara.WS.Pojos.ErrorModel;

import java.util.List;

@Dao
public abstract class ErrorDao {

    /**
     * A conflicting row is skipped rather than thrown.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(ErrorModel errorModel);

    @Delete
    public abstract void delete(ErrorModel errorModel);

    @Update(onConflict = OnConflictStrategy.FAIL)
    public abstract void update(ErrorModel errorModel);

    @Query("SELECT * FROM ErrorModel WHERE Sent = :sent")
    public abstract List<ErrorModel> getAll(boolean sent);

}
