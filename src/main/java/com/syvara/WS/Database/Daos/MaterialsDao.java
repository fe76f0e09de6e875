/*
 * Declares the MaterialModel table operations: single-row writes, an upsert over a list, and reads
 * by key, by key list, by name prefix, and by job, colour and paint.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syvara.WS.Pojos.MaterialModel;

import java.util.List;

@Dao
public abstract class MaterialsDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(MaterialModel material);

    @Delete
    public abstract void delete(MaterialModel material);

    @Update
    public abstract void update(MaterialModel material);

    @Transaction
    public void insertOrUpdate(List<MaterialModel> materials) {
        // Each material is inserted, and only when the IGNORE insert returns -1 for a clash is it
        // updated instead.
        for (MaterialModel material : materials) {
            if (insert(material) == -1)
                update(material);
        }
    }

    @Query("SELECT * FROM MaterialModel WHERE MaterialModelPK = :materialId")
    public abstract MaterialModel get(int materialId);

    @Query("SELECT * FROM MaterialModel")
    public abstract List<MaterialModel> getAll();

    @Query("SELECT * FROM MaterialModel WHERE MaterialModelPK In (:ids)")
    public abstract List<MaterialModel> getAll(List<Integer> ids);

    /**
     * Matches by prefix: a name of Gl finds Gloss and Glaze. A % or _ inside the name acts as a
     * wildcard, and a null name makes the pattern NULL, so nothing matches.
     */
    @Query("SELECT * FROM MaterialModel WHERE Name like :name || '%'")
    public abstract List<MaterialModel> getAll(String name);

    @Query("SELECT * FROM MaterialModel WHERE JobFK = :jobId AND Colour = :colourId AND Paint = :paintId")
    public abstract List<MaterialModel> getAll(int jobId, int colourId, int paintId);

    @Query("SELECT distinct Colour FROM MaterialModel WHERE JobFK = :jobId")
    public abstract List<Integer> getColours(int jobId);

    /**
     * SQLite identifiers ignore case, so materialmodel and jobfk name the same table and column as
     * the other queries.
     */
    @Query("SELECT distinct Paint FROM materialmodel WHERE jobfk = :jobId AND colour = :colourId")
    public abstract List<Integer> getPaint(int jobId, int colourId);
}
