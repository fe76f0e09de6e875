/*
 * Holds one person-instructing entry as a numeric key and a name; both setters store values as
 * given, so a null name stays null.
 */
package com.syvara.WS.Pojos;

public class PersonInstructingModel {

    private int PersonInstructingPK;
    private String PersonInstructingName;

    public int getPersonInstructingPK() {
        return PersonInstructingPK;
    }

    public void setPersonInstructingPK(int personInstructingPK) {
        PersonInstructingPK = personInstructingPK;
    }

    public String getPersonInstructingName() {
        return PersonInstructingName;
    }

    public void setPersonInstructingName(String personInstructingName) {
        PersonInstructingName = personInstructingName;
    }
}
