/*
 * Holds one top-level record and its child collections. Five public list fields carry the nested
 * location, plant, vehicle, operative and material models, while the record's own values sit in
 * private fields exposed through get/set pairs. Nothing here computes or validates; each setter
 * stores its argument and each getter returns the stored value, so keeping related fields
 * consistent is left to the code that fills the object. Child lists start null and are assigned
 * directly rather than through accessors.
 */
package com.syvara.WS.Pojos;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class DRSModel
{
    /**
     * The child lists are public with no getters or setters, so code that works only through
     * accessors will not reach them; each list is null until assigned, so a loop over it needs a
     * null check first.
     */
    public List<DRSLocationModel> DRSLocations;
    public List<DRSPlantModel> Plants;
    public List<DRSVehicleModel> DRSVehicles;
    public List<DRSOperativeModel> DRSOperatives;
    public List<DRSMaterialModel> DRSMaterials;
    /**
     * The int key defaults to 0 before it is set, while the UUID fields below default to null, so
     * the two kinds of identifier give different signs of an unset record.
     */
    private int DRSPK;
    private UUID DRSGUID;
    /**
     * A second UUID kept beside the record's own GUID; this class never relates the two, so any
     * link between them is held by whichever code sets both.
     */
    private UUID EODGUID;
    /**
     * JobFK and OperativeFK are plain int, so they cannot be null and read 0 when never set.
     */
    private int JobFK;
    /**
     * DRSNo, OrderNo and JobCode are kept as text, so leading zeros or letters are preserved and
     * no format is checked.
     */
    private String DRSNo;
    private String OrderNo;
    private String JobCode;
    private int OperativeFK;
    private boolean IsWeekendWork;
    private boolean IsNightWork;
    /**
     * IsSiteInstruction and SiteInstructionNo are independent fields; nothing here clears the
     * number when the flag is false, so callers must keep both in step.
     */
    private boolean IsSiteInstruction;
    private String SiteInstructionNo;
    private boolean IsDrying;
    private String PersonInstructing;
    /**
     * Start and finish are separate Date objects with no ordering check, so a finish earlier than
     * the start is stored as given; the getters return the same mutable Date instance, so changing
     * it through a returned reference changes this record.
     */
    private Date StartDateTime;
    private Date FinishDateTime;
    /**
     * Each condition or type is held twice: as a nullable Integer key and as a free-text Other
     * string. Nothing here enforces that only one is filled, and a null key must not be unboxed
     * into an int.
     */
    private Integer WeatherConditionFK;
    private Integer SurfaceConditionFK;
    private Integer SurfaceTypeFK;
    private String WeatherConditionOther;
    private String SurfaceConditionOther;
    private String SurfaceTypeOther;
    private String InspectorName;
    private String CustomerName;
    private boolean IsJobComplete;
    /**
     * Time on site is split into two ints with no carry or range check, so 1 hour and 75 minutes
     * is stored as is; for example, 2 and 30 amount to 150 minutes only if a reader computes
     * HoursOnSite * 60 + MinutesOnSite itself.
     */
    private int HoursOnSite;
    private int MinutesOnSite;
    private String Notes;
    /**
     * All temperature, humidity and dew point readings are strings, so no units, number format or
     * range are imposed; parsing them is up to the caller and may fail on empty or non-numeric
     * text.
     */
    private String AmbientTemperatureStart;
    private String AmbientTemperatureFinish;
    private String SurfaceTemperatureStart;
    private String SurfaceTemperatureFinish;
    private String ResinTemperatureStart;
    private String ResinTemperatureFinish;
    private String HotAntiskidTemperatureStart;
    private String HotAntiskidTemperatureFinish;
    private String DewPointTemperature;
    private String TrafficManagementSuppliedBy;
    private boolean IsLooseChippingSigns;
    private String RelativeHumidity;
    private String AdhesionTest;
    /**
     * CheckToSend, AntiSkid and archived are read through is-prefixed getters while the earlier
     * flags use getIs, so under JavaBeans naming these appear as checkToSend, antiSkid and
     * archived, but the others as isWeekendWork and similar.
     */
    private boolean CheckToSend;
    private boolean AntiSkid;
    private boolean archived;
    /**
     * A separate Date from StartDateTime and FinishDateTime and, like them, returned by reference
     * rather than copied.
     */
    private Date creationDate;

    /**
     * Another UUID kept apart from DRSGUID and EODGUID, with null as its unset value.
     */
    private UUID DataUUID;

    public int getDRSPK()
    {
        return DRSPK;
    }

    public void setDRSPK(int DRSPK)
    {
        this.DRSPK = DRSPK;
    }

    public UUID getDRSGUID()
    {
        return DRSGUID;
    }

    public void setDRSGUID(UUID DRSGUID)
    {
        this.DRSGUID = DRSGUID;
    }

    public UUID getEODGUID()
    {
        return EODGUID;
    }

    public void setEODGUID(UUID EODGUID)
    {
        this.EODGUID = EODGUID;
    }

    public int getJobFK()
    {
        return JobFK;
    }

    public void setJobFK(int JobFK)
    {
        this.JobFK = JobFK;
    }

    public String getDRSNo()
    {
        return DRSNo;
    }

    public void setDRSNo(String DRSNo)
    {
        this.DRSNo = DRSNo;
    }

    public String getOrderNo()
    {
        return OrderNo;
    }

    public void setOrderNo(String OrderNo)
    {
        this.OrderNo = OrderNo;
    }

    public String getJobCode()
    {
        return JobCode;
    }

    public void setJobCode(String JobCode)
    {
        this.JobCode = JobCode;
    }

    public int getOperativeFK()
    {
        return OperativeFK;
    }

    public void setOperativeFK(int OperativeFK)
    {
        this.OperativeFK = OperativeFK;
    }

    public boolean getIsWeekendWork()
    {
        return IsWeekendWork;
    }

    public void setIsWeekendWork(boolean IsWeekendWork)
    {
        this.IsWeekendWork = IsWeekendWork;
    }

    public boolean getIsNightWork()
    {
        return IsNightWork;
    }

    public void setIsNightWork(boolean IsNightWork)
    {
        this.IsNightWork = IsNightWork;
    }

    public boolean getIsSiteInstruction()
    {
        return IsSiteInstruction;
    }

    public void setIsSiteInstruction(boolean IsSiteInstruction)
    {
        this.IsSiteInstruction = IsSiteInstruction;
    }

    public String getSiteInstructionNo()
    {
        return SiteInstructionNo;
    }

    public void setSiteInstructionNo(String SiteInstructionNo)
    {
        this.SiteInstructionNo = SiteInstructionNo;
    }

    public boolean getIsDrying()
    {
        return IsDrying;
    }

    public void setIsDrying(boolean IsDrying)
    {
        this.IsDrying = IsDrying;
    }

    public String getPersonInstructing()
    {
        return PersonInstructing;
    }

    public void setPersonInstructing(String PersonInstructing)
    {
        this.PersonInstructing = PersonInstructing;
    }

    public Date getStartDateTime()
    {
        return StartDateTime;
    }

    public void setStartDateTime(Date StartDateTime)
    {
        this.StartDateTime = StartDateTime;
    }

    public Date getFinishDateTime()
    {
        return FinishDateTime;
    }

    public void setFinishDateTime(Date FinishDateTime)
    {
        this.FinishDateTime = FinishDateTime;
    }

    public Integer getWeatherConditionFK()
    {
        return WeatherConditionFK;
    }

    public void setWeatherConditionFK(Integer WeatherConditionFK)
    {
        this.WeatherConditionFK = WeatherConditionFK;
    }

    public Integer getSurfaceConditionFK()
    {
        return SurfaceConditionFK;
    }

    public void setSurfaceConditionFK(Integer SurfaceConditionFK)
    {
        this.SurfaceConditionFK = SurfaceConditionFK;
    }

    public Integer getSurfaceTypeFK()
    {
        return SurfaceTypeFK;
    }

    public void setSurfaceTypeFK(Integer SurfaceTypeFK)
    {
        this.SurfaceTypeFK = SurfaceTypeFK;
    }

    public String getWeatherConditionOther()
    {
        return WeatherConditionOther;
    }

    public void setWeatherConditionOther(String WeatherConditionOther)
    {
        this.WeatherConditionOther = WeatherConditionOther;
    }

    public String getSurfaceConditionOther()
    {
        return SurfaceConditionOther;
    }

    public void setSurfaceConditionOther(String SurfaceConditionOther)
    {
        this.SurfaceConditionOther = SurfaceConditionOther;
    }

    public String getSurfaceTypeOther()
    {
        return SurfaceTypeOther;
    }

    public void setSurfaceTypeOther(String SurfaceTypeOther)
    {
        this.SurfaceTypeOther = SurfaceTypeOther;
    }

    public String getInspectorName()
    {
        return InspectorName;
    }

    public void setInspectorName(String InspectorName)
    {
        this.InspectorName = InspectorName;
    }

    public String getCustomerName()
    {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName)
    {
        this.CustomerName = CustomerName;
    }

    public boolean getIsJobComplete()
    {
        return IsJobComplete;
    }

    public void setIsJobComplete(boolean IsJobComplete)
    {
        this.IsJobComplete = IsJobComplete;
    }

    public int getHoursOnSite()
    {
        return HoursOnSite;
    }

    public void setHoursOnSite(int HoursOnSite)
    {
        this.HoursOnSite = HoursOnSite;
    }

    public int getMinutesOnSite()
    {
        return MinutesOnSite;
    }

    public void setMinutesOnSite(int MinutesOnSite)
    {
        this.MinutesOnSite = MinutesOnSite;
    }

    public String getNotes()
    {
        return Notes;
    }

    public void setNotes(String Notes)
    {
        this.Notes = Notes;
    }

    public String getAmbientTemperatureStart()
    {
        return AmbientTemperatureStart;
    }

    public void setAmbientTemperatureStart(String AmbientTemperatureStart)
    {
        this.AmbientTemperatureStart = AmbientTemperatureStart;
    }

    public String getAmbientTemperatureFinish()
    {
        return AmbientTemperatureFinish;
    }

    public void setAmbientTemperatureFinish(String AmbientTemperatureFinish)
    {
        this.AmbientTemperatureFinish = AmbientTemperatureFinish;
    }

    public String getSurfaceTemperatureStart()
    {
        return SurfaceTemperatureStart;
    }

    public void setSurfaceTemperatureStart(String SurfaceTemperatureStart)
    {
        this.SurfaceTemperatureStart = SurfaceTemperatureStart;
    }

    public String getSurfaceTemperatureFinish()
    {
        return SurfaceTemperatureFinish;
    }

    public void setSurfaceTemperatureFinish(String SurfaceTemperatureFinish)
    {
        this.SurfaceTemperatureFinish = SurfaceTemperatureFinish;
    }

    public String getResinTemperatureStart()
    {
        return ResinTemperatureStart;
    }

    public void setResinTemperatureStart(String ResinTemperatureStart)
    {
        this.ResinTemperatureStart = ResinTemperatureStart;
    }

    public String getResinTemperatureFinish()
    {
        return ResinTemperatureFinish;
    }

    public void setResinTemperatureFinish(String ResinTemperatureFinish)
    {
        this.ResinTemperatureFinish = ResinTemperatureFinish;
    }

    public String getHotAntiskidTemperatureStart()
    {
        return HotAntiskidTemperatureStart;
    }

    public void setHotAntiskidTemperatureStart(String HotAntiskidTemperatureStart)
    {
        this.HotAntiskidTemperatureStart = HotAntiskidTemperatureStart;
    }

    public String getHotAntiskidTemperatureFinish()
    {
        return HotAntiskidTemperatureFinish;
    }

    public void setHotAntiskidTemperatureFinish(String HotAntiskidTemperatureFinish)
    {
        this.HotAntiskidTemperatureFinish = HotAntiskidTemperatureFinish;
    }

    public String getDewPointTemperature()
    {
        return DewPointTemperature;
    }

    public void setDewPointTemperature(String DewPointTemperature)
    {
        this.DewPointTemperature = DewPointTemperature;
    }

    public String getTrafficManagementSuppliedBy()
    {
        return TrafficManagementSuppliedBy;
    }

    public void setTrafficManagementSuppliedBy(String TrafficManagementSuppliedBy)
    {
        this.TrafficManagementSuppliedBy = TrafficManagementSuppliedBy;
    }

    public boolean getIsLooseChippingSigns()
    {
        return IsLooseChippingSigns;
    }

    public void setIsLooseChippingSigns(boolean IsLooseChippingSigns)
    {
        this.IsLooseChippingSigns = IsLooseChippingSigns;
    }

    public String getRelativeHumidity()
    {
        return RelativeHumidity;
    }

    public void setRelativeHumidity(String RelativeHumidity)
    {
        this.RelativeHumidity = RelativeHumidity;
    }

    public String getAdhesionTest()
    {
        return AdhesionTest;
    }

    public void setAdhesionTest(String AdhesionTest)
    {
        this.AdhesionTest = AdhesionTest;
    }

    public UUID getDataUUID()
    {
        return DataUUID;
    }

    public void setDataUUID(UUID DataUUID)
    {
        this.DataUUID = DataUUID;
    }

    public boolean isCheckToSend()
    {
        return CheckToSend;
    }

    /**
     * The parameter is lower-case, so the assignment reaches the upper-case field without needing
     * this.
     */
    public void setCheckToSend(boolean checkToSend)
    {
        CheckToSend = checkToSend;
    }

    public boolean isAntiSkid()
    {
        return AntiSkid;
    }

    public void setAntiSkid(boolean antiSkid)
    {
        AntiSkid = antiSkid;
    }

    public boolean isArchived()
    {
        return archived;
    }

    public void setArchived(boolean archived)
    {
        this.archived = archived;
    }

    public Date getCreationDate()
    {
        return creationDate;
    }

    public void setCreationDate(Date creationDate)
    {
        this.creationDate = creationDate;
    }
}
