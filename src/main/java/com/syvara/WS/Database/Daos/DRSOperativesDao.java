/*
 * Declares the DRSOperativeModel data access as annotated insert, delete, update and query methods
 * that Room implements. Two insertOrUpdate helpers are built on insert and update: insert ignores
 * conflicts, and the helpers use its -1 result to fall back to an update.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.syvara.WS.Pojos.DRSOperativeModel;

import java.util.List;

@Dao
public abstract class DRSOperativesDao
{
    //region [ CRUD ]

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(DRSOperativeModel drs);

    @Delete
    public abstract void delete(DRSOperativeModel user);

    @Update(onConflict = OnConflictStrategy.FAIL)
    public abstract void update(DRSOperativeModel drs);

    //endregion

    public void insertOrUpdate(List<DRSOperativeModel> drss)
    {
        // Handles each model in turn; an empty list does nothing and a null list throws.
        for(DRSOperativeModel drs : drss)
        {
            Long result = insert(drs);
            // -1 means the ignore strategy skipped the row, so the existing row is rewritten by
            // primary key instead. For example, inserting an operative whose key already exists
            // yields -1, and update then overwrites that row.
            if(result == -1)
            {
                update(drs);
            }
        }
    }

    public void insertOrUpdate(DRSOperativeModel drs)
    {
        Long result = insert(drs);
        if(result == -1)
        {
            update(drs);
        }
    }

    //region [ Get ]

    @Query("SELECT * FROM DRSOperativeModel WHERE DRSFK = :drsID AND EmployeeFK = :operativeID LIMIT 1")
    public abstract DRSOperativeModel get(int drsID, int operativeID);

    @Query("SELECT * FROM DRSOperativeModel WHERE DRSOperativePK = :id")
    public abstract DRSOperativeModel get(int id);

    @Query("SELECT * FROM DRSOperativeModel")
    public abstract List<DRSOperativeModel> getAll();

    @Query("SELECT * FROM DRSOperativeModel WHERE DRSFK = :drs")
    public abstract List<DRSOperativeModel> getAll(int drs);

    /**
     * searchText is bound as given, so the caller must add any % wildcards; without them LIKE
     * matches the whole name only.
     */
    @Query("SELECT DRSOperativeModel.* FROM DRSOperativeModel JOIN EmployeeModel ON EmployeeFK = EmployeePK WHERE EmployeeModel.EmployeeFullName LIKE :searchText AND DRSFK = :drs ")
    public abstract List<DRSOperativeModel> getAll(int drs, String searchText);

    /**
     * Returns the operative rows' own keys, one per row of the DRS.
     */
    @Query("SELECT DRSOperativeModel.DRSOperativePK FROM DRSOperativeModel WHERE DRSFK = :drs")
    public abstract List<Integer> getAllIDs(int drs);

    //endregion

    @Query("DELETE FROM DRSOperativeModel WHERE DRSFK = :drsID")
    public abstract int delete(int drsID);

}
