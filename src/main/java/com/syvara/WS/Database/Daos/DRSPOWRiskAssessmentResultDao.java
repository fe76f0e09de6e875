/*
 * Declares reads, updates and deletes on risk assessment answer rows, plus insert-or-update
 * helpers that try the ignoring insert and update when it returns -1. Answers are fetched by key,
 * by parent assessment, or by question and location through a join to the parent assessment table.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syvara.WS.Pojos.DRSPOWRiskAssessmentResultModel;

import java.util.List;

@Dao
public abstract class DRSPOWRiskAssessmentResultDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(DRSPOWRiskAssessmentResultModel drsPOWRiskAssessmentResultModel);

    @Query("SELECT * FROM DRSPOWRiskAssessmentResultModel")
    public abstract List<DRSPOWRiskAssessmentResultModel> getAll();
    @Query("SELECT * FROM DRSPOWRiskAssessmentResultModel WHERE DRSPOWRiskAssessmentFK = :riskAssessmentFK")
    public abstract List<DRSPOWRiskAssessmentResultModel> getAll(int riskAssessmentFK);
    @Query("SELECT * FROM DRSPOWRiskAssessmentResultModel WHERE DRSPOWRiskAssessmentResultPK = :pk")
    public abstract DRSPOWRiskAssessmentResultModel get(int pk);
    /**
     * Joins each answer to its parent assessment so it can be filtered by the parent's location;
     * the return type is a single model, so when several answers match, just one comes back.
     */
    @Query("SELECT * FROM DRSPOWRiskAssessmentResultModel " +
            "INNER JOIN DRSPOWRiskAssessmentModel ON DRSPOWRiskAssessmentResultModel.DRSPOWRiskAssessmentFK = DRSPOWRiskAssessmentModel.DRSPOWRiskAssessmentPK " +
            "WHERE DRSPOWRiskAssessmentResultModel.DRSPOWRiskAssessmentQuestion50FK = :fk " +
            "AND DRSPOWRiskAssessmentModel.DRSLocationFK = :locationFK ")
    public abstract DRSPOWRiskAssessmentResultModel get(int fk, int locationFK);

    @Update
    public abstract void update(DRSPOWRiskAssessmentResultModel drsPOWRiskAssessmentResultModel);
    @Delete
    public abstract void delete(DRSPOWRiskAssessmentResultModel drsPOWRiskAssessmentResultModel);
    @Query("DELETE FROM DRSPOWRiskAssessmentResultModel WHERE DRSPOWRiskAssessmentResultPK = :pk")
    public abstract void delete(int pk);

    /**
     * Works through the list in order, and updates by key each model whose insert returned -1.
     */
    public void insertOrUpdate(List<DRSPOWRiskAssessmentResultModel> modelsList){
        for (DRSPOWRiskAssessmentResultModel model : modelsList) {
            if(insert(model) == -1)
                update(model);
        }
    }

    /**
     * Updates the existing row by key when the ignoring insert reports -1.
     */
    @Transaction
    public void insertOrUpdate(DRSPOWRiskAssessmentResultModel model){
        if(insert(model) == -1)
            update(model);
    }
}
