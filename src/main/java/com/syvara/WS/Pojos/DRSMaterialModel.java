/*
 * Holds one material entry as private fields with get/set pairs and no logic; values are stored
 * and returned exactly as given.
 */
package com.syvara.WS.Pojos;

import java.util.UUID;

public class DRSMaterialModel
{
    private int DRSMaterialPK;
    private UUID DRSMaterialGUID;
    private int DRSFK;
    /**
     * MaterialFK and StockLocationFK are nullable Integer keys, so either may be null, and
     * unboxing a null into int throws NullPointerException; NonStockedMaterial is free text stored
     * beside them, and nothing here requires one or the other to be set.
     */
    private Integer MaterialFK;
    private String NonStockedMaterial;
    /**
     * A whole-number int with no range check, so zero or negative values are stored as given.
     */
    private int Quantity;
    private String BatchNo;
    private Integer StockLocationFK;

    public int getDRSMaterialPK()
    {
        return DRSMaterialPK;
    }

    public void setDRSMaterialPK(int DRSMaterialPK)
    {
        this.DRSMaterialPK = DRSMaterialPK;
    }

    public UUID getDRSMaterialGUID()
    {
        return DRSMaterialGUID;
    }

    public void setDRSMaterialGUID(UUID DRSMaterialGUID)
    {
        this.DRSMaterialGUID = DRSMaterialGUID;
    }

    public int getDRSFK()
    {
        return DRSFK;
    }

    public void setDRSFK(int DRSFK)
    {
        this.DRSFK = DRSFK;
    }

    public Integer getMaterialFK()
    {
        return MaterialFK;
    }

    public void setMaterialFK(Integer MaterialFK)
    {
        this.MaterialFK = MaterialFK;
    }

    public String getNonStockedMaterial()
    {
        return NonStockedMaterial;
    }

    public void setNonStockedMaterial(String NonStockedMaterial)
    {
        this.NonStockedMaterial = NonStockedMaterial;
    }

    public int getQuantity()
    {
        return Quantity;
    }

    public void setQuantity(int Quantity)
    {
        this.Quantity = Quantity;
    }

    public String getBatchNo()
    {
        return BatchNo;
    }

    public void setBatchNo(String BatchNo)
    {
        this.BatchNo = BatchNo;
    }

    public Integer getStockLocationFK()
    {
        return StockLocationFK;
    }

    public void setStockLocationFK(Integer StockLocationFK)
    {
        this.StockLocationFK = StockLocationFK;
    }
}
