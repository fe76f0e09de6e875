/*
 * Room data access for the SurfaceTypeModel table. It offers single-row insert, delete and update,
 * lookups by key or by surface text, and a full listing. insertOrUpdate merges a list by
 * attempting each insert and falling back to an update when the insert is skipped. getAllToString
 * maps the full listing to surface strings. Both composite methods run as one transaction, so a
 * batch either fully applies or rolls back.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syvara.WS.Pojos.SurfaceTypeModel;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class SurfaceTypesDao {
    /**
     * A clashing row is ignored, not replaced; the result is the new row id, or -1 when ignored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(SurfaceTypeModel surfaceType);

    @Delete
    public abstract void delete(SurfaceTypeModel surfaceType);

    /**
     * OR FAIL means a constraint violation throws, ending any enclosing insertOrUpdate batch in a
     * rollback.
     */
    @Update(onConflict = OnConflictStrategy.FAIL)
    public abstract void update(SurfaceTypeModel surfaceType);

    @Transaction
    public void insertOrUpdate(List<SurfaceTypeModel> surfaceTypes) {
        for (SurfaceTypeModel surfaceType :
                surfaceTypes) {
            // Example: key 9 already exists, so insert yields -1 and update then overwrites row 9
            // with this object's surface.
            if (insert(surfaceType) == -1)
                update(surfaceType);
        }
    }

    @Transaction
    public List<String> getAllToString() {
        List<String> surfaceTypes = new ArrayList<>();
        for (SurfaceTypeModel surfaceType :
                getAll()) {
            // Entries follow the query's row order; a row with a null surface adds a null entry.
            surfaceTypes.add(surfaceType.getSurface());
        }
        return surfaceTypes;
    }

    /**
     * The key column is SurfaceTypePK. A null argument compares against NULL, which never matches, so
     * the method returns null.
     */
    @Query("SELECT * FROM SurfaceTypeModel WHERE SurfaceTypePK = ?")
    public abstract SurfaceTypeModel get(Integer surfaceTypePK);

    /**
     * Returns the first row whose Surface equals the argument, or null if none matches.
     */
    @Query("SELECT * FROM SurfaceTypeModel WHERE Surface = ?")
    public abstract SurfaceTypeModel get(String surface);

    @Query("SELECT * FROM SurfaceTypeModel")
    public abstract List<SurfaceTypeModel> getAll();
}
