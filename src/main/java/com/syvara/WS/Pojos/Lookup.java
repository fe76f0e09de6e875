/*
 * Holds one lookup entry with two separate int values, id and PK, plus a Name and a LookupType.
 * Accessors store and return values unchanged, and nothing ties id to PK, so each must be set on
 * its own.
 */
package com.syvara.WS.Pojos;

import com.syvara.WS.Enums.LookupType;

public class Lookup
{
    private int id;
    private int PK;
    private String Name;
    private LookupType lookupType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPK() {
        return PK;
    }

    public void setPK(int PK) {
        this.PK = PK;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public LookupType getLookupType()
    {
        return lookupType;
    }

    public void setLookupType(LookupType lookupType)
    {
        this.lookupType = lookupType;
    }
}
