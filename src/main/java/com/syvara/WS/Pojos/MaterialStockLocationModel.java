/*
 * Holds one link row between a material and a stock location: its own key plus the two foreign
 * keys, each a plain int with a getter and setter and no checks.
 */
package com.syvara.WS.Pojos;

public class MaterialStockLocationModel {

    /**
     * Primitive ints default to 0, so a key that was never set reads as 0.
     */
    private int MaterialFK;
    private int MaterialStockLocationPK;
    private int StockLocationFK;

    public int getMaterialStockLocationPK() {
        return MaterialStockLocationPK;
    }

    public void setMaterialStockLocationPK(int materialStockLocationPK) {
        MaterialStockLocationPK = materialStockLocationPK;
    }

    public int getMaterialFK() {
        return MaterialFK;
    }

    public void setMaterialFK(int materialFK) {
        MaterialFK = materialFK;
    }

    public int getStockLocationFK() {
        return StockLocationFK;
    }

    public void setStockLocationFK(int stockLocationFK) {
        StockLocationFK = stockLocationFK;
    }
}
