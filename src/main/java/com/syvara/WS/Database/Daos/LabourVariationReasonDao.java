/*
 * Declares the reads and writes on the LabourVariationReasonModel table and adds two operations
 * built from them, each run as one transaction.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syvara.WS.Pojos.LabourVariationReasonModel;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class LabourVariationReasonDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(LabourVariationReasonModel reason);

    @Delete
    public abstract void delete(LabourVariationReasonModel reason);

    @Update
    public abstract void update(LabourVariationReasonModel reason);

    /**
     * Upserts each reason in list order. The IGNORE insert returns -1 when a conflict skips the
     * row, and only then is the row updated, so existing reasons are overwritten and new ones are
     * added.
     */
    @Transaction
    public void insertOrUpdate(List<LabourVariationReasonModel> reasons) {
        for (LabourVariationReasonModel reason : reasons) {
            if (insert(reason) == -1)
                update(reason);
        }
    }

    @Query("SELECT * FROM LabourVariationReasonModel WHERE LabourVariationReasonPK = :reasonId")
    public abstract LabourVariationReasonModel get(int reasonId);

    @Query("SELECT * FROM LabourVariationReasonModel WHERE Reason = :reason")
    public abstract LabourVariationReasonModel get(String reason);

    @Query("SELECT * FROM LabourVariationReasonModel")
    public abstract List<LabourVariationReasonModel> getAll();

    /**
     * Maps getAll to the reason texts in the same order; null texts stay in the list as null.
     */
    @Transaction
    public List<String> getAllToString() {
        List<String> res = new ArrayList<>();
        for (LabourVariationReasonModel reason : this.getAll()) {
            res.add(reason.getReason());
        }
        return res;
    }
}
