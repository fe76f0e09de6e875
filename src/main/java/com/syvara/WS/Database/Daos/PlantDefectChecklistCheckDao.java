/*
 * Declares data access for plant defect checklist check rows, including lookups by key or by
 * checklist, item, response index and checked state, and adds two upsert helpers that fall back to
 * update when insert returns -1.
 */
package com.syvara.WS.Database.Daos;

import com.syvara.WS.Pojos.PlantDefectChecklistCheckModel;

import java.util.List;

public abstract class PlantDefectChecklistCheckDao {

    public abstract Long insert(PlantDefectChecklistCheckModel plantDefectChecklistCheckModel);

    public abstract void update(PlantDefectChecklistCheckModel plantDefectChecklistCheckModel);

    public abstract void delete(PlantDefectChecklistCheckModel plantDefectChecklistCheckModel);

    /**
     * Each element is inserted or updated independently; an empty list does nothing.
     */
    public void insertOrUpdate(List<PlantDefectChecklistCheckModel> plantDefectChecklistCheckModels) {
        for (PlantDefectChecklistCheckModel plantDefectChecklistCheckModel : plantDefectChecklistCheckModels) {
            // insert ignores conflicts and returns -1, so the existing row is updated instead
            long insert = insert(plantDefectChecklistCheckModel);
            if (insert == -1) {
                update(plantDefectChecklistCheckModel);
            }
        }
    }

    /**
     * Returns the row's key either way: a new row gives the id from insert, say 12, while an
     * existing row is updated and the model's own key, say 5, is returned instead of -1.
     */
    public long insertOrUpdate(PlantDefectChecklistCheckModel plantDefectChecklistCheckModel) {
        long insert = insert(plantDefectChecklistCheckModel);
        if (insert == -1) {
            update(plantDefectChecklistCheckModel);
            insert = plantDefectChecklistCheckModel.getPlantDefectChecklistCheckPK();
        }
        return insert;
    }

    public abstract PlantDefectChecklistCheckModel get(int plantDefectChecklistCheckPK);

    public abstract PlantDefectChecklistCheckModel get(int plantDefectChecklistModelFK, int plantDefectItemFK, int responseIndex, boolean isChecked);

    public abstract List<PlantDefectChecklistCheckModel> getAll();

    public abstract int delete(int plantDefectChecklistModelFK, int plantDefectItemFK);

}
