/*
 * Room data-access contract for the incident lookup table. It covers reads of all rows, one row by
 * key or by its Incendent text, single-row writes, a batch insert-or-update, and a helper that
 * returns only the Incendent values.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.syvara.WS.Pojos.IncidentModel;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class IncidentsDao {

    @Query("SELECT * FROM IncidentModel")
    public abstract List<IncidentModel> getAll();

    @Query("SELECT * FROM IncidentModel WHERE IncidentPK = :id")
    public abstract IncidentModel get(int id);

    @Query("SELECT * FROM IncidentModel WHERE Incendent =?")
    public abstract IncidentModel get(String IncidentName);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(IncidentModel incidentsModel);

    @Delete
    public abstract void delete(IncidentModel incidentsModel);

    @Update
    public abstract void update(IncidentModel incidentModel);

    public void insertOrUpdate(List<IncidentModel> allIncidents) {

        for (IncidentModel im : allIncidents) {

            // An insert result of -1 means the key already existed and the conflict was ignored,
            // so the row is updated instead.
            if (insert(im) == -1) {
                update(im);
            }

        }

    }

    public List<String> getAllToString() {

        List<String> allIncidents = new ArrayList<>();

        // Values come in the order getAll returns them, since its query has no ORDER BY; a null
        // Incendent is added as null.
        for (IncidentModel im : getAll()) {
            allIncidents.add(im.getIncendent());
        }

        return allIncidents;
    }
}
