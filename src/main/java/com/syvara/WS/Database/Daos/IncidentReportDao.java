/*
 * Room data-access contract for incident-report rows: insert, delete, update, and reads of all
 * rows or of one job's rows. The insert-or-update helpers build on insert, which ignores key
 * conflicts and then returns -1.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.syvara.WS.Pojos.IncidentReportModel;

import java.util.List;

@Dao
public abstract class IncidentReportDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(IncidentReportModel incidentReportModel);

    @Delete
    public abstract int delete(IncidentReportModel incidentReportModel);

    @Query("SELECT * FROM IncidentReportModel")
    public abstract List<IncidentReportModel> getAll();

    @Update
    public abstract void update(IncidentReportModel incidentReportModel);

    @Query("SELECT * FROM IncidentReportModel WHERE jobID =?")
    public abstract List<IncidentReportModel> getAll(int jobID);


    public void insertOrUpdate(List<IncidentReportModel> incidentReportModel) {

        for (IncidentReportModel irm : incidentReportModel) {

            // -1 means a row with this key already exists, so it is overwritten instead.
            if (insert(irm) == -1) {
                update(irm);
            }
        }

    }

    public void insertOrUpdate(IncidentReportModel incidentReportModel) {
        if (insert(incidentReportModel) == -1) {
            update(incidentReportModel);
        }
    }

}
