/*
 * Holds the data for one location record as a mutable object. Scalar values sit in private fields
 * reached through get/set pairs, while the child list DRSItems and the single POWRiskAssessments
 * object are public fields read and written directly. No method validates or converts anything, so
 * each setter stores what it is given and each getter hands it back unchanged.
 */
package com.syvara.WS.Pojos;

import java.util.List;
import java.util.UUID;

public class DRSLocationModel
{
    /**
     * Public with no accessor, so callers assign and read the list directly; it starts null, not
     * empty, until something sets it.
     */
    public List<DRSRoadliningItemModel> DRSItems;
    /**
     * A single nested model, not a list, so each location carries at most one such object; it is
     * null until assigned.
     */
    public DRSPOWRiskAssessmentModel POWRiskAssessments;
    private int DRSLocationPK;
    private UUID DRSLocationGUID;
    /**
     * Plain int, so an unset value reads as 0 rather than null, unlike the nullable Integer key
     * further down.
     */
    private int DRSFK;
    private String Location;
    private String Junction;
    private String RoadNumber;
    private String Town;
    private String AdditionalInformation;
    /**
     * Both coordinates are kept as text and never parsed here, so any format or range check must
     * happen in the code that fills or reads them.
     */
    private String LongitudeCoordinate;
    private String LatitudeCoordinate;
    /**
     * Integer rather than int, so the absence of a value is held as null; unboxing a null result
     * of getSurfaceDressingTypeFK into an int throws NullPointerException.
     */
    private Integer SurfaceDressingTypeFK;
    private boolean IsNewSurface;
    private boolean IsComplete;
    private double ChippingSize;

    public int getDRSLocationPK()
    {
        return DRSLocationPK;
    }

    public void setDRSLocationPK(int DRSLocationPK)
    {
        this.DRSLocationPK = DRSLocationPK;
    }

    public UUID getDRSLocationGUID()
    {
        return DRSLocationGUID;
    }

    public void setDRSLocationGUID(UUID DRSLocationGUID)
    {
        this.DRSLocationGUID = DRSLocationGUID;
    }

    public int getDRSFK()
    {
        return DRSFK;
    }

    public void setDRSFK(int DRSFK)
    {
        this.DRSFK = DRSFK;
    }

    public String getLocation()
    {
        return Location;
    }

    public void setLocation(String Location)
    {
        this.Location = Location;
    }

    public String getJunction()
    {
        return Junction;
    }

    public void setJunction(String Junction)
    {
        this.Junction = Junction;
    }

    public String getRoadNumber()
    {
        return RoadNumber;
    }

    public void setRoadNumber(String RoadNumber)
    {
        this.RoadNumber = RoadNumber;
    }

    public String getTown()
    {
        return Town;
    }

    public void setTown(String Town)
    {
        this.Town = Town;
    }

    public String getAdditionalInformation()
    {
        return AdditionalInformation;
    }

    public void setAdditionalInformation(String AdditionalInformation)
    {
        this.AdditionalInformation = AdditionalInformation;
    }

    public String getLongitudeCoordinate()
    {
        return LongitudeCoordinate;
    }

    public void setLongitudeCoordinate(String LongitudeCoordinate)
    {
        this.LongitudeCoordinate = LongitudeCoordinate;
    }

    public String getLatitudeCoordinate()
    {
        return LatitudeCoordinate;
    }

    public void setLatitudeCoordinate(String LatitudeCoordinate)
    {
        this.LatitudeCoordinate = LatitudeCoordinate;
    }

    public Integer getSurfaceDressingTypeFK()
    {
        return SurfaceDressingTypeFK;
    }

    public void setSurfaceDressingTypeFK(Integer SurfaceDressingTypeFK)
    {
        this.SurfaceDressingTypeFK = SurfaceDressingTypeFK;
    }

    /**
     * Boolean accessors use the getIs prefix, so under JavaBeans naming the property is seen as
     * isNewSurface, not newSurface.
     */
    public boolean getIsNewSurface()
    {
        return IsNewSurface;
    }

    public void setIsNewSurface(boolean IsNewSurface)
    {
        this.IsNewSurface = IsNewSurface;
    }

    public boolean getIsComplete()
    {
        return IsComplete;
    }

    public void setIsComplete(boolean IsComplete)
    {
        this.IsComplete = IsComplete;
    }

    public double getChippingSize()
    {
        return ChippingSize;
    }

    public void setChippingSize(double ChippingSize)
    {
        this.ChippingSize = ChippingSize;
    }
}
