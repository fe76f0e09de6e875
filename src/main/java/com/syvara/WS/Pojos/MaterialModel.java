/*
 * Describes one material: key, name, unit, type, colour and paint category keys, and two flags for
 * boiler stock and batch number. Each getter returns its field and each setter overwrites it
 * without checks.
 */
package com.syvara.WS.Pojos;

public class MaterialModel {

    private int MaterialPK ;
    private String MaterialName;
    /**
     * Free text with no fixed set of values here; null is accepted.
     */
    private String Unit ;
    private int MaterialTypeFK ;
    private int MaterialColourFK;
    private int MaterialPaintCategoryFK ;
    /**
     * Its getter is named getHasBoilerStock, not isHasBoilerStock, so JavaBeans introspection sees
     * a property called hasBoilerStock. BatchNoRequired's isBatchNoRequired gives batchNoRequired
     * instead.
     */
    private boolean HasBoilerStock ;
    /**
     * Defaults to false on construction, and only setBatchNoRequired changes it.
     */
    private boolean BatchNoRequired ;

    public int getMaterialPK()
    {
        return this.MaterialPK;
    }

    public void setMaterialPK(int value)
    {
        this.MaterialPK = value;
    }


    public String getMaterialName()
    {
        return this.MaterialName;
    }

    public void setMaterialName(String value)
    {
        this.MaterialName = value;
    }


    public String getUnit()
    {
        return this.Unit;
    }

    public void setUnit(String value)
    {
        this.Unit = value;
    }


    public int getMaterialTypeFK()
    {
        return this.MaterialTypeFK;
    }

    public void setMaterialTypeFK(int value)
    {
        this.MaterialTypeFK = value;
    }


    public int getMaterialColourFK()
    {
        return this.MaterialColourFK;
    }

    public void setMaterialColourFK(int value)
    {
        this.MaterialColourFK = value;
    }


    public int getMaterialPaintCategoryFK()
    {
        return this.MaterialPaintCategoryFK;
    }

    public void setMaterialPaintCategoryFK(int value)
    {
        this.MaterialPaintCategoryFK = value;
    }


    public boolean getHasBoilerStock()
    {
        return this.HasBoilerStock;
    }

    public void setHasBoilerStock(boolean value)
    {
        this.HasBoilerStock = value;
    }

    public boolean isBatchNoRequired()
    {
        return BatchNoRequired;
    }

    public void setBatchNoRequired(boolean batchNoRequired)
    {
        BatchNoRequired = batchNoRequired;
    }
}
