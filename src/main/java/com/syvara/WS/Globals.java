/*
 * Holds the fixed strings and numbers the app shares: file locations and file names for its
 * databases, backups and logs, a date pattern, keys for passing values, numeric codes for flags,
 * job types, outbox types and statuses, and the table and column names of its data store. The
 * class declares no methods, so nothing here runs and no call order applies; callers read the
 * static fields directly. Every field except APPLCIATION_NAME is final. The final primitive and
 * String fields are compile-time constants, so each class that reads them gets a copy of the value
 * when it is compiled, and changing a value here means recompiling those classes too.
 */
package com.syvara.WS;

/**
 * Most column constants follow one pattern. A field named after a table holds that same name, and
 * fields named table_Column hold the bare column name, so mcDRS_Notes is "Notes" and mcDRS is
 * "mcDRS". Values such as "_id", "DateModified", "TSequence", "ToSend" and "OperativeFK" recur in
 * many groups, so a value on its own does not say which table it belongs to; it has to be paired
 * with its table constant.
 */
public class Globals {
	/**
	 * A fixed message in plain words, unlike the neighbouring constants, which are names and
	 * codes; any comparison against it must match these exact words, including case and spacing.
	 */
	public final static String COORDINATES_NOT_AVAILABLE = "Location not available";

	/**
	 * This is the only field here not declared final, so any code may reassign it while the app
	 * runs and later readers see the new value. Because it is not a compile-time constant, each
	 * reader fetches its current value instead of a copy taken when the reader was compiled.
	 */
	public static String APPLCIATION_NAME = "OriaWS";
	
	/**
	 * This is an absolute path inside the app's private data directory, and its package segment
	 * matches this class's package "com.syvara.WS". The trailing slash lets a file name be appended
	 * directly: DATABASE_PATH + MAIN_DATABASE_NAME gives
	 * "/data/data/com.syvara.WS/databases/OriaWS.sqlite".
	 */
	public final static String DATABASE_PATH = "/data/data/com.syvara.WS/databases/";
	/**
	 * An absolute path with a trailing slash, like DATABASE_PATH, so a log file name can be
	 * appended directly; it is a literal and does not change with the device's storage settings.
	 */
	public final static String LOG_PATH = "/sdcard/oria/WS/logging/";
	/**
	 * Begins and ends with a slash, so joined with COPY_MAIN_DATABASE_NAME it gives
	 * "/oria/DatabaseBackup/_OriaWS.sqlite". Putting it after a directory that already ends in a
	 * slash would give a doubled slash.
	 */
	public final static String COPY_DATABASE_PATH = "/oria/DatabaseBackup/";
	public final static String MAIN_DATABASE_NAME = "OriaWS.sqlite";
	/**
	 * Each copy name is its source name with a leading underscore: a copy of OriaWS.sqlite is
	 * _OriaWS.sqlite and a copy of OriaLog.sqlite is _OriaLog.sqlite. That keeps copies and
	 * originals apart even if they share one folder.
	 */
	public final static String COPY_MAIN_DATABASE_NAME = "_OriaWS.sqlite";
	/**
	 * The log database is a separate file from MAIN_DATABASE_NAME; joined with DATABASE_PATH it
	 * gives "/data/data/com.syvara.WS/databases/OriaLog.sqlite".
	 */
	public final static String LOG_DATABASE_NAME = "OriaLog.sqlite";
	public final static String COPY_LOG_DATABASE_NAME = "_OriaLog.sqlite";
	
	/**
	 * An int version number, currently 1. Nothing in this class ties it to MAIN_DATABASE_NAME or
	 * LOG_DATABASE_NAME, so the file it governs depends on the code that reads it.
	 */
	public final static int DATABASE_VERSION = 1;
	/**
	 * In java.text.SimpleDateFormat syntax, "dd" is a two-digit day with a leading zero, "MMM" is
	 * a short month name whose text depends on the formatter's locale, and "yyyy" is a four-digit
	 * year, separated by single spaces. Parsing with this pattern likewise expects the month as a
	 * word, not a number.
	 */
	public final static String Date_DateFormat = "dd MMM yyyy";
	
	/**
	 * Keys under which values are passed. The sender and the receiver must both use these
	 * constants, because a lookup with any other spelling or case finds nothing.
	 */
	public final static String EXTRAS_EOD_ID = "eodID";
	public final static String EXTRAS_ASK_ABOUT_REST_DAY = "AskAboutRestDay";
 
	public final static String Empty_String = "";
	
	/**
	 * Job type codes are declared long, not int, so assigning one to an int needs a cast. The two
	 * values, 1 and 2, are distinct.
	 */
	public final static long JOBTYPE_LINING = 1;
	public final static long JOBTYPE_ANTISKID = 2;
	
	/**
	 * Each flag pair uses 1 for YES and 0 for NO. The DRS, EOD and DATA pairs share the same
	 * numbers, so using one family's constant for another's column compiles and still compares
	 * equal; only the field name shows which column a value is meant for.
	 */
	public final static int DRS_ToSend_YES = 1;
	public final static int DRS_ToSend_NO = 0;
		
	public final static int EOD_ToSend_YES = 1;
	public final static int EOD_ToSend_NO = 0;	
	
	/**
	 * Current is 1 and Historic is 0, the same numbers as the YES and NO flags above, so a value
	 * of 1 read on its own does not say which of these meanings applies.
	 */
	public final static int EOD_Status_Current = 1;
	public final static int EOD_Status_Historic = 0;
			
	public final static int DATA_ToSend_YES = 1;
	public final static int DATA_ToSend_NO = 0;	
	
			
	/**
	 * Column names for the Outbox table. Unlike the mc groups below, its table constant carries a
	 * Table_ prefix and comes after its columns. Outbox_id holds "_id", the same value as the id
	 * constant of every other group here.
	 */
	public final static String Outbox_id = "_id";
	public final static String Outbox_TDateCreated = "TDateCreated";
	public final static String Outbox_TDescription = "TDescription";
	public final static String Outbox_TData = "TData";
	public final static String Outbox_TDateSent = "TDateSent";
	public final static String Outbox_TGUID = "TGUID";
	public final static String Outbox_TType = "TType";
	public final static String Outbox_TStatus = "TStatus";
	/**
	 * TGroupSessionGUID, TGroupGUID, TGroupSessionSendSequence and TSequence are four separate
	 * column names, so a query naming one of them does not reach the others.
	 */
	public final static String Outbox_TGroupSessionGUID = "TGroupSessionGUID";
	public final static String Outbox_TGroupGUID = "TGroupGUID";
	public final static String Outbox_TJSON = "TJSON";
	public final static String Outbox_TLastSendState = "TLastSendState";
	public final static String Outbox_TGroupSessionSendSequence = "TGroupSessionSendSequence";
	public final static String Outbox_TSequence = "TSequence";
	
	/**
	 * Outbox types run from 1 to 6 with no gaps or repeats: end of day, DRS, data, stock take,
	 * vehicle checklist and plant checklist. A stored value outside 1 to 6 matches none of these
	 * constants.
	 */
	public final static int Outbox_Type_EOD = 1;
	public final static int Outbox_Type_DRS = 2;
	public final static int Outbox_Type_DATA = 3;
	public final static int Outbox_Type_StockTake = 4;
	public final static int Outbox_Type_VehicleChecklist = 5;
	public final static int Outbox_Type_PlantChecklist = 6;
	
	/**
	 * Of the three states, only POSTED (1) means posted. NOT_POSTED_WITH_ERRORS (2) is also not
	 * posted, so a check for unposted rows that compares only against NOT_POSTED (0) passes over
	 * rows whose state is 2.
	 */
	public final static int Outbox_TStatus_NOT_POSTED = 0;
	public final static int Outbox_TStatus_POSTED = 1;
	public final static int Outbox_TStatus_NOT_POSTED_WITH_ERRORS = 2;
	
	public final static String Table_Outbox = "Outbox";
	
	/**
	 * mcEndOfDay_EODGUID holds "EODGUID", the same value as mcDRS_EODGUID, so both tables name
	 * that column identically.
	 */
	public final static String mcEndOfDay = "mcEndOfDay";
	public final static String mcEndOfDay_id = "_id";
	public final static String mcEndOfDay_EODGUID = "EODGUID";
	public final static String mcEndOfDay_EODDate = "EODDate";
	public final static String mcEndOfDay_Status = "Status";
	public final static String mcEndOfDay_OperativeFK = "OperativeFK";
	public final static String mcEndOfDay_MaterialMismatch = "MaterialMismatch";
	public final static String mcEndOfDay_ToSend = "ToSend";
	public final static String mcEndOfDay_TimesheetFK = "TimesheetFK";
	public final static String mcEndOfDay_DateModified = "DateModified";
	public final static String mcEndOfDay_TSequence = "TSequence";

	/**
	 * mcData has both a DataGUID and a UUID column. Separately, mcDRS, mcDRSPOWRiskAssessment,
	 * mcTimesheet and mcVehicleChecklistCheck each have a column with the value "DataUUID". These
	 * are three different strings, so none of these constants can stand in for another.
	 */
	public final static String mcData = "mcData";
	public final static String mcData_id = "_id";
	public final static String mcData_DataGUID = "DataGUID";
	public final static String mcData_Title = "Title";
	public final static String mcData_Description = "Description";
	public final static String mcData_FilePath = "FilePath";
	public final static String mcData_FileType = "FileType";
	public final static String mcData_Data = "Data";
	public final static String mcData_DataTypeFK = "DataTypeFK";
	public final static String mcData_ToSend = "ToSend";
	public final static String mcData_DateModified = "DateModified";
	public final static String mcData_TSequence = "TSequence";
	public final static String mcData_UUID = "UUID";

	
	
	/**
	 * This group declares no DateModified or TSequence constant, unlike most groups here.
	 * BoilerQuantity and TruckQuantity are separate columns. StartOfDay has the same value here as
	 * in mcPlantDefectChecklistCheck and mcVehicleChecklistCheck.
	 */
	public final static String mcVehicleMaterial = "mcVehicleMaterial";
	public final static String mcVehicleMaterial_id = "_id";
	public final static String mcVehicleMaterial_VehicleFK= "VehicleFK";
	public final static String mcVehicleMaterial_EODFK = "EODFK";
	public final static String mcVehicleMaterial_MaterialFK = "MaterialFK";
	public final static String mcVehicleMaterial_BoilerQuantity = "BoilerQuantity";
	public final static String mcVehicleMaterial_TruckQuantity = "TruckQuantity";
	public final static String mcVehicleMaterial_StartOfDay = "StartOfDay";
	
	/**
	 * mcDRS is the widest group. Its start and finish temperatures for surface, resin, hot
	 * antiskid and ambient conditions are separate columns, and HoursOnSite and MinutesOnSite are
	 * two separate columns.
	 */
	public final static String mcDRS = "mcDRS";
	public final static String mcDRS_id = "_id";
	public final static String mcDRS_EODGUID = "EODGUID";
	public final static String mcDRS_DRSGUID = "DRSGUID";
	public final static String mcDRS_OperativeFK = "OperativeFK";
	public final static String mcDRS_JobFK = "JobFK";
	public final static String mcDRS_ToSend = "ToSend";
	public final static String mcDRS_DateModified = "DateModified";
	public final static String mcDRS_TSequence = "TSequence";
	public final static String mcDRS_DRSNo = "DRSNo";
	public final static String mcDRS_StartDateTime = "StartDateTime";
	public final static String mcDRS_FinishDateTime = "FinishDateTime";
	/**
	 * WeatherCondition, SurfaceType and SurfaceCondition each have two columns, one ending in FK
	 * and one ending in Other, so code that reads any of these fields needs both names.
	 */
	public final static String mcDRS_WeatherConditionFK = "WeatherConditionFK";
	public final static String mcDRS_WeatherConditionOther = "WeatherConditionOther";
	public final static String mcDRS_SurfaceTypeFK = "SurfaceTypeFK";
	public final static String mcDRS_SurfaceTypeOther = "SurfaceTypeOther";
	public final static String mcDRS_SurfaceConditionFK = "SurfaceConditionFK";
	public final static String mcDRS_SurfaceConditionOther = "SurfaceConditionOther";
	public final static String mcDRS_PersonInstructing = "PersonInstructing";
	public final static String mcDRS_SurfaceTemperatureStart = "SurfaceTemperatureStart";
	public final static String mcDRS_SurfaceTemperatureFinish = "SurfaceTemperatureFinish";
	public final static String mcDRS_ResinTemperatureStart = "ResinTemperatureStart";
	public final static String mcDRS_ResinTemperatureFinish = "ResinTemperatureFinish";
	public final static String mcDRS_HotAntiskidTemperatureStart = "HotAntiskidTemperatureStart";
	public final static String mcDRS_HotAntiskidTemperatureFinish = "HotAntiskidTemperatureFinish";
	public final static String mcDRS_RelativeHumidity = "RelativeHumidity";
	public final static String mcDRS_DewPointTemperature = "DewPointTemperature";
	public final static String mcDRS_AmbientTemperatureStart = "AmbientTemperatureStart";
	public final static String mcDRS_AmbientTemperatureFinish = "AmbientTemperatureFinish";
	/**
	 * IsSiteInstruction and SiteInstructionNo are separate columns, as are the Is flags for night
	 * work, weekend work, drying, loose chipping signs and job completion.
	 */
	public final static String mcDRS_IsSiteInstruction = "IsSiteInstruction";
	public final static String mcDRS_SiteInstructionNo = "SiteInstructionNo";
	public final static String mcDRS_IsNightWork = "IsNightWork";
	public final static String mcDRS_IsWeekendWork = "IsWeekendWork";
	public final static String mcDRS_IsDrying = "IsDrying";
	public final static String mcDRS_IsLooseChippingSigns = "IsLooseChippingSigns";
	public final static String mcDRS_InspectorName = "InspectorName";
	public final static String mcDRS_MinutesOnSite = "MinutesOnSite";
	public final static String mcDRS_HoursOnSite = "HoursOnSite";
	public final static String mcDRS_IsJobComplete = "IsJobComplete";
	public final static String mcDRS_Notes = "Notes";
	public final static String mcDRS_OrderNo = "OrderNo";
	public final static String mcDRS_CustomerName = "CustomerName";
	public final static String mcDRS_DataUUID = "DataUUID";
	public final static String mcDRS_Favourite = "Favourite";
	public final static String mcDRS_TrafficManagementSuppliedBy = "TrafficManagementSuppliedBy";
	public final static String mcDRS_JobCode = "JobCode";
	public final static String mcDRS_AdhesionTest = "AdhesionTest";
	
	/**
	 * Child rows of a DRS point back to it through a column named "DRSFK". That value is shared by
	 * mcDRSVehicle, mcDRSLocation, mcDRSMaterial, mcDRSOperative, mcDRSPlant and mcDRSWaitingTime.
	 * mcDRSPOWRiskAssessment and mcDRSRoadliningItem hold DRSLocationFK instead.
	 */
	public final static String mcDRSVehicle = "mcDRSVehicle";
	public final static String mcDRSVehicle_id = "_id";
	public final static String mcDRSVehicle_DRSFK = "DRSFK";
	public final static String mcDRSVehicle_DRSVehicleGUID = "DRSVehicleGUID";
	public final static String mcDRSVehicle_VehicleFK = "VehicleFK";
	/**
	 * These mileage columns are named StartMileage and FinishMileage; mcVehicleChecklistCheck uses
	 * StartingMileage, a different string, so one constant cannot read both.
	 */
	public final static String mcDRSVehicle_StartMileage = "StartMileage";
	public final static String mcDRSVehicle_FinishMileage = "FinishMileage";
	public final static String mcDRSVehicle_DateModified = "DateModified";
	public final static String mcDRSVehicle_TSequence = "TSequence";
	
	public final static String mcDRSPOWRiskAssessment = "mcDRSPOWRiskAssessment";
	public final static String mcDRSPOWRiskAssessment_id = "_id";
	public final static String mcDRSPOWRiskAssessment_DRSPOWRiskAssessmentGUID = "DRSPOWRiskAssessmentGUID";
	public final static String mcDRSPOWRiskAssessment_OperativeFK = "OperativeFK";
	public final static String mcDRSPOWRiskAssessment_DRSLocationFK = "DRSLocationFK";
	public final static String mcDRSPOWRiskAssessment_RiskAssessmentDate = "RiskAssessmentDate";
	public final static String mcDRSPOWRiskAssessment_DateModified = "DateModified";
	public final static String mcDRSPOWRiskAssessment_DataUUID = "DataUUID";
	public final static String mcDRSPOWRiskAssessment_TSequence = "TSequence";
	
	
	/**
	 * A result row refers to its assessment through DRSPOWRiskAssessmentFK and also holds
	 * POWRiskAssmentFK and POWRiskAssessmentStatusFK. These are three distinct column names, with
	 * ReasonFailed kept as a separate column.
	 */
	public final static String mcDRSPOWRiskAssessmentResult = "mcDRSPOWRiskAssessmentResult";
	public final static String mcDRSPOWRiskAssessmentResult_id = "_id";
	public final static String mcDRSPOWRiskAssessmentResult_DRSPOWRiskAssessmentResultGUID = "DRSPOWRiskAssessmentResultGUID";
	public final static String mcDRSPOWRiskAssessmentResult_DRSPOWRiskAssessmentFK = "DRSPOWRiskAssessmentFK";
	public final static String mcDRSPOWRiskAssessmentResult_POWRiskAssmentFK = "POWRiskAssmentFK";
	public final static String mcDRSPOWRiskAssessmentResult_POWRiskAssessmentStatusFK = "POWRiskAssessmentStatusFK";
	public final static String mcDRSPOWRiskAssessmentResult_ReasonFailed = "ReasonFailed";
	public final static String mcDRSPOWRiskAssessmentResult_DateModified = "DateModified";
	public final static String mcDRSPOWRiskAssessmentResult_TSequence = "TSequence";
	
	
	/**
	 * Latitude and longitude are two separate columns, beside the separate Town, RoadNumber,
	 * Location and Junction columns.
	 */
	public final static String mcDRSLocation = "mcDRSLocation";
	public final static String mcDRSLocation_id = "_id";
	public final static String mcDRSLocation_DRSLocationGUID = "DRSLocationGUID";
	public final static String mcDRSLocation_DRSFK = "DRSFK";
	public final static String mcDRSLocation_Town = "Town";
	public final static String mcDRSLocation_RoadNumber = "RoadNumber";
	public final static String mcDRSLocation_Location = "Location";
	public final static String mcDRSLocation_Junction = "Junction";
	public final static String mcDRSLocation_LatitudeCoordinate = "LatitudeCoordinate";
	public final static String mcDRSLocation_LongitudeCoordinate = "LongitudeCoordinate";
	public final static String mcDRSLocation_IsComplete = "IsComplete";
	public final static String mcDRSLocation_IsNewSurface = "IsNewSurface";
	public final static String mcDRSLocation_ChippingSize = "ChippingSize";
	public final static String mcDRSLocation_SurfaceDressingTypeFK = "SurfaceDressingTypeFK";
	public final static String mcDRSLocation_AdditionalInformation = "AdditionalInformation";
	public final static String mcDRSLocation_DateModified = "DateModified";
	public final static String mcDRSLocation_TSequence = "TSequence";
	
	/**
	 * Besides MaterialFK and StockLocationFK, this group has a NonStockedMaterial column;
	 * "Quantity" is also the value of mcDRSRoadliningItem_Quantity and mcStockTakeLine_Quantity.
	 */
	public final static String mcDRSMaterial = "mcDRSMaterial";
	public final static String mcDRSMaterial_id = "_id";
	public final static String mcDRSMaterial_DRSMaterialGUID = "DRSMaterialGUID";
	public final static String mcDRSMaterial_DRSFK = "DRSFK";
	public final static String mcDRSMaterial_MaterialFK = "MaterialFK";
	public final static String mcDRSMaterial_Quantity = "Quantity";
	public final static String mcDRSMaterial_BatchNo = "BatchNo";
	public final static String mcDRSMaterial_StockLocationFK = "StockLocationFK";
	public final static String mcDRSMaterial_NonStockedMaterial = "NonStockedMaterial";
	public final static String mcDRSMaterial_DateModified = "DateModified";
	public final static String mcDRSMaterial_TSequence = "TSequence";

	/**
	 * StartTime, FinishTime, Hours and Minutes are four separate columns for each operative row.
	 * LabourVariationReasonFK and VariationReason are two further separate columns.
	 */
	public final static String mcDRSOperative = "mcDRSOperative";
	public final static String mcDRSOperative_id = "_id";
	public final static String mcDRSOperative_DRSOperativeGUID = "DRSOperativeGUID";
	public final static String mcDRSOperative_DRSFK = "DRSFK";
	public final static String mcDRSOperative_OperativeFK = "OperativeFK";
	public final static String mcDRSOperative_StartTime = "StartTime";
	public final static String mcDRSOperative_FinishTime = "FinishTime";
	public final static String mcDRSOperative_Hours = "Hours";
	public final static String mcDRSOperative_Minutes = "Minutes";
	public final static String mcDRSOperative_Bonus = "Bonus";
	public final static String mcDRSOperative_LabourVariationReasonFK = "LabourVariationReasonFK";
	public final static String mcDRSOperative_VariationReason = "VariationReason";
	public final static String mcDRSOperative_DateModified = "DateModified";
	public final static String mcDRSOperative_TSequence = "TSequence";
	
	/**
	 * A plant row holds both PlantFK and VehicleFK, the same values used by
	 * mcPlantDefectChecklistCheck.
	 */
	public final static String mcDRSPlant = "mcDRSPlant";
	public final static String mcDRSPlant_id = "_id";
	public final static String mcDRSPlant_DRSPlantGUID = "DRSPlantGUID";
	public final static String mcDRSPlant_DRSFK = "DRSFK";
	public final static String mcDRSPlant_PlantFK = "PlantFK";
	public final static String mcDRSPlant_VehicleFK = "VehicleFK";
	public final static String mcDRSPlant_UseageHours = "UseageHours";
	public final static String mcDRSPlant_DateModified = "DateModified";
	public final static String mcDRSPlant_TSequence = "TSequence";
	
	public final static String mcDRSRoadliningItem = "mcDRSRoadliningItem";
	public final static String mcDRSRoadliningItem_id = "_id";
	public final static String mcDRSRoadliningItem_DRSRoadliningItemGUID = "DRSRoadliningItemGUID";
	public final static String mcDRSRoadliningItem_DRSLocationFK = "DRSLocationFK";
	public final static String mcDRSRoadliningItem_RoadliningItemFK = "RoadliningItemFK";
	public final static String mcDRSRoadliningItem_RoadliningItemDescription = "RoadliningItemDescription";
	public final static String mcDRSRoadliningItem_Quantity = "Quantity";
	public final static String mcDRSRoadliningItem_DateModified = "DateModified";
	public final static String mcDRSRoadliningItem_TSequence = "TSequence";
	
	/**
	 * Waiting time is held in separate Hours and Minutes columns, with a WaitingTimeReasonFK
	 * column beside an OtherWaitingTimeReason column.
	 */
	public final static String mcDRSWaitingTime = "mcDRSWaitingTime";
	public final static String mcDRSWaitingTime_id = "_id";
	public final static String mcDRSWaitingTime_DRSWaitingTimeGUID = "DRSWaitingTimeGUID";
	public final static String mcDRSWaitingTime_DRSFK = "DRSFK";
	public final static String mcDRSWaitingTime_WaitingTimeReasonFK = "WaitingTimeReasonFK";
	public final static String mcDRSWaitingTime_OtherWaitingTimeReason = "OtherWaitingTimeReason";
	public final static String mcDRSWaitingTime_Hours = "Hours";
	public final static String mcDRSWaitingTime_Minutes = "Minutes";
	public final static String mcDRSWaitingTime_DateModified = "DateModified";
	public final static String mcDRSWaitingTime_TSequence = "TSequence";
	
	
	/**
	 * This group has the same EndOfDayFK, OperativeFK, VehicleFK, StartOfDay and IsChanged values
	 * as mcVehicleChecklistCheck and adds a PlantFK column.
	 */
	public final static String mcPlantDefectChecklistCheck = "mcPlantDefectChecklistCheck";
	public final static String mcPlantDefectChecklistCheck_id = "_id";
	/**
	 * The field is named PlantVehicleGUID, but its value is "PlantDefectChecklistCheckGUID"; the
	 * value is the column name, and no constant in this class has the value "PlantVehicleGUID".
	 */
	public final static String mcPlantDefectChecklistCheck_PlantVehicleGUID = "PlantDefectChecklistCheckGUID";
	public final static String mcPlantDefectChecklistCheck_EndOfDayFK = "EndOfDayFK";
	public final static String mcPlantDefectChecklistCheck_OperativeFK = "OperativeFK";
	public final static String mcPlantDefectChecklistCheck_VehicleFK = "VehicleFK";
	public final static String mcPlantDefectChecklistCheck_PlantFK = "PlantFK";
	public final static String mcPlantDefectChecklistCheck_PlantDefectChecklistDate = "PlantDefectChecklistDate";
	public final static String mcPlantDefectChecklistCheck_DateModified = "DateModified";
	public final static String mcPlantDefectChecklistCheck_StartOfDay = "StartOfDay";
	public final static String mcPlantDefectChecklistCheck_IsChanged = "IsChanged";
	public final static String mcPlantDefectChecklistCheck_TSequence = "TSequence";
	
	/**
	 * A defect row refers to its check through PlantDefectChecklistCheckFK and keeps
	 * PlantDefectOther as a column separate from PlantDefectChecklistFK.
	 */
	public final static String mcPlantDefectChecklistDefect = "mcPlantDefectChecklistDefect";
	public final static String mcPlantDefectChecklistDefect_id = "_id";
	public final static String mcPlantDefectChecklistDefect_PlantDefectChecklistDefectGUID = "PlantDefectChecklistDefectGUID";
	public final static String mcPlantDefectChecklistDefect_PlantDefectChecklistCheckFK = "PlantDefectChecklistCheckFK";
	public final static String mcPlantDefectChecklistDefect_PlantDefectChecklistFK = "PlantDefectChecklistFK";
	public final static String mcPlantDefectChecklistDefect_PlantDefectOther = "PlantDefectOther";
	public final static String mcPlantDefectChecklistDefect_DateModified = "DateModified";
	public final static String mcPlantDefectChecklistDefect_TSequence = "TSequence";
	
	/**
	 * "TimesheetFK" is also the value of mcEndOfDay_TimesheetFK and
	 * mcTimesheetDRSOperative_TimesheetFK.
	 */
	public final static String mcIncidentReport = "mcIncidentReport";
	public final static String mcIncidentReport_id = "_id";
	public final static String mcIncidentReport_IncidentReportGUID = "IncidentReportGUID";
	public final static String mcIncidentReport_TimesheetFK = "TimesheetFK";
	public final static String mcIncidentReport_IncidentFK = "IncidentFK";
	public final static String mcIncidentReport_OtherIncident = "OtherIncident";
	public final static String mcIncidentReport_IncidentDate = "IncidentDate";
	public final static String mcIncidentReport_DateModified = "DateModified";
	public final static String mcIncidentReport_TSequence = "TSequence";
	
	/**
	 * StoppedByPolice and IsStoppedByPolice, and CashBasis and IsCashBasis, are four different
	 * column names, so each must be read with its own constant. IsClaimSubstance has the same
	 * value as the column in mcTimesheetDRSOperative.
	 */
	public final static String mcTimesheet = "mcTimesheet";
	public final static String mcTimesheet_id = "_id";
	public final static String mcTimesheet_TimesheetGUID = "TimesheetGUID";
	public final static String mcTimesheet_OperativeFK = "OperativeFK";
	public final static String mcTimesheet_TimesheetDate = "TimesheetDate";
	public final static String mcTimesheet_StoppedByPolice = "StoppedByPolice";
	public final static String mcTimesheet_RestDayReason = "RestDayReason";
	public final static String mcTimesheet_IsRestDay = "IsRestDay";
	public final static String mcTimesheet_TotalHours = "TotalHours";
	public final static String mcTimesheet_TotalMinutes = "TotalMinutes";
	public final static String mcTimesheet_IsClaimSubstance = "IsClaimSubstance";
	public final static String mcTimesheet_CashBasis = "CashBasis";
	public final static String mcTimesheet_Notes = "Notes";
	public final static String mcTimesheet_IsCashBasis = "IsCashBasis";
	public final static String mcTimesheet_IsStoppedByPolice = "IsStoppedByPolice";
	public final static String mcTimesheet_DateModified = "DateModified";
	public final static String mcTimesheet_DataUUID = "DataUUID";
	public final static String mcTimesheet_TSequence = "TSequence";

	/**
	 * Each row holds both a TimesheetFK and a DRSOperativeFK column, plus its own IsClaimSubstance
	 * column.
	 */
	public final static String mcTimesheetDRSOperative = "mcTimesheetDRSOperative";
	public final static String mcTimesheetDRSOperative_id = "_id";
	public final static String mcTimesheetDRSOperative_TimesheetDRSOperativeGUID = "TimesheetDRSOperativeGUID";
	public final static String mcTimesheetDRSOperative_DRSOperativeFK = "DRSOperativeFK";
	public final static String mcTimesheetDRSOperative_TimesheetFK = "TimesheetFK";
	public final static String mcTimesheetDRSOperative_IsClaimSubstance = "IsClaimSubstance";
	public final static String mcTimesheetDRSOperative_DateModified = "DateModified";
	public final static String mcTimesheetDRSOperative_TSequence = "TSequence";
	
	
	
	public final static String mcVehicleChecklistCheck = "mcVehicleChecklistCheck";
	public final static String mcVehicleChecklistCheck_id = "_id";
	public final static String mcVehicleChecklistCheck_VehicleChecklistCheckGUID = "VehicleChecklistCheckGUID";
	public final static String mcVehicleChecklistCheck_EndOfDayFK = "EndOfDayFK";
	public final static String mcVehicleChecklistCheck_OperativeFK = "OperativeFK";
	public final static String mcVehicleChecklistCheck_VehicleFK = "VehicleFK";
	public final static String mcVehicleChecklistCheck_VehicleChecklistDate = "VehicleChecklistDate";
	public final static String mcVehicleChecklistCheck_DateModified = "DateModified";
	public final static String mcVehicleChecklistCheck_StartingMileage = "StartingMileage";
	public final static String mcVehicleChecklistCheck_StartOfDay = "StartOfDay";
	public final static String mcVehicleChecklistCheck_IsChanged = "IsChanged";
	public final static String mcVehicleChecklistCheck_DataUUID = "DataUUID";
	public final static String mcVehicleChecklistCheck_TSequence = "TSequence";

	
	/**
	 * A result row has an IsPass column and keeps VehicleChecklistReasonFailedFK and
	 * OtherReasonFailed as separate columns. Its VehicleChecklistCheckFK and
	 * VehicleChecklistReasonFailedFK values recur unchanged in
	 * appVehicleChecklistReasonFailedHistory.
	 */
	public final static String mcVehicleChecklistCheckResult = "mcVehicleChecklistCheckResult";
	public final static String mcVehicleChecklistCheckResult_id = "_id";
	public final static String mcVehicleChecklistCheckResult_VehicleChecklistCheckResultGUID = "VehicleChecklistCheckResultGUID";
	public final static String mcVehicleChecklistCheckResult_VehicleChecklistCheckFK = "VehicleChecklistCheckFK";
	public final static String mcVehicleChecklistCheckResult_VehicleChecklistFK = "VehicleChecklistFK";
	public final static String mcVehicleChecklistCheckResult_IsPass = "IsPass";
	public final static String mcVehicleChecklistCheckResult_VehicleChecklistReasonFailedFK = "VehicleChecklistReasonFailedFK";
	public final static String mcVehicleChecklistCheckResult_OtherReasonFailed = "OtherReasonFailed";
	public final static String mcVehicleChecklistCheckResult_DateModified = "DateModified";
	public final static String mcVehicleChecklistCheckResult_TSequence = "TSequence";
	
	
	
	/**
	 * A stock take row holds DepotFK, UserFK and VehicleFK together. Its ToSend column has the
	 * same name as the ToSend columns of mcEndOfDay, mcData and mcDRS.
	 */
	public final static String mcStockTake = "mcStockTake";
	public final static String mcStockTake_id = "_id";
	public final static String mcStockTake_DepotFK = "DepotFK";
	public final static String mcStockTake_UserFK = "UserFK";
	public final static String mcStockTake_VehicleFK = "VehicleFK";
	public final static String mcStockTake_StockTakeDate = "StockTakeDate";
	public final static String mcStockTake_Reference = "Reference";
	public final static String mcStockTake_IsComplete = "IsComplete";
	public final static String mcStockTake_ToSend = "ToSend";
	public final static String mcStockTake_DateModified = "DateModified";
	public final static String mcStockTake_StockTakeGUID = "StockTakeGUID";
	public final static String mcStockTake_StockTakeDescriptionFK = "StockTakeDescriptionFK";
	public final static String mcStockTake_TSequence = "TSequence";

	
	/**
	 * Each line row has a StockTakeFK, a MaterialFK and a Quantity column.
	 */
	public final static String mcStockTakeLine = "mcStockTakeLine";
	public final static String mcStockTakeLine_id = "_id";
	public final static String mcStockTakeLine_StockTakeLineGUID = "StockTakeLineGUID";
	public final static String mcStockTakeLine_StockTakeFK = "StockTakeFK";
	public final static String mcStockTakeLine_MaterialFK = "MaterialFK";
	public final static String mcStockTakeLine_Quantity = "Quantity";
	public final static String mcStockTakeLine_DateModified = "DateModified";
	public final static String mcStockTakeLine_TSequence = "TSequence";
	
	
	/**
	 * The two app groups have only an _id column and data columns, with no GUID, DateModified or
	 * TSequence fields.
	 */
	public final static String appTrafficManagementSuppliedByHistory = "appTrafficManagementSuppliedByHistory";
	public final static String appTrafficManagementSuppliedByHistory_id = "_id";
	public final static String appTrafficManagementSuppliedByHistory_TrafficManagementSuppliedBy = "TrafficManagementSuppliedBy";
	
	/**
	 * The ReasonFailed text sits beside VehicleChecklistCheckFK and VehicleChecklistReasonFailedFK
	 * columns whose values match mcVehicleChecklistCheckResult.
	 */
	public final static String appVehicleChecklistReasonFailedHistory = "appVehicleChecklistReasonFailedHistory";
	public final static String appVehicleChecklistReasonFailedHistory_id = "_id";
	public final static String appVehicleChecklistReasonFailedHistory_VehicleChecklistCheckFK = "VehicleChecklistCheckFK";
	public final static String appVehicleChecklistReasonFailedHistory_VehicleChecklistReasonFailedFK = "VehicleChecklistReasonFailedFK";
	public final static String appVehicleChecklistReasonFailedHistory_ReasonFailed = "ReasonFailed";
	
	/**
	 * Signature type codes are the distinct ints 1, 2 and 3. They start at 1, so a 0 from an unset
	 * int field matches none of them.
	 */
	public final static int SignatureType_Inspector = 1;
	public final static int SignatureType_Customer = 2;
	public final static int SignatureType_User = 3;
}
