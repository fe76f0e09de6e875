/*
 * Holds one data item with the same identity and file fields as DataInfoModel, but without its
 * sequence number or modified date. It adds a raw DataString, a name, a surname and an int DRSFK.
 * Accessors only copy values in and out.
 */
package com.syvara.WS.Pojos;

import java.util.UUID;

/// <summary>
/// Information for the data
/// </summary>
public class DataModel {
    private int DataPK;
    private UUID DataGUID;
    /**
     * As in DataInfoModel, this field shares its name with the java.util.UUID type. Java resolves
     * the name by whether it appears as a type or as a value.
     */
    private UUID UUID;
    private String FileType;
    private String FilePath;
    private String Title;
    private String Description;
    private int DataTypeFK;
    /**
     * Plain String with no size or format check here. Nothing in this class checks that DataString
     * or FilePath is set, or that either agrees with FileType.
     */
    private String DataString;
    private String Name;
    private String Surname;

    /**
     * Left at 0 until setDRSFK is called, since an int cannot be null.
     */
    private int DRSFK;


    public int getDataPK() {
        return DataPK;
    }

    public void setDataPK(int value) {
        DataPK = value;
    }


    public UUID getDataGUID() {
        return DataGUID;
    }

    public void setDataGUID(UUID value) {
        DataGUID = value;
    }


    public UUID getUUID() {
        return UUID;
    }

    public void setUUID(UUID value) {
        UUID = value;
    }


    public String getFileType() {
        return FileType;
    }

    public void setFileType(String value) {
        FileType = value;
    }


    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String value) {
        FilePath = value;
    }


    public String getTitle() {
        return Title;
    }

    public void setTitle(String value) {
        Title = value;
    }


    public String getDescription() {
        return Description;
    }

    public void setDescription(String value) {
        Description = value;
    }


    public int getDataTypeFK() {
        return DataTypeFK;
    }

    public void setDataTypeFK(int value) {
        DataTypeFK = value;
    }

    public String getDataString()
    {
        return DataString;
    }

    public void setDataString(String dataString)
    {
        DataString = dataString;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSurname() {
        return Surname;
    }

    public void setSurname(String surname) {
        Surname = surname;
    }

    public int getDRSFK() {
        return DRSFK;
    }

    public void setDRSFK(int DRSFK) {
        this.DRSFK = DRSFK;
    }
}
