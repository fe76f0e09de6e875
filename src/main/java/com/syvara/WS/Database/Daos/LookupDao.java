/*
 * Declares the Lookup table operations. Each row carries a LookupType, so several kinds of lookup
 * share one table, and every read and the delete filter by it.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.syvara.WS.Enums.LookupType;
import com.syvara.WS.Pojos.Lookup;

import java.util.List;

@Dao
public abstract class LookupDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract void insert(Lookup lookup);

    /**
     * A conflicting row is replaced by the given one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract void insertReplacing(Lookup lookup);

    @Query("DELETE FROM Lookup WHERE lookupType = :type")
    public abstract void delete(LookupType type);

    /**
     * Stamps every lookup with the given type before writing it, so the passed objects are changed
     * in place; an entry that clashes with an existing row replaces that row.
     */
    @Transaction
    public void insertOrUpdate(List<Lookup> lookups, LookupType type) {
        for (Lookup lookup : lookups) {
            lookup.setLookupType(type);
            insertReplacing(lookup);
        }
    }

    @Query("SELECT * FROM Lookup WHERE lookupType = :type AND PK =:id")
    public abstract Lookup get(int id, LookupType type);

    @Query("SELECT * FROM Lookup WHERE lookupType = :type")
    public abstract List<Lookup> getAll(LookupType type);
}
