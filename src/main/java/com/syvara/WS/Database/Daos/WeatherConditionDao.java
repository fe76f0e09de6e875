/*
 * Declares Room reads and writes for WeatherConditionModel rows, looked up by key or by name. It
 * adds two helpers built from them: a list of every name, and an insert-or-update batch.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.syvara.WS.Pojos.WeatherConditionModel;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class WeatherConditionDao {
    @Query("SELECT * FROM weatherconditionmodel WHERE WeatherConditionPK = :pk")
    public abstract WeatherConditionModel get(Integer pk);

    /**
     * Returns one matching row, or null when no row has that name; if several rows share the name,
     * only one of them is returned.
     */
    @Query("SELECT * FROM weatherconditionmodel WHERE WeatherConditionName = :name")
    public abstract WeatherConditionModel get(String name);

    @Query("SELECT * FROM weatherconditionmodel")
    public abstract List<WeatherConditionModel> getAll();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(WeatherConditionModel weatherConditionModel);

    @Delete
    public abstract void delete(WeatherConditionModel weatherConditionModel);

    @Update(onConflict = OnConflictStrategy.FAIL)
    public abstract void update(WeatherConditionModel weatherConditionModel);

    /**
     * Gives one name per row in the order getAll returns the rows; an empty table gives an empty
     * list.
     */
    public List<String> getAllToString() {
        final List<String> result = new ArrayList<String>();
        for (final WeatherConditionModel model : getAll()) {
            result.add(model.getWeatherConditionName());
        }
        return result;
    }

    /**
     * Models are handled in list order. Each one is inserted first, and updated when insert
     * returns -1 for an existing key. Example: two models with key 4 in one list insert the first
     * and then overwrite that row with the second.
     */
    public void insertOrUpdate(List<WeatherConditionModel> models) {
        for (WeatherConditionModel model : models) {
            Long result = insert(model);
            if (result == -1) {
                update(model);
            }
        }
    }
}
