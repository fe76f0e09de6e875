/*
 * Describes one stock take: its date, location, description, optional vehicle, reference text and
 * user, with the counted lines in Materials. Like its lines, it is identified by an int key and a
 * UUID.
 */
package com.syvara.WS.Pojos;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class StockTakeModel {

    /**
     * Public list with no accessors, null until it is assigned; each line it holds carries its own
     * StockTakeFK.
     */
    public List<StockTakeLineModel> Materials;

    private int StockTakePK;
    private UUID StockTakeGUID;
    /**
     * The getter hands back this stored Date object itself, so changes made to that object show in
     * this stock take.
     */
    private Date StockTakeDate;
    private int StockLocationFK;
    /**
     * Boxed so that a stock take can have no vehicle; reading it into an int without a null check
     * throws NullPointerException.
     */
    private Integer VehicleFK;  // Nullable
    private int StockTakeDescriptionFK;
    private String Reference;
    private int UserFK;

    public int getStockTakePK() {
        return StockTakePK;
    }

    public void setStockTakePK(int stockTakePK) {
        StockTakePK = stockTakePK;
    }

    public UUID getStockTakeGUID() {
        return StockTakeGUID;
    }

    public void setStockTakeGUID(UUID stockTakeGUID) {
        StockTakeGUID = stockTakeGUID;
    }

    public Date getStockTakeDate() {
        return StockTakeDate;
    }

    public void setStockTakeDate(Date stockTakeDate) {
        StockTakeDate = stockTakeDate;
    }

    public int getStockLocationFK() {
        return StockLocationFK;
    }

    public void setStockLocationFK(int stockLocationFK) {
        StockLocationFK = stockLocationFK;
    }

    public Integer getVehicleFK() {
        return VehicleFK;
    }

    public void setVehicleFK(Integer vehicleFK) {
        VehicleFK = vehicleFK;
    }

    public int getStockTakeDescriptionFK() {
        return StockTakeDescriptionFK;
    }

    public void setStockTakeDescriptionFK(int stockTakeDescriptionFK) {
        StockTakeDescriptionFK = stockTakeDescriptionFK;
    }

    public int getUserFK() {
        return UserFK;
    }

    public void setUserFK(int userFK) {
        UserFK = userFK;
    }

    public String getReference() {
        return Reference;
    }

    public void setReference(String reference) {
        Reference = reference;
    }
}
