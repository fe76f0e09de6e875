package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.syvara.WS.Pojos.ScheduleOfRatesModel;

import java.util.List;

@Dao
public abstract class ScheduleOfRatesDao {
    @Query("select * from ScheduleOfRatesModel where JobFK = :jobFk")
    public abstract List<ScheduleOfRatesModel> getAll(int jobFk);

    /**
     * Returns the first matching row, or null when this job has no row for the item.
     */
    @Query("select * from ScheduleOfRatesModel where JobFK = :jobFk AND RoadliningItemFK = :itemFk")
    public abstract ScheduleOfRatesModel get(final int jobFk, final int itemFk);

    /**
     * True when at least one row links this job to this item.
     */
    public boolean isSor(final int jobFk, final int itemFk) {
        final ScheduleOfRatesModel item = get(jobFk, itemFk);
        return item != null;
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(final ScheduleOfRatesModel model);

    @Update(onConflict = OnConflictStrategy.FAIL)
    public abstract void update(final  ScheduleOfRatesModel model);

    @Delete
    public abstract void delete(final ScheduleOfRatesModel model);

    /**
     * Each id not yet linked to jobFk becomes a row linking that item to jobFk. An insert ignored on conflict returns -1
     * and falls back to an update matched by the new model's SORPK. An empty list writes nothing.
     */
    public void insertOrUpdate(final List<Integer> sorIds, final int jobFk) {
        for (int id : sorIds){
            if (isSor(jobFk, id)){
                continue;
            }
            final ScheduleOfRatesModel sor = new ScheduleOfRatesModel();
            sor.setJobFK(jobFk);
            sor.setRoadliningItemFK(id);
            final long inserted = insert(sor);
            if (inserted == -1){
                update(sor);
            }
        }
    }
}
