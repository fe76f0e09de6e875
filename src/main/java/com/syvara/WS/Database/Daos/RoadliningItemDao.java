/*
 * Declares Room access to RoadliningItemModel rows: single-row writes, a batch upsert, lookups by
 * key and queries that tie items to SOR records through RoadLinningSorTypeLink (ItemFK to SorFK).
 * The distinct-id queries return the sets of TypeFK, CatFK and ColourFK values in use. Their
 * narrower variants restrict by type, then by type and category, and the SOR variants do so within
 * one SOR's linked items.
 */
package com.syvara.WS.Database.Daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syvara.WS.Pojos.RoadliningItemModel;

import java.util.List;

@Dao
public abstract class RoadliningItemDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(RoadliningItemModel order);

    @Delete
    public abstract void delete(RoadliningItemModel order);

    @Update(onConflict = OnConflictStrategy.FAIL)
    public abstract void update(RoadliningItemModel order);

    /**
     * As in the other DAOs, a -1 from the ignored insert sends that element to update, and the
     * whole list runs in one transaction.
     */
    @Transaction
    public void insertOrUpdate(List<RoadliningItemModel> objList) {
        RoadliningItemModel obj;
        for (int i = 0; i < objList.size(); i++) {
            obj = objList.get(i);
            if (insert(obj) == -1)
                // daca a prins constrangere de unicitate atunci doar actualizez
                update(obj);
        }
    }

    @Query("SELECT * FROM RoadliningItemModel WHERE RoadliningItemPK = :itemId")
    public abstract RoadliningItemModel get(int itemId);

    @Query("SELECT * FROM RoadliningItemModel")
    public abstract List<RoadliningItemModel> getAll();

    /**
     * The subquery takes one SorPK whose WCodeFull matches. With no match it yields NULL, the
     * equality fails and the list is empty. An item linked more than once to that SOR appears once
     * per link.
     */
    @Query("SELECT * FROM RoadliningItemModel INNER JOIN RoadLinningSorTypeLink ON RoadliningItemModel.RoadliningItemPK = RoadLinningSorTypeLink.ItemFK where RoadLinningSorTypeLink.SorFK = ( select SorPK from SORModel where WCodeFull = :wcodeFF limit 1)")
    public abstract List<RoadliningItemModel> getAll(String wcodeFF);

    // items that are not linked to any SOR
    @Query("SELECT * FROM RoadliningItemModel WHERE RoadliningItemPK NOT IN (SELECT ItemFK FROM RoadLinningSorTypeLink)")
    public abstract List<RoadliningItemModel> getAllNonProductive();

    /**
     * Each condition pairs equality with an IS NULL test on the argument, which would drop that
     * filter for a NULL argument; int parameters always bind a number, so all three ids must
     * match.
     */
    @Query("SELECT " +
            "RoadliningItemModel.* " +
            "FROM " +
            "RoadliningItemModel " +
            "WHERE (RoadliningItemModel.CatFK = :catFK OR :catFK IS NULL) " +
            "AND (RoadliningItemModel.TypeFK = :typeFK OR :typeFK IS NULL) " +
            "AND (RoadliningItemModel.ColourFK = :colourFK OR :colourFK IS NULL)")
    public abstract List<RoadliningItemModel> getAll(int catFK, int typeFK, int colourFK);

    /**
     * Joining through the link table repeats an item once per link row, and DISTINCT collapses
     * those repeats. An item whose link points to no SORModel row is left out by the second join.
     */
    @Query("SELECT" +
            " Distinct RoadliningItemModel.* " +
            "FROM RoadliningItemModel " +
            "JOIN RoadLinningSorTypeLink ON RoadLinningSorTypeLink.ItemFK = RoadliningItemModel.RoadliningItemPK " +
            "JOIN SORModel ON SORModel.SORPK = RoadLinningSorTypeLink.SorFK " +
            "WHERE SORModel.SORPK = :SorPK " +
            "AND (RoadliningItemModel.CatFK = :catFK OR :catFK IS NULL) " +
            "AND (RoadliningItemModel.TypeFK = :typeFK OR :typeFK IS NULL) " +
            "AND (RoadliningItemModel.ColourFK = :colourFK OR :colourFK IS NULL)")
    public abstract List<RoadliningItemModel> getAllSor(
            int SorPK, int catFK, int typeFK, int colourFK);

    /**
     * ColourFK is compared with the string argument; there is no category or type filter here.
     */
    @Query("SELECT" +
            " Distinct RoadliningItemModel.* " +
            "FROM RoadliningItemModel " +
            "JOIN RoadLinningSorTypeLink ON RoadLinningSorTypeLink.ItemFK = RoadliningItemModel.RoadliningItemPK " +
            "JOIN SORModel ON SORModel.SORPK = RoadLinningSorTypeLink.SorFK " +
            "WHERE SORModel.SORPK = :SorPK " +
            "AND RoadliningItemModel.ColourFK = :colour ")
    public abstract List<RoadliningItemModel> getAllSor(
            int SorPK, String colour);

    @Query("SELECT DISTINCT TypeFK FROM RoadliningItemModel")
    public abstract List<Integer> getTypes();

    @Query("SELECT DISTINCT CatFK FROM RoadliningItemModel")
    public abstract List<Integer> getCategories();

    /**
     * Restricts the categories to those used by items of the given type.
     */
    @Query("SELECT DISTINCT CatFK FROM RoadliningItemModel WHERE (RoadliningItemModel.TypeFK = :typeFK OR :typeFK IS NULL) ")
    public abstract List<Integer> getCategories(int typeFK);

    @Query("SELECT DISTINCT ColourFK FROM RoadliningItemModel")
    public abstract List<Integer> getColours();

    @Query("SELECT DISTINCT ColourFK FROM RoadliningItemModel WHERE (RoadliningItemModel.CatFK = :catFK OR :catFK IS NULL) AND (RoadliningItemModel.TypeFK = :typeFK OR :typeFK IS NULL)")
    public abstract List<Integer> getColours(int catFK, int typeFK);

    /**
     * The argument order is SOR, type, category, which is the reverse of getColours(catFK,
     * typeFK); the SQL binds by name, so only Java callers must mind the order. SQLite identifiers
     * ignore case, so COLOURFK reads ColourFK.
     */
    @Query("SELECT DISTINCT COLOURFK FROM RoadliningItemModel, RoadLinningSorTypeLink WHERE SorFK = :SorPK AND (RoadliningItemModel.CatFK = :CatFK OR :CatFK IS NULL) AND (RoadliningItemModel.TypeFK = :TypeFK OR :TypeFK IS NULL) AND RoadLinningSorTypeLink.ItemFK = RoadliningItemModel.RoadliningItemPK")
    public abstract List<Integer> getSORColour(int SorPK, int TypeFK, int CatFK);

    @Query("SELECT DISTINCT CatFK FROM RoadliningItemModel, RoadLinningSorTypeLink WHERE SorFK = :SorPK AND (RoadliningItemModel.TypeFK = :TypeFK OR :TypeFK IS NULL ) AND RoadLinningSorTypeLink.ItemFK = RoadliningItemModel.RoadliningItemPK")
    public abstract List<Integer> getSORCategories(int SorPK, int TypeFK);

    /**
     * These are the types used by items linked to the SOR; getSORCategories and getSORColour
     * narrow the same item and link set further.
     */
    @Query("SELECT DISTINCT TypeFK FROM RoadliningItemModel, RoadLinningSorTypeLink WHERE SorFK = :SorPK AND RoadLinningSorTypeLink.ItemFK = RoadliningItemModel.RoadliningItemPK")
    public abstract List<Integer> getSORTypes(int SorPK);

}
