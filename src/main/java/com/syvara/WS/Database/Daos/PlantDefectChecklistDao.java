/*
 * Data-access contract for PlantDefectChecklistModel rows whose concrete subclass supplies the
 * queries. The three helpers here are built only on its abstract methods: a batch insert-or-update
 * and two views derived from getAll().
 */
package com.syvara.WS.Database.Daos;

import com.syvara.WS.Pojos.PlantDefectChecklistModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class PlantDefectChecklistDao {

    public abstract Long insert(PlantDefectChecklistModel operative);

    public abstract void update(PlantDefectChecklistModel operative);

    public abstract void delete(PlantDefectChecklistModel operative);

    /**
     * Items are handled one by one in list order; an empty list performs no writes.
     */
    public void insertOrUpdate(List<PlantDefectChecklistModel> drss) {
        for (PlantDefectChecklistModel drs : drss) {
            long id = insert(drs);
            // -1 means the insert was ignored because the row already exists
            if (id == -1) {
                update(drs);
            }
        }
    }

    public abstract List<PlantDefectChecklistModel> getAll(int eodFK);

    public abstract List<PlantDefectChecklistModel> getAll();

    public abstract PlantDefectChecklistModel get(int id);

    public abstract PlantDefectChecklistModel get(String defect);

    /**
     * Names appear in getAll() order, with duplicates and null defects kept as they are.
     */
    public List<String> getAllNames() {
        List<String> names = new ArrayList<>();
        for (PlantDefectChecklistModel m : getAll()) {
            names.add(m.getDefect());
        }

        return names;
    }

    /**
     * Keyed by defect name: when two rows share a defect, the one read later overwrites the
     * earlier description.
     */
    public HashMap<String, String> getAllDescriptions() {
        HashMap<String, String> descriptions = new HashMap<>();
        for (PlantDefectChecklistModel m : getAll()) {
            descriptions.put(m.getDefect(), m.getDefectDescription());
        }

        return descriptions;
    }

}
