/*
 * Holds one stock take description entry as a numeric key and a name. A stock take refers to it
 * through its StockTakeDescriptionFK field.
 */
package com.syvara.WS.Pojos;

public class StockTakeDescriptionModel {
    private int StockTakeDescriptionPK;  // matches StockTakeDescriptionPK
    private String StockTakeDescriptionName; // matches StockTakeDescriptionName

    // Getters & setters
    public int getStockTakeDescriptionPK() { return StockTakeDescriptionPK; }
    public void setStockTakeDescriptionPK(int value) { this.StockTakeDescriptionPK = value; }

    public String getStockTakeDescriptionName() { return StockTakeDescriptionName; }
    public void setStockTakeDescriptionName(String value) { this.StockTakeDescriptionName = value; }
}
