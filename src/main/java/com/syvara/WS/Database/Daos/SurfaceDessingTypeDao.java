/*
 * Room data access for the SurfaceDressingTypeModel table. It offers single-row insert, delete and
 * update, lookups by integer key or by dressing type text, and a full listing. insertOrUpdate
 * merges a list by inserting each item and updating it when the insert is skipped. getAllToString
 * flattens the full listing into the dressing type strings. Both composite methods run as a single
 * transaction, so a failure partway through undoes the whole batch.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syvara.WS.Pojos.SurfaceDressingTypeModel;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class SurfaceDessingTypeDao {
    /**
     * A clashing row is skipped, not replaced; the call returns the new row id, or -1 when the row
     * was skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(SurfaceDressingTypeModel surfaceDessingType);

    @Delete
    public abstract void delete(SurfaceDressingTypeModel surfaceDessingType);

    /**
     * OR FAIL makes a constraint violation throw, which aborts an enclosing insertOrUpdate batch.
     */
    @Update(onConflict = OnConflictStrategy.FAIL)
    public abstract void update(SurfaceDressingTypeModel surfaceDessingType);

    @Transaction
    public void insertOrUpdate(List<SurfaceDressingTypeModel> surfaceDessingTypes) {
        for (SurfaceDressingTypeModel surfaceDessingType :
                surfaceDessingTypes) {
            // Example: key 2 is already stored, so insert returns -1 and update rewrites row 2
            // with this object's dressing type.
            if (insert(surfaceDessingType) == -1)
                update(surfaceDessingType);
        }
    }

    @Transaction
    public List<String> getAllToString() {
        List<String> surfaceDessingTypes = new ArrayList<>();
        for (SurfaceDressingTypeModel surfaceDessingType :
                getAll()) {
            // Strings keep the query's row order; a row with no dressing type contributes a null
            // entry.
            surfaceDessingTypes.add(surfaceDessingType.getDressingType());
        }
        return surfaceDessingTypes;
    }

    /**
     * Takes a primitive int, so unlike the text lookup it can never be given null.
     */
    @Query("SELECT * FROM SurfaceDressingTypeModel WHERE SurfaceDressingTypePK = ?")
    public abstract SurfaceDressingTypeModel get(int surfaceDressingTypePK);

    @Query("SELECT * FROM SurfaceDressingTypeModel WHERE DressingType = ?")
    public abstract SurfaceDressingTypeModel get(String dressingType);

    @Query("SELECT * FROM SurfaceDressingTypeModel")
    public abstract List<SurfaceDressingTypeModel> getAll();
}
