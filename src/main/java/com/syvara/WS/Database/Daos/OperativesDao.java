/*
 * Defines the data-access contract for operative rows: single-row insert, update and delete,
 * lookups by key or name filter, and a batch upsert built on insert and update so it works with
 * any subclass.
 */
package com.syvara.WS.Database.Daos;

import com.syvara.WS.Pojos.OperativeModel;

import java.util.List;

public abstract class OperativesDao {

    public abstract Long insert(OperativeModel operative);

    public abstract void delete(OperativeModel operative);

    public abstract void update(OperativeModel operative);

    /**
     * Each element is handled alone, so one list may mix new and existing operatives; an empty
     * list does nothing.
     */
    public void insertOrUpdate(List<OperativeModel> operatives) {
        for (OperativeModel operative : operatives) {
            // insert ignores conflicts and returns -1, so the existing row is updated instead
            long insert = insert(operative);
            if (insert == -1) {
                update(operative);
            }
        }
    }

    public abstract OperativeModel get(int operativePK);

    public abstract List<OperativeModel> getAll();

    public abstract List<OperativeModel> getAll(String filter);

    public abstract List<OperativeModel> getAll(String filter, List<Integer> idsExcluded);

}
