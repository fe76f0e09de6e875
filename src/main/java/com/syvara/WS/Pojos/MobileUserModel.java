/*
 * Carries a mobile user's numeric key and user name; the name may be null, and the setters store
 * whatever they are given.
 */
package com.syvara.WS.Pojos;

public class MobileUserModel {
    private int MobileUserPK;         // matches MobileUserPK
    private String UserName;      // matches UserName

    // Getters & setters
    public int getMobileUserPK() { return MobileUserPK; }
    public void setMobileUserPK(int value) { this.MobileUserPK = value; }

    public String getUserName() { return UserName; }
    public void setUserName(String value) { this.UserName = value; }
}
