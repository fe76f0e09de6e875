/*
 * Describes an operative by key, forename, surname, bonus rate and the key of the linked mobile
 * user, and renders itself as a full name.
 */
package com.syvara.WS.Pojos;

public class OperativeModel {

    private int OperativePK;
    private String Forename;
    private String Surname;
    private int MobileUserFK; // FK to MobileUser table
    private double BonusRate;

    public int getOperativePK() {
        return OperativePK;
    }

    public void setOperativePK(int operativePK) {
        OperativePK = operativePK;
    }

    public String getForename() {
        return Forename;
    }

    public void setForename(String forename) {
        Forename = forename;
    }

    public String getSurname() {
        return Surname;
    }

    public void setSurname(String surname) {
        Surname = surname;
    }

    public int getMobileUserFK() {
        return MobileUserFK;
    }

    public void setMobileUserFK(int mobileUserFK) {
        MobileUserFK = mobileUserFK;
    }

    public double getBonusRate() {
        return BonusRate;
    }

    public void setBonusRate(double bonusRate) {
        BonusRate = bonusRate;
    }

    @Override
    public String toString() {
        // Joins forename, a space and surname, so Ann and Lee give "Ann Lee". A null forename or
        // surname throws NullPointerException, because concat cannot be called on null and rejects
        // a null argument.
        return getForename().concat(" ").concat(getSurname());
    }
}
