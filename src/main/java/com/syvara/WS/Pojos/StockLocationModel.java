/*
 * Holds one stock location as a numeric key and a name, with one-line accessors that store values
 * unchanged.
 */
package com.syvara.WS.Pojos;

public class StockLocationModel {
    private int StockLocationPK;     // matches StockLocationPK
    private String StockLocationName; // matches StockLocationName

    // Getters & setters
    public int getStockLocationPK() { return StockLocationPK; }
    public void setStockLocationPK(int value) { this.StockLocationPK = value; }

    public String getStockLocationName() { return StockLocationName; }
    public void setStockLocationName(String value) { this.StockLocationName = value; }
}
