/*
 * Carries descriptive values for one data item: a key, a GUID, a sequence number, a second UUID,
 * file type and path, title, description, a data type key and a modified date. Each getter returns
 * its field as is, and each setter overwrites it with no validation.
 */
package com.syvara.WS.Pojos;

import java.util.Date;
import java.util.UUID;

/// <summary>
/// Information for the data
/// </summary>
public class DataInfoModel
    {
        private int DataPK;
        private UUID DataGUID;
        private int TSequence;
        /**
         * This field is named UUID, the same as its type. Java tells them apart by context, so
         * UUID in a type position still means java.util.UUID, while UUID in an expression reads
         * this field.
         */
        private UUID UUID;
        private String FileType;
        private String FilePath;
        private String Title;
        private String Description;
        private int DataTypeFK;
        /**
         * The getter hands back this same Date object, not a copy. Calling setTime on the returned
         * value therefore changes the stored date too.
         */
        private Date DateModified;


        public int getDataPK()
        {
            return DataPK;
        }

        public void setDataPK(int value)
        {
            DataPK = value;
        }


        public UUID getDataGUID()
        {
            return DataGUID;
        }

        public void setDataGUID(UUID value)
        {
            DataGUID = value;
        }


        public int getTSequence()
        {
            return TSequence;
        }

        public void setTSequence(int value)
        {
            TSequence = value;
        }


        public UUID getUUID()
        {
            return UUID;
        }

        public void setUUID(UUID value)
        {
            UUID = value;
        }


        public String getFileType()
        {
            return FileType;
        }

        public void setFileType(String value)
        {
            FileType = value;
        }


        public String getFilePath()
        {
            return FilePath;
        }

        public void setFilePath(String value)
        {
            FilePath = value;
        }


        public String getTitle()
        {
            return Title;
        }

        public void setTitle(String value)
        {
            Title = value;
        }


        public String getDescription()
        {
            return Description;
        }

        public void setDescription(String value)
        {
            Description = value;
        }


        public int getDataTypeFK()
        {
            return DataTypeFK;
        }

        public void setDataTypeFK(int value)
        {
            DataTypeFK = value;
        }


        public Date getDateModified()
        {
            return DateModified;
        }

        public void setDateModified(Date value)
        {
            DateModified = value;
        }

    }
