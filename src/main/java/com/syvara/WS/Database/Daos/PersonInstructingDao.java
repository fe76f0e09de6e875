/*
 * Defines data access for person-instructing rows: insert, update and delete of single rows,
 * lookups by key or by name, a batch upsert that updates whenever an insert is ignored, and a list
 * of all names.
 */
package com.syvara.WS.Database.Daos;

import com.syvara.WS.Pojos.PersonInstructingModel;

import java.util.ArrayList;
import java.util.List;

public abstract class PersonInstructingDao {

    public abstract Long insert(PersonInstructingModel personInstructing);

    public abstract void delete(PersonInstructingModel personInstructing);

    public abstract void update(PersonInstructingModel personInstructing);

    public void insertOrUpdate(List<PersonInstructingModel> personInstructings) {
        for (PersonInstructingModel personInstructing : personInstructings) {
            // insert ignores conflicts and returns -1, so the existing row is updated instead
            long insert = insert(personInstructing);
            if (insert == -1) {
                update(personInstructing);
            }
        }
    }

    public abstract PersonInstructingModel get(int personInstructingPK);

    /**
     * Looks a row up by its stored name instead of its key.
     */
    public abstract PersonInstructingModel get(String name);

    public abstract List<PersonInstructingModel> getAll();

    /**
     * Reads every row through getAll and keeps only the name of each, in the order getAll returns
     * them; a null name stays in the list as null.
     */
    public List<String> getAllToString() {
        List<String> returnList = new ArrayList<>();
        for (PersonInstructingModel personInstructing : getAll())
            returnList.add(personInstructing.getPersonInstructingName());
        return returnList;
    }
}
